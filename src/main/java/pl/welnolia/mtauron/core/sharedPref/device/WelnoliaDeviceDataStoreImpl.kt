/*
 * Gives one-shot access to a device model kept in a DataStore file. A Context extension property
 * backs the file, delegated to dataStore with a serializer whose default is an empty
 * DeviceDataStorageModel. getModel reads the current value, then writes that default back.
 */
package pl.welnolia.mtauron.core.sharedPref.device

import android.content.Context
import androidx.datastore.dataStore
import kotlinx.coroutines.flow.first
import pl.welnolia.mtauron.core.sharedPref.StorageSerializer
import pl.welnolia.mtauron.settings.local.device.DeviceDataStorageModel

class WelnoliaDeviceDataStoreImpl(
    private val context: Context
) {

    private val Context.dataStore by dataStore(FILE_NAME,
        StorageSerializer(
            defaultValue = DeviceDataStorageModel(),
            serializer = DeviceDataStorageModel.serializer()
        )
    )

    // Reads the stored model, then resets the store to its default value
    suspend fun getModel(): DeviceDataStorageModel {
        // first() takes only the current emission of the data flow, suspending until the file has
        // been read, without collecting further.
        val model = context.dataStore.data.first()
        context.dataStore.updateData { DeviceDataStorageModel() }
        return model
    }

    companion object {
        private const val FILE_NAME = "device_data_store"
    }

}
