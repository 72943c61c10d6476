/*
 * Opens the app's Room database, encrypted with SQLCipher, during startup. Its dependencies run
 * first so the device data store is ready. The create method reads the database password from that
 * store on the calling thread, encodes it as UTF-8 bytes and passes them to the SQLCipher open
 * helper factory, which Room uses for every connection.
 */
package pl.welnolia.mtauron.initializers

import android.content.Context
import androidx.room.Room
import androidx.startup.AppInitializer
import androidx.startup.Initializer
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import pl.welnolia.mtauron.data.WelnoliaDatabase
import pl.welnolia.mtauron.settings.local.device.WelnoliaDeviceDataStore
import java.nio.charset.StandardCharsets

class DatabaseInitializer : Initializer<WelnoliaDatabase> {
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        MigratedInitializer::class.java,
        DataStoreCreatorInitializer::class.java,
        AccountDataStoreInitializer::class.java,
        OldDeviceDataStoreInitializer::class.java,
        DeviceDataStoreInitializer::class.java
    )

    override fun create(context: Context): WelnoliaDatabase {
        val welnoliaDeviceDataStore: WelnoliaDeviceDataStore = AppInitializer.getInstance(context).initializeComponent(DeviceDataStoreInitializer::class.java)
        val passphrase = runBlocking(EmptyCoroutineContext) { welnoliaDeviceDataStore.getDatabasePassword() }.toByteArray(
            charset = StandardCharsets.UTF_8
        )
        val supportFactory = SupportOpenHelperFactory(passphrase)
        return Room.databaseBuilder(context, WelnoliaDatabase::class.java, "MWelnoliaDatabase")
            .openHelperFactory(supportFactory)
            .fallbackToDestructiveMigration(true)
            .build()
    }
}
