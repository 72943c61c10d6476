/*
 * Registers the app's three background workers with Koin, so that WorkManager jobs are built with
 * their repositories and providers injected.
 */
package pl.welnolia.mtauron.core

import org.koin.androidx.workmanager.dsl.worker
import org.koin.core.module.Module
import org.koin.dsl.module
import pl.welnolia.mtauron.core.workers.LogLoginWorker
import pl.welnolia.mtauron.core.workers.MarkAllNotificationsAsReadWorker
import pl.welnolia.mtauron.core.workers.SaveTokenIdWorker

val workerModule: Module =
    module {
        // Inside each worker block, get() resolves the context, repositories and providers from
        // the Koin graph. workerParams instead comes from the parameters handed over when the
        // worker is created for a WorkManager request.
        worker {
            SaveTokenIdWorker(
                appContext = get(),
                workerParams = get(),
                configurationRepository = get(),
                welnoliaDeviceStorage = get(),
                welnoliaFirebaseProvider = get(),
                welnoliaPlatformProvider = get(),
            )
        }
        
        worker {
            MarkAllNotificationsAsReadWorker(
                appContext = get(),
                workerParams = get(),
                notificationRepository = get()
            )
        }

        worker {
            LogLoginWorker(
                appContext = get(),
                workerParams = get(),
                accountRepository = get(),
                welnoliaFirebaseProvider = get()
            )
        }
    }
