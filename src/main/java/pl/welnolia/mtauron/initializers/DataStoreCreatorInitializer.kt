/*
 * Provides the DataStoreCreator that other initializers share. It waits for MigratedInitializer,
 * and both AccountDataStoreInitializer and DatabaseInitializer list it as a dependency.
 */
package pl.welnolia.mtauron.initializers

import android.content.Context
import androidx.startup.Initializer
import pl.welnolia.mtauron.settings.local.DataStoreCreator
import pl.welnolia.mtauron.settings.local.DataStoreCreatorImpl

class DataStoreCreatorInitializer : Initializer<DataStoreCreator> {
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(MigratedInitializer::class.java)

    override fun create(context: Context): DataStoreCreator {
        return DataStoreCreatorImpl(context)
    }
}
