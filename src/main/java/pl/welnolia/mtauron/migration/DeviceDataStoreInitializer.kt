/*
 * Builds and fills the device data store during App Startup. An encrypted-preferences storage
 * supplies the stored device id, onboarding flag, database password and notification permission
 * flag. A Moshi-backed data store receives these values through initialize. DatabaseInitializer
 * and PersonalDataStoreInitializer both fetch this result, so it must be complete before create
 * returns.
 */
package pl.welnolia.mtauron.migration

import android.content.Context
import androidx.startup.AppInitializer
import androidx.startup.Initializer
import kotlinx.coroutines.runBlocking
import pl.welnolia.mtauron.core.sharedPref.device.WelnoliaDeviceDataStore
import pl.welnolia.mtauron.core.sharedPref.device.WelnoliaDeviceDataStoreImpl
import pl.welnolia.mtauron.core.sharedPref.device.WelnoliaDeviceStorageImpl

class DeviceDataStoreInitializer : Initializer<WelnoliaDeviceDataStore> {
    /**
     * Both helper instances come from App Startup, which returns the ones already built for the
     * listed dependencies.
     */
    override fun create(context: Context): WelnoliaDeviceDataStore {
        // create storage
        val storage = WelnoliaDeviceStorageImpl(
            context = context,
            encryptedPrefCreator =
            AppInitializer.getInstance(context)
                .initializeComponent(WelnoliaEncryptedSharedPrefInitializer::class.java)
        )

        // create device data store
        val deviceDataStore = WelnoliaDeviceDataStoreImpl(
            context = context,
            moshi = AppInitializer
                .getInstance(context)
                .initializeComponent(MoshiInitializer::class.java)
        )

        // initialize
        runBlocking {
            // runBlocking holds the calling thread until initialize finishes, so
            // DatabaseInitializer reads the password only after it has been set.
            deviceDataStore.initialize(
                deviceId = storage.deviceIdStored,
                onboardingShown = storage.isOnboardingShownStored,
                databasePassword = storage.databasePasswordStored,
                notificationPermissionShown = storage.isNotificationPermisionShown
            )
        }

        // return initialized
        return deviceDataStore
    }

    /**
     * Listing these two makes App Startup build them before this initializer, so the
     * initializeComponent calls above reuse them.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        MoshiInitializer::class.java,
        WelnoliaEncryptedSharedPrefInitializer::class.java
    )
}
