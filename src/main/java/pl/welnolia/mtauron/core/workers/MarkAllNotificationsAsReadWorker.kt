/*
 * Queues one background job that marks all notifications as read through the repository. REPLACE
 * under a fixed unique name cancels any pending request, so repeated calls leave at most one
 * queued. No constraints are set, and doWork reports success once markAllAsRead returns.
 */
package pl.welnolia.mtauron.core.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import pl.welnolia.mtauron.data.repository.NotificationRepository

class MarkAllNotificationsAsReadWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val notificationRepository: NotificationRepository,
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        private const val KEY_MARK_NOTIFICATIONS_AS_READ = "KEY_MARK_NOTIFICATIONS_AS_READ"

        fun scheduleMarkAllNotificationsAsRead(context: Context) {
            val work = OneTimeWorkRequestBuilder<MarkAllNotificationsAsReadWorker>().build()
            WorkManager.getInstance(context.applicationContext)
                .enqueueUniqueWork(
                    KEY_MARK_NOTIFICATIONS_AS_READ,
                    ExistingWorkPolicy.REPLACE,
                    work,
                )
        }
    }

    override suspend fun doWork(): Result {
        // Nothing here catches errors, so an exception thrown by the repository escapes doWork and
        // WorkManager counts the run as failed.
        notificationRepository.markAllAsRead()
        return Result.success()
    }
}
