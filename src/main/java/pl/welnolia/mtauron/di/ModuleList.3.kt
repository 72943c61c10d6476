package pl.welnolia.mtauron.di

import org.koin.dsl.module

const val QLASSIFIED_SERVICE_KEY = "MWelnolia"
const val USER_SESSION_PREFERENCES_KEY = "UserSession"

val appModule = module { }

val fragmentPresenterModule = module { }

/**
 * Registered with factory, so every injection builds a new presenter and no presenter state is
 * shared between screens.
 */
val activitiesPresenterModule = module {
    factory(definition = mainActivityPresenterFactory)
    factory(definition = agreementPresenterFactory)
    factory(definition = invoiceDownloadPresenterFactory)
    factory(definition = loginPresenterFactory)
    factory(definition = notificationSettingsPresenterFactory)
    factory(definition = pdfViewPresenterFactory)
    factory(definition = pinConfigurationPresenterFactory)
    factory(definition = pinFastLoginPresenterFactory)
    factory(definition = registrationPresenterFactory)
    factory(definition = userVerificationPresenterFactory)
    factory(definition = licensePresenterFactory)
    factory(definition = splashScreenPresenterFactory)
    factory(definition = aboutApplicationPresenterFactory)
    factory(definition = webViewPresenterFactory)
    factory(definition = applicationVersionPresenterFactory)
}

val fragmentModule = module { }

val activityModule = module { }

val inAppModule = module { }

val notificationModule = module { }

/**
 * Lazy, so createFingerprintHandleModule runs only once, on first read; the moduleList initializer
 * below forces that read.
 */
val fingerprintHandleModule by lazy { createFingerprintHandleModule() }
val filterModule by lazy { createFilterModule() }

// Declared after the modules it lists so that none of them is still null here
val moduleList = listOf(
    *DataSourceModule.dataModules.toTypedArray(),
    activityModule,
    notificationModule,
    fragmentPresenterModule,
    appModule,
    activitiesPresenterModule,
    fragmentModule,
    FileRepositoryModule.fileRepositoryModule,
    fingerprintHandleModule,
    filterModule,
    inAppModule,
)
