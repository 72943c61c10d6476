/*
 * Builds the security data store for androidx.startup. It wraps the encrypted shared preferences
 * in the old secure storage and builds the new data store with Moshi. Unless the device data store
 * reports the migration as done, it copies the access and refresh tokens, fast login type, PIN and
 * remaining attempts from the old storage into the new store. The copy runs inside runBlocking, so
 * create blocks the calling thread until it finishes.
 */
package pl.welnolia.mtauron.migration

import android.content.Context
import androidx.startup.AppInitializer
import androidx.startup.Initializer
import kotlinx.coroutines.runBlocking
import pl.welnolia.mtauron.core.sharedPref.security.WelnoliaSecureStorageImpl
import pl.welnolia.mtauron.core.sharedPref.security.WelnoliaSecurityDataStore
import pl.welnolia.mtauron.core.sharedPref.security.WelnoliaSecurityDataStoreImpl

class SecureDataStoreInitializer: Initializer<WelnoliaSecurityDataStore> {
    override fun create(context: Context): WelnoliaSecurityDataStore {
        val initializer = AppInitializer.getInstance(context)
        val secureStorage = WelnoliaSecureStorageImpl(
            context,
            initializer.initializeComponent(WelnoliaEncryptedSharedPrefInitializer::class.java)
        )
        val secureDataStore = WelnoliaSecurityDataStoreImpl(
            context,
            initializer.initializeComponent(MoshiInitializer::class.java)
        )
        // Jednorazowe przeniesienie danych ze starego magazynu do nowego, o ile jeszcze nie nastapilo
        runBlocking {
            val deviceDataStore = AppInitializer.getInstance(context)
                .initializeComponent(DeviceDataStoreInitializer::class.java)
            // An early return still hands back the new store, and the old storage values are read
            // only when the copy actually runs.
            if (deviceDataStore.isSecurityStorageMigrated()) {
                return@runBlocking
            }
            secureDataStore.initialize(
                accessToken = secureStorage.accessToken,
                refreshToken = secureStorage.refreshToken,
                fastLoginType = secureStorage.fastLoginType,
                pin = secureStorage.pin,
                availableFastLoginAttempts = secureStorage.availableFastLoginAttempts
            )
        }
        return secureDataStore
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        MoshiInitializer::class.java,
        WelnoliaEncryptedSharedPrefInitializer::class.java
    )
}
