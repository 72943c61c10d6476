/*
 * Builds a Preferences DataStore at a file path given as a string, and leaves subclasses to decide
 * where that path lies.
 */
package pl.welnolia.mtauron.settings.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import okio.Path.Companion.toPath

abstract class DataStoreCreator {
    abstract fun createDataStore(fileName: String): DataStore<Preferences>

    /**
     * The lambda is wrapped and not called here; DataStore asks for the file when it first needs
     * it.
     */
    fun createDataStoreKMP(producePath: () -> String): DataStore<Preferences> =
        PreferenceDataStoreFactory.createWithPath(
            produceFile = { producePath().toPath() },
        )
}
