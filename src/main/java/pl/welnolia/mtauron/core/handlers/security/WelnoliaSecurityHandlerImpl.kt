/*
 * Backs the security contract with secure storage and keeps no state of its own: every getter
 * reads storage and every method writes it. Tokens arrive through saveTokens and are wiped by
 * clear. setPin stores a bcrypt hash and switches fast login to PIN. The PIN checks compare input
 * against that hash, and validatePinWithAttempts also moves the stored attempt counter.
 */
package pl.welnolia.mtauron.core.handlers.security

import at.favre.lib.crypto.bcrypt.BCrypt
import at.favre.lib.crypto.bcrypt.LongPasswordStrategies
import pl.welnolia.mtauron.core.models.FastLoginType
import pl.welnolia.mtauron.core.sharedPref.security.WelnoliaSecureStorage
import pl.welnolia.mtauron.domain.model.AuthorizationTokens

class WelnoliaSecurityHandlerImpl(private val welnoliaSecureStorage: WelnoliaSecureStorage) : WelnoliaSecurityHandler {
    override val accessToken: String?
        get() = welnoliaSecureStorage.accessToken

    override val refreshToken: String?
        get() = welnoliaSecureStorage.refreshToken

    override val fastLoginType: FastLoginType
        get() = welnoliaSecureStorage.fastLoginType

    /**
     * Logged-in status depends only on an access token being present; the refresh token is not
     * checked.
     */
    override val isLoggedIn: Boolean
        get() = welnoliaSecureStorage.accessToken != null

    override fun blockFastLogin() {
        welnoliaSecureStorage.availableFastLoginAttempts = 0
    }

    override fun unlockFastLogin() {
        // Restores the counter to 3, the same value that clear and a successful PIN check set.
        welnoliaSecureStorage.availableFastLoginAttempts = 3
    }

    override fun clear() {
        welnoliaSecureStorage.accessToken = null
        welnoliaSecureStorage.refreshToken = null
        welnoliaSecureStorage.availableFastLoginAttempts = 3
        welnoliaSecureStorage.fastLoginType = FastLoginType.None
        welnoliaSecureStorage.pin = null
    }

    override fun saveTokens(tokens: AuthorizationTokens) {
        welnoliaSecureStorage.accessToken = tokens.accessToken
        welnoliaSecureStorage.refreshToken = tokens.refreshToken
    }

    override fun setPin(value: String) {
        val bcrypt = BCrypt.withDefaults()
        // Only the bcrypt hash is stored, at the library's minimum cost, so later checks compare
        // against the hash rather than the PIN itself.
        welnoliaSecureStorage.pin = bcrypt.hashToString(BCrypt.MIN_COST, value.toCharArray())
        welnoliaSecureStorage.fastLoginType = FastLoginType.Pin(3)
    }

    override fun setBiometricLogin() {
        welnoliaSecureStorage.fastLoginType = FastLoginType.Biometric(false)
        welnoliaSecureStorage.pin = null
    }


    override fun validatePinWithAttempts(value: String): Boolean {

        return onlyValidatePin(value).also {
            // Success resets the counter to 3 and each failure lowers it by one, so three wrong
            // PINs in a row take it from 3 to 0, the value blockFastLogin sets.
            if(it) welnoliaSecureStorage.availableFastLoginAttempts = 3 else welnoliaSecureStorage.availableFastLoginAttempts -= 1
        }
    }

    override fun onlyValidatePin(value: String): Boolean
    {
        return BCrypt.verifyer(BCrypt.Version.VERSION_2A, LongPasswordStrategies.none()).verify(value.toCharArray(), welnoliaSecureStorage.pin).verified
    }

    override fun removeFastLogin() {
        welnoliaSecureStorage.fastLoginType = FastLoginType.None
        welnoliaSecureStorage.pin = null
    }
}
