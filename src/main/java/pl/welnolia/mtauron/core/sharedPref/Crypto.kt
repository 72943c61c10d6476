/*
 * Encrypts and decrypts byte arrays with one AES key kept in the Android Keystore under a fixed
 * alias, using AES/CBC/PKCS7. Both encrypt and decrypt get the key through getKey, which creates
 * it on first use. Creation asks the keystore to generate the key, and if that throws
 * InvalidAlgorithmParameterException it imports a random 256-bit key instead. One shared Cipher
 * serves every call under its lock. Encrypt returns the IV followed by the ciphertext, and decrypt
 * expects that same layout.
 */
package pl.welnolia.mtauron.core.sharedPref

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.security.keystore.KeyProperties.PURPOSE_DECRYPT
import android.security.keystore.KeyProperties.PURPOSE_ENCRYPT
import android.security.keystore.KeyProtection
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object Crypto {

    private const val KEY_ALIAS = "secret"

    private const val ALGORITHM = KeyProperties.KEY_ALGORITHM_AES
    private const val BLOCK_MODE = KeyProperties.BLOCK_MODE_CBC
    private const val PADDING = KeyProperties.ENCRYPTION_PADDING_PKCS7
    private const val TRANSFORMATION = "$ALGORITHM/$BLOCK_MODE/$PADDING"

    /**
     * Both directions reuse this one Cipher, so each call holds its monitor, and init resets its
     * mode and IV every time.
     */
    private val cipher = Cipher.getInstance(TRANSFORMATION)

    private val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore").apply {
        load(null)
    }

    private fun createKey(): SecretKey {
        return try {
            val parameterSpec = KeyGenParameterSpec.Builder(
                KEY_ALIAS,
                PURPOSE_ENCRYPT or PURPOSE_DECRYPT,
            ).apply {
                setBlockModes(BLOCK_MODE)
                setEncryptionPaddings(PADDING)
                // With randomized encryption the keystore picks the IV, so encrypt never supplies
                // one and reads it back from the cipher.
                setRandomizedEncryptionRequired(true)
                setUserAuthenticationRequired(false)
            }.build()

            val keyGenerator = KeyGenerator.getInstance(ALGORITHM)
            keyGenerator.init(parameterSpec)
            keyGenerator.generateKey()
        } catch (e: InvalidAlgorithmParameterException) {
            // The fallback builds the key in memory and imports it under the same alias, so later
            // getKey calls find it.
            fallbackKeyGenerator()
        }
    }

    private fun fallbackKeyGenerator(): SecretKey {
        val secretKey =
            SecureRandom().let {
                // 32 random bytes make a 256-bit AES key.
                val aesKey = ByteArray(32)
                it.nextBytes(aesKey)
                SecretKeySpec(aesKey, ALGORITHM)
            }

        val parameterSpec = KeyProtection.Builder(
            PURPOSE_ENCRYPT or PURPOSE_DECRYPT,
        ).apply {
            setBlockModes(BLOCK_MODE)
            setEncryptionPaddings(PADDING)
        }.build()

        keyStore.apply {
            val keyStoreEntry = KeyStore.SecretKeyEntry(secretKey)
            setEntry(KEY_ALIAS, keyStoreEntry, parameterSpec)
        }
        return secretKey
    }

    private fun getKey(): SecretKey {
        val existingKey = keyStore
            .getEntry(KEY_ALIAS, null)
            .run { this as? KeyStore.SecretKeyEntry }
            ?.secretKey

        // getEntry gives null when the alias is absent, and the safe cast gives null for a
        // non-secret entry, so either case creates a key.
        return existingKey ?: createKey()
    }

    fun encrypt(bytes: ByteArray): ByteArray =
        synchronized(cipher) {
            cipher.init(Cipher.ENCRYPT_MODE, getKey())
            // The AES block is 16 bytes, so a 5-byte input yields a 16-byte IV plus 16 bytes of
            // padded ciphertext, 32 bytes in all.
            cipher.iv + cipher.doFinal(bytes)
        }

    fun decrypt(bytes: ByteArray): ByteArray =
        synchronized(cipher) {
            // The first blockSize (16) bytes are the IV; input shorter than that makes copyOfRange
            // throw.
            val iv = bytes.copyOfRange(0, cipher.blockSize)
            val payload = bytes.copyOfRange(cipher.blockSize, bytes.size)

            cipher.init(Cipher.DECRYPT_MODE, getKey(), IvParameterSpec(iv))
            cipher.doFinal(payload)
        }
}
