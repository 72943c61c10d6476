/*
 * Checks and stores PINs through WelnoliaSecurityDataStore. setPin encodes the PIN and passes it,
 * with a random salt, to the encryptor, then stores the result as text. onlyValidatePin compares
 * an entered PIN with that stored value. validatePinWithAttempts wraps the comparison and updates
 * the stored attempt counter.
 */
package pl.welnolia.mtauron.core.sharedPref.security

import at.favre.lib.bytes.Bytes
import java.nio.charset.Charset
import java.security.SecureRandom

class WelnoliaPinHandlerImpl(
    private val welnoliaSecureStorage: WelnoliaSecurityDataStore
) : WelnoliaPinHandler {

    override suspend fun onlyValidatePin(value: String): Boolean {
        val cipher = G1.c_2()
        val provided = value.toCharArray()
        val stored: CharSequence = welnoliaSecureStorage.getPin()
        // A String gives its own char copy, and any other CharSequence is copied one char at a
        // time, so both paths yield a CharArray.
        val storedChars = if (stored is String) {
            stored.toCharArray()
        } else {
            CharArray(stored.length) { stored[it] }
        }

        // Both values are encoded to bytes for the check and wiped afterwards
        val charset = cipher.a
        var providedBytes: ByteArray? = null
        var storedBytes: ByteArray? = null
        try {
            providedBytes = Bytes.B0(provided, charset).V()
            storedBytes = Bytes.B0(storedChars, charset).V()
            // The finally block still runs if encoding or the comparison throws.
            return cipher.a(providedBytes, storedBytes).c
        } finally {
            Bytes.I0(providedBytes).E0().J0()
            Bytes.I0(storedBytes).E0().J0()
        }
    }

    override suspend fun setPin(value: String) {
        val encryptor = E1.n(G1.d_2.g, SecureRandom(), G1.g_2())
        val charset = encryptor.a as Charset
        var pinBytes: ByteArray? = null
        val hash = try {
            pinBytes = Bytes.B0(value.toCharArray(), charset).V()
            // Fresh 16-byte random salt for every stored PIN
            val salt = ByteArray(16)
            (encryptor.c as SecureRandom).nextBytes(salt)
            encryptor.d(Bytes.H0(salt).V(), pinBytes)
        } finally {
            Bytes.I0(pinBytes).E0().J0()
        }
        // The stored text is decoded with the same charset that encoded the PIN.
        welnoliaSecureStorage.setPin(String(hash, charset))
    }

    override suspend fun validatePinWithAttempts(value: String): ValidatePinResult {
        val isValid = onlyValidatePin(value)

        return if (isValid) {
            // A correct PIN resets the counter to 3, the same starting value as the defaults
            // elsewhere.
            welnoliaSecureStorage.setFastLoginAttempts(3)
            ValidatePinResult.Verified
        } else {
            // The count is lowered before it is read, so the reported number already includes this
            // failure: with 3 attempts left, a wrong PIN returns UnVerified(2).
            welnoliaSecureStorage.minusOnePinAttempt()
            ValidatePinResult.UnVerified(welnoliaSecureStorage.availablePinAttempts())
        }
    }
}
