/*
 * Creates the personal data store during App Startup. It copies the email and two flags into the
 * store from encrypted-preference storage, unless the device data store reports the personal
 * storage as already migrated. The copy runs while blocking, so the returned store is filled
 * before any caller gets it.
 */
package pl.welnolia.mtauron.migration

import android.content.Context
import androidx.startup.AppInitializer
import androidx.startup.Initializer
import kotlinx.coroutines.runBlocking
import pl.welnolia.mtauron.core.sharedPref.device.WelnoliaDeviceDataStore
import pl.welnolia.mtauron.core.sharedPref.personal.WelnoliaPersonalDataStorageImpl
import pl.welnolia.mtauron.core.sharedPref.personal.WelnoliaPersonalDataStore
import pl.welnolia.mtauron.core.sharedPref.personal.WelnoliaPersonalDataStoreImpl

class PersonalDataStoreInitializer : Initializer<WelnoliaPersonalDataStore> {
    override fun create(context: Context): WelnoliaPersonalDataStore {
        // get initializer
        val initializer = AppInitializer.getInstance(context)

        // create storage
        val storage = WelnoliaPersonalDataStorageImpl(
            context = context,
            encryptedPrefCreator = initializer.initializeComponent(
                WelnoliaEncryptedSharedPrefInitializer::class.java
            )
        )

        // create data store
        val dataStore = WelnoliaPersonalDataStoreImpl(
            context,
            moshi = initializer.initializeComponent(MoshiInitializer::class.java),
        )

        // if migrated, skip
        runBlocking {
            // The device data store comes from App Startup as the instance already built for the
            // listed dependency. When it reports migration done, nothing is copied.
            if ((
                    AppInitializer.getInstance(context)
                        .initializeComponent(DeviceDataStoreInitializer::class.java) as WelnoliaDeviceDataStore
                    ).isPersonalStorageMigrated()
            ) {
                // This leaves only the runBlocking lambda, so create still goes on to return
                // dataStore below.
                return@runBlocking
            }

            // initialize
            dataStore.initialize(
                email = storage.getEmail(),
                counterNotificationShown = storage.counterNotificationShown,
                showContractRenewalDialog = storage.showContractRenewalDialogEnabled
            )
        }

        // return
        return dataStore
    }

    /**
     * SecureDataStoreInitializer is not fetched in create, but listing it still makes App Startup
     * initialize it before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        MoshiInitializer::class.java,
        WelnoliaEncryptedSharedPrefInitializer::class.java,
        DeviceDataStoreInitializer::class.java,
        SecureDataStoreInitializer::class.java
    )
}
