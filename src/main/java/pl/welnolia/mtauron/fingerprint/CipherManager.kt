/*
 * Builds an AES/CBC/PKCS7 cipher and readies it for encryption with the secret key stored in the
 * Android keystore. Call cipherCreate first, then pass its cipher and a keystore to cipherInit,
 * which reports the outcome as a Boolean instead of throwing.
 */
package pl.welnolia.mtauron.fingerprint

import android.util.Log

import java.security.KeyStore
import java.security.NoSuchAlgorithmException

import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey

class CipherManager {
    companion object {
        /**
         * Used as the key alias, so it must equal the alias KeyGeneratorManager gives the key.
         */
        private val KEY_NAME = "AndroidKeyStore"
        fun getInstance() = CipherManager()
    }

    private lateinit var cipher: Cipher

    fun cipherCreate(): Cipher {
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        } catch (exc: NoSuchAlgorithmException) {
            exc.message?.let { Log.e("error", it) }
        } catch (exc: NoSuchPaddingException) {
            exc.message?.let { Log.e("error", it) }
        }

        return cipher
    }

    fun cipherInit(keyStore: KeyStore, cipher: Cipher): Boolean {
        try {
            // The keystore must be loaded before getKey can read from it.
            keyStore.load(null)
            // If no key exists under this alias, the cast throws, and the catch below returns
            // false.
            val key = keyStore.getKey(KEY_NAME, null) as SecretKey
            cipher.init(Cipher.ENCRYPT_MODE, key)
        } catch (e: Exception) {
            e.message?.let { Log.e("error", it) }
            return false
        }

        return true
    }
}
