/*
 * Registers one shared messaging service and one shared message receiver in a Koin module for
 * dependency injection.
 */
package pl.welnolia.mtauron.di

import org.koin.core.module.Module
import org.koin.dsl.module

import pl.welnolia.mtauron.data.FirebaseMessageReceiver
import pl.welnolia.mtauron.data.FirebaseMessagingService

internal val notificationModule: Module = module {
    single { FirebaseMessagingService() }
    single { FirebaseMessageReceiver() }
}
