/*
 * Places each DataStore file, by name, in the app's private files directory, and resolves the
 * absolute path only when the store first opens its file.
 */
package pl.welnolia.mtauron.settings.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class DataStoreCreatorImpl(
    private val context: Context,
) : DataStoreCreator() {
    override fun createDataStore(fileName: String): DataStore<Preferences> =
        createDataStoreKMP {
            val filesDirectory = context.filesDir
            filesDirectory.resolve(fileName).absolutePath
        }
}
