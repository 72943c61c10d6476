/*
 * Registers the device for push messages by sending the token, the stored device id and the
 * platform details to the configuration repository. Scheduling requires a connected network and
 * uses REPLACE, so only the newest token request stays queued. The worker uses the token from its
 * input when that token is non-empty, and otherwise asks the provider for the current one. HTTP
 * 401 ends as failure, and every other error asks WorkManager to retry.
 */
package pl.welnolia.mtauron.core.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import io.ktor.client.plugins.ResponseException
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.core.providers.WelnoliaPlatformProvider
import pl.welnolia.mtauron.data.repository.ConfigurationRepository
import pl.welnolia.mtauron.settings.local.device.WelnoliaDeviceDataStore

class SaveTokenIdWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val configurationRepository: ConfigurationRepository,
    private val welnoliaDeviceStorage: WelnoliaDeviceDataStore,
    private val welnoliaFirebaseProvider: WelnoliaFirebaseProvider,
    private val welnoliaPlatformProvider: WelnoliaPlatformProvider,
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        private const val KEY_SAVE_FIREBASE_TOKEN = "KEY_SAVE_FIREBASE_TOKEN"
        private const val EXTRA_KEY_FIREBASE_TOKEN = "EXTRA_KEY_FIREBASE_TOKEN"

        fun scheduleSaveNewFirebaseToken(token: String?, context: Context) {
            // A null token is stored as a missing value, so getString later returns null and
            // doWork fetches the token itself.
            val work = OneTimeWorkRequestBuilder<SaveTokenIdWorker>()
                .setInputData(workDataOf(EXTRA_KEY_FIREBASE_TOKEN to token))
                .setConstraints(
                    Constraints(
                        requiredNetworkType = NetworkType.CONNECTED,
                    ),
                )
                .build()

            WorkManager.getInstance(context.applicationContext)
                .enqueueUniqueWork(
                    KEY_SAVE_FIREBASE_TOKEN,
                    ExistingWorkPolicy.REPLACE,
                    work,
                )
        }

        /**
         * Cancels every request in WorkManager, including the login-log and notification jobs, not
         * only this worker's.
         */
        fun clear(context: Context) {
            WorkManager.getInstance(context)
                .cancelAllWork()
        }
    }

    override suspend fun doWork(): Result {
        // Without a token in the input, fetch the current one; failing that, give up.
        val fbToken = inputData.getString(EXTRA_KEY_FIREBASE_TOKEN)
            ?.takeIf { it.isNotEmpty() } ?: try {
            welnoliaFirebaseProvider.getToken()
        } catch (e: Exception) {
            // A failed token fetch is final: the work returns failure and is not retried.
            return Result.failure()
        }

        return try {
            val deviceId = welnoliaDeviceStorage.getDeviceId()

            val mobileService = welnoliaPlatformProvider.mobileNotificationService
            val mobilePlatform = welnoliaPlatformProvider.mobilePlatform

            configurationRepository.registerDevice(deviceId, fbToken, mobilePlatform, mobileService)
            Result.success()
        } catch(e: ResponseException) {
            // For example, 401 gives failure, while 500 or 404 gives retry under WorkManager's
            // backoff.
            when (e.response.status.value) {
                401 -> Result.failure()
                else -> Result.retry()
            }
        } catch (e: Throwable) {
            // Any other throwable, such as a network error or a failure while reading the device
            // id, is retried.
            Result.retry()
        }
    }
}
