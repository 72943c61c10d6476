// Stand-in for the factory inside Qlassified (the key-store wrapper library whose decompiled
// com.q42.qlassified.Qlassified stands in the tree); no registry serves the library. Only what
// Qlassified calls: init, setStorageService, lookup. An entry is Base64(IV ‖ AES-GCM text) under an
// AES key in the device's AndroidKeyStore, its alias the app's package name.
package classified

import android.content.Context
import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import storage.StorageService

class ClassifiedFactory {
    private var storageService: StorageService? = null
    private var keyStore: KeyStore? = null
    private var alias: String? = null

    fun init(context: Context) {
        keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        alias = context.packageName
    }

    fun setStorageService(storageService: StorageService) {
        this.storageService = storageService
    }

    /** The decrypted value of tag; null when nothing is stored or no key can read it. */
    fun lookup(tag: String): String? {
        val encrypted = storageService?.getValue(tag) ?: return null
        val key = keyStore?.getKey(alias, null) as? SecretKey ?: return null
        return try {
            val bytes = Base64.decode(encrypted, Base64.DEFAULT)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, bytes, 0, 12))
            String(cipher.doFinal(bytes, 12, bytes.size - 12))
        } catch (e: Exception) {
            null
        }
    }
}
