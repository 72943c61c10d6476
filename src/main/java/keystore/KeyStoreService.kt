package keystore

import android.content.Context
import storage.StorageService

/**
 * The store of the values Qlassified encrypted with the device key store: the preferences file
 * [name], whose entries hold the encrypted text Qlassified decrypts on lookup.
 */
class KeyStoreService(context: Context, name: String) : StorageService {
    private val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    override fun getValue(key: String): String? = preferences.getString(key, null)
}
