/*
 * Persists a SecurityModel in a DataStore file through StorageSerializer, falling back to an empty
 * SecurityModel, and hands the stored value out once before clearing it.
 */
package pl.welnolia.mtauron.core.sharedPref.security

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import kotlinx.coroutines.flow.firstOrNull
import pl.welnolia.mtauron.core.sharedPref.StorageSerializer
import pl.welnolia.mtauron.settings.local.security.SecurityModel

class WelnoliaSecurityDataStoreImpl(private val context: Context) {

    private val Context.dataStore: DataStore<SecurityModel> by
        dataStore(
            fileName = FILE_NAME,
            serializer =
                StorageSerializer<SecurityModel>(
                    defaultValue = SecurityModel(),
                    serializer = SecurityModel.serializer(),
                ),
        )

    // Returns the stored model and resets the store to its defaults.
    suspend fun getModel(): SecurityModel? {
        val model =
            context.dataStore.data.firstOrNull()
        // The reset runs only after the read has finished, so the returned model is the value from
        // before the reset; a failing update throws before anything is returned.
        context.dataStore.updateData { SecurityModel() }
        return model
    }

    companion object {
        private const val FILE_NAME = "security_data_store"
    }

}
