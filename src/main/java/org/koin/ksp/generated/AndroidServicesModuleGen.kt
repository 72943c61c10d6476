/*
 * Registers three platform providers as Koin singles, each built on its first lookup. The getter
 * builds a new Module on every read.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.dsl.module
import pl.welnolia.mtauron.core.AndroidServicesModule

/**
 * What Koin Annotations would generate for AndroidServicesModule (app/di/ModuleSetup case 7).
 */
val AndroidServicesModule.module: Module
    get() = module {
        single { AndroidServicesModule.provideAndroidServiceProvider(get()) }
        single { AndroidServicesModule.provideFirebaseProvider(get(), get()) }
        // This provider takes no arguments, so it resolves nothing from the container.
        single { AndroidServicesModule.provideWelnoliaPlatformProvider() }
    }
