/*
 * Builds the device data store at startup through androidx.startup and chooses its starting data
 * by a one-time migration flag. It asks AppInitializer for the migration result and a
 * DataStoreCreator, then wraps the creator in a NewDeviceDataStore. It blocks the calling thread
 * while the store is initialized, seeding it from the old store's model only when migration has
 * not yet happened.
 */
package pl.welnolia.mtauron.initializers

import android.content.Context
import androidx.startup.AppInitializer
import androidx.startup.Initializer
import kotlinx.coroutines.runBlocking
import pl.welnolia.mtauron.core.sharedPref.MigratedModel
import pl.welnolia.mtauron.core.sharedPref.device.WelnoliaDeviceDataStoreImpl
import pl.welnolia.mtauron.settings.local.DataStoreCreator
import pl.welnolia.mtauron.settings.local.device.NewDeviceDataStore
import pl.welnolia.mtauron.settings.local.device.WelnoliaDeviceDataStore

class DeviceDataStoreInitializer : Initializer<WelnoliaDeviceDataStore> {
    /**
     * Listing these makes AppInitializer build them first, and the later initializeComponent calls
     * in create return those cached instances.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        MigratedInitializer::class.java,
        DataStoreCreatorInitializer::class.java,
        OldDeviceDataStoreInitializer::class.java,
    )

    override fun create(context: Context): WelnoliaDeviceDataStore {
        val migratedModel: MigratedModel = AppInitializer
            .getInstance(context)
            .initializeComponent(MigratedInitializer::class.java)
        val creator: DataStoreCreator = AppInitializer
            .getInstance(context)
            .initializeComponent(DataStoreCreatorInitializer::class.java)
        val newDeviceDataStore = NewDeviceDataStore(creator)
        // This is true on every launch after the first, because MigratedInitializer reports the
        // flag as it was read before it sets the flag.
        if (migratedModel.isMigrated) {
            runBlocking {
                // Passing null gives the new store no old model to copy.
                newDeviceDataStore.initialize(null)
            }
            return newDeviceDataStore
        } else {
            // Only the unmigrated path needs the old store, so it is fetched here and not before
            // the branch.
            val oldStore: WelnoliaDeviceDataStoreImpl =
                AppInitializer
                    .getInstance(context)
                    .initializeComponent(OldDeviceDataStoreInitializer::class.java)
            // Not migrated yet: seed the new store with the data of the old one.
            runBlocking {
                val model = oldStore.getModel()
                newDeviceDataStore.initialize(model)
            }
            return newDeviceDataStore
        }
    }
}
