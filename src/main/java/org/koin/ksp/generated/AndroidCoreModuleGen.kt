/*
 * Registers the core Android dependencies in Koin: singles built by AndroidCoreModule's provider
 * functions, one factory, and component classes built from their constructors, with each Impl also
 * bound to its interface. Every get() inside a provider call is resolved by type from the
 * container when the definition is looked up, so declaration order does not matter. The property
 * getter calls module { } on each read, so every read builds a new Module object.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import pl.welnolia.mtauron.core.AndroidCoreModule
import pl.welnolia.mtauron.core.handlers.PlatformEventHandler
import pl.welnolia.mtauron.core.handlers.PlatformEventHandlerImpl
import pl.welnolia.mtauron.core.handlers.PushRedirectionHandler
import pl.welnolia.mtauron.core.handlers.PushRedirectionHandlerImpl
import pl.welnolia.mtauron.core.handlers.WelnoliaMainNavigatorHandler
import pl.welnolia.mtauron.core.handlers.WelnoliaMainNavigatorHandlerImpl
import pl.welnolia.mtauron.settings.remote.WelnoliaFirebaseRemoteConfig
import pl.welnolia.mtauron.settings.remote.WelnoliaFirebaseRemoteConfigImpl
import pl.welnolia.mtauron.settings.remote.WelnoliaUpdateManager

/**
 * What Koin Annotations would generate for AndroidCoreModule (app/di/ModuleSetup case 4), plus the
 * component-scanned core and settings classes of app/di defineModule.
 */
val AndroidCoreModule.module: Module
    get() = module {
        single { AndroidCoreModule.provideDeviceDataStore(get()) }
        single { AndroidCoreModule.provideAccountDataStore(get()) }
        single { AndroidCoreModule.provideBuildConfigProvider(get()) }
        // This is declared with factory, unlike its neighbours, so every injection gets a new
        // biometric helper.
        factory { AndroidCoreModule.provideBiometricHelper(get()) }
        single { AndroidCoreModule.provideFileDownloader(get()) }
        single { AndroidCoreModule.provideFlashlightHelper(get(), get()) }
        single { AndroidCoreModule.provideWelnoliaNotificationManager(get(), get()) }
        single { AndroidCoreModule.provideSystemOperations(get()) }
        single { AndroidCoreModule.provideDataStoreCreator(get()) }
        single {
            // All ten arguments are resolved by type. If any one of them has no definition in the
            // loaded modules, the first lookup of the logout handler fails.
            AndroidCoreModule.provideLogoutHandler(get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
        }
        singleOf(::WelnoliaUpdateManager)
        // bind makes the one WelnoliaFirebaseRemoteConfigImpl instance resolvable both by its own
        // class and by the interface, and the three handler lines below work the same way.
        singleOf(::WelnoliaFirebaseRemoteConfigImpl) bind WelnoliaFirebaseRemoteConfig::class
        singleOf(::PlatformEventHandlerImpl) bind PlatformEventHandler::class
        singleOf(::PushRedirectionHandlerImpl) bind PushRedirectionHandler::class
        singleOf(::WelnoliaMainNavigatorHandlerImpl) bind WelnoliaMainNavigatorHandler::class
    }
