/*
 * Hashes strings with bcrypt version 2a and checks strings against such hashes. Text is converted
 * to UTF-8 bytes, and the byte copies are wiped in finally blocks whether or not the library call
 * succeeds. Each hash gets a fresh 16-byte salt, so hashing the same value twice gives different
 * strings, and matches must be tested with compare rather than string equality.
 */
package pl.welnolia.mtauron.settings.local

import at.favre.lib.crypto.bcrypt.BCrypt
import at.favre.lib.crypto.bcrypt.LongPasswordStrategies
import at.favre.lib.bytes.Bytes
import java.security.SecureRandom
import java.util.Objects

object WelnoliaBcrypt {
    fun hashValue(value: String): String {
        val version = BCrypt.Version.VERSION_2A
        val random = SecureRandom()
        Objects.requireNonNull(version)
        // The strict strategy makes passwords that are too long fail instead of being silently
        // shortened.
        val hasher = BCrypt.with(version, random, LongPasswordStrategies.strict(version))
        val password = value.toCharArray()
        val charset = Charsets.UTF_8
        var passwordBytes: ByteArray? = null
        val hashBytes =
            try {
                passwordBytes = Bytes.from(password, charset).array()
                // 16 random salt bytes
                val salt = ByteArray(16)
                random.nextBytes(salt)
                // Uses the library's minimum cost factor; the cost and salt are written into the
                // returned hash text.
                hasher.hash(BCrypt.MIN_COST, salt, passwordBytes)
            } finally {
                // wipe the plain password bytes
                Bytes.wrapNullSafe(passwordBytes).mutable().secureWipe()
            }
        return String(hashBytes, charset)
    }

    fun compare(
        value: String,
        hash: String,
    ): Boolean {
        val verifyer: BCrypt.Verifyer =
            BCrypt.verifyer(
                BCrypt.Version.VERSION_2A,
            )
        val password = value.toCharArray()
        val hashChars = hash.toCharArray()
        val charset = Charsets.UTF_8
        var passwordBytes: ByteArray? = null
        var hashBytes: ByteArray? = null
        try {
            passwordBytes = Bytes.from(password, charset).array()
            hashBytes = Bytes.from(hashChars, charset).array()
            // The verifier reads the cost and salt back out of the hash, so only the version has
            // to match hashValue.
            return verifyer.verify(passwordBytes, hashBytes).verified
        } finally {
            // wipe the password and hash bytes
            Bytes.wrapNullSafe(passwordBytes).mutable().secureWipe()
            Bytes.wrapNullSafe(hashBytes).mutable().secureWipe()
        }
    }
}
