/*
 * Creates an AES key in the Android keystore that can be used only after the user authenticates,
 * for the CBC/PKCS7 cipher that CipherManager builds. generateKey gets the keystore and an AES
 * generator from the AndroidKeyStore provider, configures the key and generates it. The returned
 * KeyStore is then given to CipherManager.cipherInit.
 */
package pl.welnolia.mtauron.fingerprint

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log

import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException

import javax.crypto.KeyGenerator

class KeyGeneratorManager {

    companion object {
        /**
         * Serves as both the provider name and the key alias.
         */
        private val KEY_NAME = "AndroidKeyStore"
        fun getInstance() = KeyGeneratorManager()
    }

    private lateinit var keyGenerator: KeyGenerator
    private lateinit var keyStore: KeyStore

    @Throws(RuntimeException::class)
    internal fun generateKey(): KeyStore {
        try {
            keyStore = KeyStore.getInstance(KEY_NAME)
        } catch (exc: Exception) {
            exc.message?.let { Log.e("error", it) }
        }

        try {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_NAME)
        } catch (e: NoSuchAlgorithmException) {
            // Generator failures are rethrown unchecked, while keystore failures above are only
            // logged.
            throw RuntimeException("Failed to get an instance of KeyGenerator", e)
        } catch (e: NoSuchProviderException) {
            throw RuntimeException("Failed to get an instance of KeyGenerator", e)
        }

        // Each call generates a new key under the same alias, replacing any earlier key.
        keyGenerator.init(KeyGenParameterSpec.Builder(
            KEY_NAME,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            .setUserAuthenticationRequired(true)
            .setEncryptionPaddings(
                KeyProperties.ENCRYPTION_PADDING_PKCS7)
            .build())

        keyGenerator.generateKey()

        return keyStore
    }
}
