/*
 * Registers a Koin module that builds the two WorkManager workers by constructor injection, plus
 * one shared Moshi instance.
 */
package pl.welnolia.mtauron.core

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import org.koin.androidx.workmanager.dsl.worker
import org.koin.dsl.module

import pl.welnolia.mtauron.core.converters.DateTimeConverter
import pl.welnolia.mtauron.core.converters.UUIDConverter
import pl.welnolia.mtauron.core.workers.MarkAllNotificationsAsReadWorker
import pl.welnolia.mtauron.core.workers.SaveTokenIdWorker

val coreModule = module {
    // Context, WorkerParameters, ConfigurationRepository, WelnoliaDeviceStorage, WelnoliaServiceProvider
    worker { SaveTokenIdWorker(get(), get(), get(), get(), get()) }
    // Context, WorkerParameters, NotificationRepository
    worker { MarkAllNotificationsAsReadWorker(get(), get(), get()) }
    // As a single, every consumer gets the same Moshi. Factories added with add() are consulted in
    // the order given, so KotlinJsonAdapterFactory is asked before both converters.
    single {
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .add(DateTimeConverter())
            .add(UUIDConverter())
            .build()
    }
}
