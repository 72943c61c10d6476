/*
 * Builds the encrypted Room database at startup. It first gets the device data store from App
 * Startup and reads the database password from it while blocking. It then passes the UTF-8 bytes
 * of the password to the SQLCipher open helper factory that Room uses.
 */
package pl.welnolia.mtauron.migration

import android.content.Context
import androidx.room.Room
import androidx.startup.AppInitializer
import androidx.startup.Initializer
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import pl.welnolia.mtauron.core.sharedPref.device.WelnoliaDeviceDataStore
import pl.welnolia.mtauron.data.database.WelnoliaDatabase
import java.nio.charset.StandardCharsets

class DatabaseInitializer : Initializer<WelnoliaDatabase> {
    override fun create(context: Context): WelnoliaDatabase {
        // get initializer
        val initializer = AppInitializer.getInstance(context)

        // create dependencies
        val deviceDataStore = initializer.initializeComponent(DeviceDataStoreInitializer::class.java) as WelnoliaDeviceDataStore

        // initialize
        val pass = runBlocking(EmptyCoroutineContext) { deviceDataStore.getDatabasePassword() }.toByteArray(StandardCharsets.UTF_8)
        // These bytes are the encryption key, so a database file written with a different password
        // cannot be opened.
        val factory = SupportOpenHelperFactory(pass)

        // When no migration matches the schema version, the tables are dropped and recreated, so
        // stored data is lost instead of startup failing.
        return Room.databaseBuilder(
            context,
            WelnoliaDatabase::class.java,
            "MWelnoliaDatabase"
        )
            .fallbackToDestructiveMigration()
            .openHelperFactory(factory)
            .build()
    }

    /**
     * Listing DeviceDataStoreInitializer makes App Startup run it first, and create then receives
     * that same cached instance.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        DeviceDataStoreInitializer::class.java
    )
}
