/*
 * Encrypts and decrypts byte arrays with AES/CBC/PKCS7 under one key kept in the Android keystore
 * under a fixed alias, creating that key on first use. Encryption puts the random IV the cipher
 * chose in front of the ciphertext, and decryption splits that IV off again, so decrypt only
 * accepts arrays shaped the way encrypt produces them. Both calls share one Cipher and lock on it.
 */
package pl.welnolia.mtauron.settings.local

import android.annotation.SuppressLint
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.security.keystore.KeyProtection
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStore
import java.security.KeyStore.SecretKeyEntry
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@SuppressLint("NewApi")
internal object Crypto {
    private const val KEY_ALIAS = "secret"
    private const val ALGORITHM = KeyProperties.KEY_ALGORITHM_AES
    private const val BLOCK_MODE = KeyProperties.BLOCK_MODE_CBC
    private const val PADDING = KeyProperties.ENCRYPTION_PADDING_PKCS7
    private const val TRANSFORMATION = "$ALGORITHM/$BLOCK_MODE/$PADDING"

    /**
     * Both methods reuse this one Cipher, so the synchronized blocks stop one thread's init and
     * doFinal from interleaving with another's.
     */
    private val cipher: Cipher = Cipher.getInstance(TRANSFORMATION)

    private val keyStore: KeyStore =
        KeyStore.getInstance("AndroidKeyStore").apply {
            // The keystore must be loaded before entries can be read, and the Android provider
            // takes no input stream.
            load(null)
        }

    private fun createKey(): SecretKey =
        try {
            KeyGenerator.getInstance(ALGORITHM).apply {
                init(
                    KeyGenParameterSpec
                        .Builder(
                            KEY_ALIAS,
                            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
                        ).setBlockModes(BLOCK_MODE)
                        .setEncryptionPaddings(PADDING)
                        .setRandomizedEncryptionRequired(true)
                        .setUserAuthenticationRequired(false)
                        .build(),
                )
            }.generateKey()
        } catch (_: InvalidAlgorithmParameterException) {
            // If the keystore rejects the generation parameters, a key is built from 32 random
            // bytes (AES-256) and imported with the same purposes, block mode and padding.
            fallbackKeyGenerator()
        }

    private fun fallbackKeyGenerator(): SecretKey {
        val randomBytes = ByteArray(32).apply { SecureRandom().nextBytes(this) }
        val secretKey = SecretKeySpec(randomBytes, ALGORITHM)
        keyStore.setEntry(
            KEY_ALIAS,
            SecretKeyEntry(secretKey),
            KeyProtection
                .Builder(
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
                ).setBlockModes(BLOCK_MODE)
                .setEncryptionPaddings(PADDING)
                .build(),
        )
        return secretKey
    }

    /**
     * Read from the keystore on every access; when there is no secret-key entry under the alias, a
     * new key is created and stored.
     */
    private val key: SecretKey
        get() = (keyStore.getEntry(KEY_ALIAS, null) as? SecretKeyEntry)?.secretKey ?: createKey()

    /**
     * 16 bytes for AES
     *
     */
    fun decrypt(bytes: ByteArray): ByteArray =
        synchronized(cipher) {
            val iv =
                bytes.copyOfRange(
                    0,
                    cipher.blockSize,
                )
            // Example: encrypting 5 bytes gives 16 IV bytes plus one padded 16-byte block, 32
            // bytes in all, so here bytes 0-15 become the IV and bytes 16-31 the ciphertext; input
            // shorter than one block makes copyOfRange throw.
            val enc = bytes.copyOfRange(cipher.blockSize, bytes.size)
            cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
            cipher.doFinal(enc)
        }

    fun encrypt(bytes: ByteArray): ByteArray =
        synchronized(cipher) {
            // No IV is passed, so the cipher generates a fresh random one, which is read back on
            // the next line.
            cipher.init(Cipher.ENCRYPT_MODE, key)
            val iv: ByteArray = cipher.iv
            val encrypted: ByteArray = cipher.doFinal(bytes)
            iv + encrypted
        }
}
