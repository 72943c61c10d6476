/*
 * Supplies the account data store during app startup through androidx.startup. The listed
 * dependencies run before create, which builds the store over the shared DataStoreCreator and then
 * branches on the migration flag. Migrated installs get an empty initialize. Other installs read
 * the old device, security and personal stores one after another and seed the account store with
 * their data. Every store read and every initialize call blocks the calling thread until it
 * finishes.
 */
package pl.welnolia.mtauron.initializers

import android.content.Context
import androidx.startup.AppInitializer
import androidx.startup.Initializer
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import pl.welnolia.mtauron.core.sharedPref.device.WelnoliaDeviceDataStoreImpl
import pl.welnolia.mtauron.core.sharedPref.personal.WelnoliaPersonalDataStoreImpl
import pl.welnolia.mtauron.core.sharedPref.security.WelnoliaSecurityDataStoreImpl
import pl.welnolia.mtauron.settings.local.DataStoreCreator
import pl.welnolia.mtauron.settings.local.account.AccountDataStore
import pl.welnolia.mtauron.settings.local.account.AccountDataStoreImpl
import pl.welnolia.mtauron.settings.local.security.SecurityModel

class AccountDataStoreInitializer : Initializer<AccountDataStore> {
    /**
     * AppInitializer runs these first and caches their results, so the initializeComponent calls
     * in create get those same instances instead of new ones.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        MigratedInitializer::class.java,
        DataStoreCreatorInitializer::class.java,
        OldDeviceDataStoreInitializer::class.java,
        DeviceDataStoreInitializer::class.java
    )

    override fun create(context: Context): AccountDataStore {
        val dataStoreCreator: DataStoreCreator = AppInitializer.getInstance(context).initializeComponent(DataStoreCreatorInitializer::class.java)
        val migratedModel = AppInitializer.getInstance(context).initializeComponent(MigratedInitializer::class.java)
        val accountDataStoreImpl = AccountDataStoreImpl(dataStoreCreator)

        // Already-migrated installs get an empty initialize first. The data-filling initialize
        // below runs only on installs not yet migrated.
        if (migratedModel.isMigrated) {
            runBlocking {
                accountDataStoreImpl.initialize(null, null, false)
            }
            return accountDataStoreImpl
        }
        // Only the unmigrated path reaches the old device store and builds the two legacy stores
        // from the context.
        val deviceDataStore: WelnoliaDeviceDataStoreImpl = AppInitializer.getInstance(context).initializeComponent(OldDeviceDataStoreInitializer::class.java)
        val welnoliaSecurityDataStore = WelnoliaSecurityDataStoreImpl(context)
        val welnoliaPersonalDataStore = WelnoliaPersonalDataStoreImpl(context)
        // Each read blocks the startup thread until the store returns its model. A null security
        // model throws at its cast.
        val deviceData = runBlocking(EmptyCoroutineContext) {
            deviceDataStore.getModel()
        }
        val securityData = runBlocking(EmptyCoroutineContext) {
            welnoliaSecurityDataStore.getModel()
        }.run {
            this as SecurityModel
        }
        val personalData = runBlocking(EmptyCoroutineContext) {
            welnoliaPersonalDataStore.getModel()
        }

        //set data
        runBlocking {
            runBlocking {
                accountDataStoreImpl.initialize(
                    personalData,
                    securityData,
                    deviceData.energyAdvisorShownFor.contains(personalData.email)
                )
            }
        }

        return accountDataStoreImpl
    }
}
