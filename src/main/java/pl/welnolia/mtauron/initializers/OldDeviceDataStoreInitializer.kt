/*
 * Supplies the older device store so DeviceDataStoreInitializer can copy its model into the new
 * store. It is built from the context alone, although it lists two other initializers to run
 * first.
 */
package pl.welnolia.mtauron.initializers

import android.content.Context
import androidx.startup.Initializer
import pl.welnolia.mtauron.core.sharedPref.device.WelnoliaDeviceDataStoreImpl

class OldDeviceDataStoreInitializer : Initializer<WelnoliaDeviceDataStoreImpl> {
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        MigratedInitializer::class.java,
        DataStoreCreatorInitializer::class.java,
    )

    override fun create(context: Context): WelnoliaDeviceDataStoreImpl {
        return WelnoliaDeviceDataStoreImpl(context)
    }
}
