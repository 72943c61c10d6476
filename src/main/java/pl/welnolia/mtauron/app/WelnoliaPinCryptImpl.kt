/*
 * Keeps the PIN as a bcrypt hash in WelnoliaPinStorage. On construction, it migrates a stored
 * 4-character plain PIN to a hash. If nothing is stored, it hashes a PIN found in Qlassified under
 * the user's email.
 */
package pl.welnolia.mtauron.app

import android.content.Context
import at.favre.lib.crypto.bcrypt.BCrypt
import com.q42.qlassified.Qlassified
import securestorage.KeyStoreService

class WelnoliaPinCryptImpl(
    private val welnoliaSecureStorage: WelnoliaPinStorage,
    context: Context,
    userSession: IUserSession,
    qlassified: KeyStoreService
) : WelnoliaPinCrypt {

    override fun checkPin(pin: String) =
        BCrypt.verifyer().verify(pin.toCharArray(), welnoliaSecureStorage.pin).verified

    override fun setPin(pin: String) {
        // A cost of 6 means 2^6 = 64 key-expansion rounds. bcrypt adds a random salt, so hashing
        // the same PIN twice gives different strings.
        welnoliaSecureStorage.pin = BCrypt.withDefaults().hashToString(6, pin.toCharArray())
    }

    override fun clear() {
        welnoliaSecureStorage.pin = null
    }

    override fun isPinSet() = welnoliaSecureStorage.pin != null

    init {
        if (migrateNonHashedPin().not()) {
            migrateFromQlassified(context, userSession, qlassified)
        }
    }

    private fun migrateFromQlassified(context: Context, userSession: IUserSession, qlassified: KeyStoreService) {
        Qlassified.Service.init(context)
        Qlassified.Service.setStorageService(qlassified)
        // With no entry for the email, migration ends without storing anything.
        val oldPin = Qlassified.Service.lookup(userSession.getUserEmail())
            ?: return
        setPin(oldPin)
    }

    // Hashes a stored 4-digit plain pin; returns whether any pin was stored.
    private fun migrateNonHashedPin(): Boolean {
        val value = welnoliaSecureStorage.pin ?: return false
        // A bcrypt hash string is far longer than 4 characters, so only a stored plain PIN matches
        // this length.
        if (value.length == 4) {
            setPin(value)
        }
        return true
    }
}
