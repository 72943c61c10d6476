package pl.welnolia.mtauron.settings.local

import K1.BcryptHasher
import N1.BcryptVersion
import N1.LongPasswordStrategy
import W7.FontCallback
import at.favre.lib.bytes.Bytes
import java.nio.charset.Charset
import java.security.SecureRandom
import java.util.Objects

object WelnoliaBcrypt {
    /**
     * Each call draws a new salt, so the same value hashes to a different string every time. Check
     * it with compare, not string equality.
     */
    fun hashValue(value: String): String {
        val version = BcryptVersion.DEFAULT
        val random = SecureRandom()
        Objects.requireNonNull(version)
        val hasher = BcryptHasher(version, random, LongPasswordStrategy())
        val password = value.toCharArray()
        val charset = hasher.charset as Charset
        var passwordBytes: ByteArray? = null
        val hashBytes =
            try {
                passwordBytes = Bytes.S(password, charset).j()
                // 16 random salt bytes
                val salt = ByteArray(16)
                (hasher.secureRandom as SecureRandom).nextBytes(salt)
                hasher.hash(Bytes.C0(salt).j(), passwordBytes)
            } finally {
                // wipe the plain password bytes
                Bytes.D0(passwordBytes).i0().E0()
            }
        // The hash is stored as text, and compare turns it back into bytes before verifying.
        return String(hashBytes, charset)
    }

    fun compare(
        value: String,
        hash: String,
    ): Boolean {
        val fontCallback: FontCallback =
            FontCallback(
                17,
            )
        val password = value.toCharArray()
        val hashChars = hash.toCharArray()
        val charset = fontCallback.charset as Charset
        var passwordBytes: ByteArray? = null
        var hashBytes: ByteArray? = null
        // Both arrays are wiped in finally even when verify throws, and also after it returns.
        try {
            passwordBytes = Bytes.S(password, charset).j()
            hashBytes = Bytes.S(hashChars, charset).j()
            return fontCallback.verify(passwordBytes, hashBytes).verified
        } finally {
            // wipe the password and hash bytes
            Bytes.D0(passwordBytes).i0().E0()
            Bytes.D0(hashBytes).i0().E0()
        }
    }
}
