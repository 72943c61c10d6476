/*
 * Exposes domain use cases to Koin: three are built by AndroidDomainModule's provider functions
 * and the fast-login one comes from its constructor. The Module is built once into a private val,
 * and every read of AndroidDomainModule.module returns that same object.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module
import pl.welnolia.mtauron.domain.AndroidDomainModule
import pl.welnolia.mtauron.domain.useCases.FastLoginUseCase
import pl.welnolia.mtauron.domain.useCases.FastLoginUseCaseImpl
import pl.welnolia.mtauron.domain.useCases.LogFailureLoginEventUseCase
import pl.welnolia.mtauron.domain.useCases.MarkAllNotificationsAsReadUseCase
import pl.welnolia.mtauron.domain.useCases.RegisterNewFirebaseTokenUseCase

/**
 * What Koin Annotations would generate for AndroidDomainModule, with the domain's fast-login use
 * case. All are factories, so none keeps state between lookups.
 */
private val androidDomainModuleGen: Module = module {
    factory<LogFailureLoginEventUseCase> { AndroidDomainModule.provideLogFailureLoginEventUseCase(get()) }
    factory<MarkAllNotificationsAsReadUseCase> { AndroidDomainModule.provideMarkAllNotificationsAsReadUseCase(get()) }
    factory<RegisterNewFirebaseTokenUseCase> { AndroidDomainModule.provideRegisterNewFirebaseTokenUseCase(get()) }
    // FastLoginUseCaseImpl's constructor parameters are resolved by type on each lookup, and bind
    // lets callers ask for FastLoginUseCase instead of the Impl.
    factoryOf(::FastLoginUseCaseImpl) bind FastLoginUseCase::class
}

val AndroidDomainModule.module: Module get() = androidDomainModuleGen
