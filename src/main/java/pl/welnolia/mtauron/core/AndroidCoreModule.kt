/*
 * Supplies factory functions that build the app's Android-side helpers, data stores and logout
 * handler from a Context and other already-built dependencies. Most functions build a fresh
 * implementation on each call and just pass their arguments through by name. The two data store
 * functions go through androidx.startup's AppInitializer instead, so they return the instances
 * made by the startup initializers rather than new ones. Callers must supply every argument, so
 * the repositories, both stores and the Firebase provider must exist before provideLogoutHandler
 * can be called.
 */
package pl.welnolia.mtauron.core

import android.content.Context
import androidx.startup.AppInitializer
import pl.welnolia.mtauron.core.biometric.BiometricHelper
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.core.handlers.LogoutHandler
import pl.welnolia.mtauron.core.helpers.AndroidSystemOperations
import pl.welnolia.mtauron.core.helpers.BiometricHelperImpl
import pl.welnolia.mtauron.core.helpers.FileDownloader
import pl.welnolia.mtauron.core.helpers.FlashlightHelper
import pl.welnolia.mtauron.core.helpers.FlashlightHelperImpl
import pl.welnolia.mtauron.core.helpers.SystemOperations
import pl.welnolia.mtauron.core.helpers.WelnoliaNotificationManager
import pl.welnolia.mtauron.core.providers.BuildConfigProvider
import pl.welnolia.mtauron.core.providers.BuildConfigProviderImpl
import pl.welnolia.mtauron.core.security.LogoutHandlerImpl
import pl.welnolia.mtauron.data.repository.ConfigurationRepository
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.data.repository.InvoiceRepository
import pl.welnolia.mtauron.data.repository.NotificationRepository
import pl.welnolia.mtauron.data.repository.PaymentRepository
import pl.welnolia.mtauron.features.main.dashboard.AccountStateHelper
import pl.welnolia.mtauron.initializers.AccountDataStoreInitializer
import pl.welnolia.mtauron.initializers.DeviceDataStoreInitializer
import pl.welnolia.mtauron.settings.local.DataStoreCreator
import pl.welnolia.mtauron.settings.local.DataStoreCreatorImpl
import pl.welnolia.mtauron.settings.local.account.AccountDataStore
import pl.welnolia.mtauron.settings.local.device.WelnoliaDeviceDataStore

object AndroidCoreModule {
    fun provideAccountDataStore(
        context: Context,
    ): AccountDataStore {
        // AppInitializer keeps one record of initialized components for the process.
        // initializeComponent runs AccountDataStoreInitializer and its declared dependencies only
        // the first time, whether that happens at startup or here. Later calls get the cached
        // result, so every caller shares one AccountDataStore.
        val initializer = AppInitializer.getInstance(context)
        return initializer.initializeComponent(AccountDataStoreInitializer::class.java)
    }

    fun provideBiometricHelper(context: Context): BiometricHelper = BiometricHelperImpl(context)

    fun provideBuildConfigProvider(context: Context): BuildConfigProvider {
        return BuildConfigProviderImpl(context)
    }

    fun provideDataStoreCreator(context: Context): DataStoreCreator {
        return DataStoreCreatorImpl(context)
    }

    public fun provideDeviceDataStore(
        context: Context,
    ): WelnoliaDeviceDataStore {
        // The same caching applies here, so startup and every call share one
        // WelnoliaDeviceDataStore.
        val initializer = AppInitializer.getInstance(context)
        return initializer.initializeComponent(DeviceDataStoreInitializer::class.java)
    }

    /**
     * The downloader and the flashlight helper both take the Firebase provider, so
     * AndroidServicesModule.provideFirebaseProvider has to produce it first.
     */
    fun provideFileDownloader(
        welnoliaFirebaseProvider: WelnoliaFirebaseProvider,
    ): FileDownloader = FileDownloader(
        welnoliaFirebaseProvider = welnoliaFirebaseProvider,
    )

    fun provideFlashlightHelper(
        context: Context,
        welnoliaFirebaseProvider: WelnoliaFirebaseProvider,
    ): FlashlightHelper {
        return FlashlightHelperImpl(
            context = context,
            welnoliaFirebaseProvider = welnoliaFirebaseProvider,
        )
    }

    /**
     * Ten dependencies are forwarded by name to LogoutHandlerImpl. The parameter order here
     * differs from the constructor's, so named arguments are what keep each value in the right
     * slot. The two stores passed in are meant to be the cached instances from
     * provideAccountDataStore and provideDeviceDataStore, so that logout works on the same stores
     * as the rest of the app.
     */
    fun provideLogoutHandler(
        configurationRepository: ConfigurationRepository,
        paymentRepository: PaymentRepository,
        welnoliaDeviceStorage: WelnoliaDeviceDataStore,
        notificationRepository: NotificationRepository,
        contractRepository: ContractRepository,
        invoiceRepository: InvoiceRepository,
        context: Context,
        accountStateHelper: AccountStateHelper,
        welnoliaFirebaseProvider: WelnoliaFirebaseProvider,
        accountDataStore: AccountDataStore,
    ): LogoutHandler {
        return LogoutHandlerImpl(
            context = context,
            configurationRepository = configurationRepository,
            paymentRepository = paymentRepository,
            welnoliaDeviceStorage = welnoliaDeviceStorage,
            notificationRepository = notificationRepository,
            contractRepository = contractRepository,
            invoiceRepository = invoiceRepository,
            accountStateHelper = accountStateHelper,
            welnoliaFirebaseProvider = welnoliaFirebaseProvider,
            accountDataStore = accountDataStore
        )
    }

    fun provideSystemOperations(context: Context): SystemOperations {
        return AndroidSystemOperations(context)
    }

    /**
     * The notification manager needs a BuildConfigProvider, so provideBuildConfigProvider's result
     * must be available before this is called.
     */
    fun provideWelnoliaNotificationManager(
        context: Context,
        buildConfigProvider: BuildConfigProvider,
    ): WelnoliaNotificationManager {
        return WelnoliaNotificationManager(context, buildConfigProvider)
    }
}
