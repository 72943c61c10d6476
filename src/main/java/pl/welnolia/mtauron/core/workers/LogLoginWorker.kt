/*
 * Turns a login event into background work: the model is encoded as JSON into the request's input
 * data and queued under one unique name with APPEND, so pending log requests run one after another
 * in order. The worker decodes the JSON and sends it through the account repository within a time
 * limit. A missing input, a null model or any thrown error ends as failure, never as retry.
 */
package pl.welnolia.mtauron.core.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.builtins.nullable
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.core.providers.welnoliaJson
import pl.welnolia.mtauron.data.repository.AccountRepository
import pl.welnolia.mtauron.domain.model.RegisterLoginModel

class LogLoginWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val accountRepository: AccountRepository,
    private val welnoliaFirebaseProvider: WelnoliaFirebaseProvider,
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        private const val KEY_LOG_LOGIN_EVENT = "KEY_LOG_LOGIN_EVENT"
        private const val EXTRA_KEY_LOG_LOGIN_EVENT = "EXTRA_KEY_LOG_LOGIN_EVENT"

        fun log(registerLoginModel: RegisterLoginModel, context: Context) {
            val extras = welnoliaJson.encodeToString(RegisterLoginModel.serializer(), registerLoginModel)
            val work = OneTimeWorkRequestBuilder<LogLoginWorker>()
                .setInputData(workDataOf(EXTRA_KEY_LOG_LOGIN_EVENT to extras))
                .build()

            WorkManager.getInstance(context.applicationContext)
                .enqueueUniqueWork(
                    KEY_LOG_LOGIN_EVENT,
                    ExistingWorkPolicy.APPEND,
                    work,
                )
        }
    }

    override suspend fun doWork(): Result {
        val inputData = inputData.getString(EXTRA_KEY_LOG_LOGIN_EVENT)
            ?: return Result.failure()
        // The nullable serializer lets the JSON literal null decode to null, which then ends the
        // work as failure.
        val loginModel = welnoliaJson.decodeFromString(RegisterLoginModel.serializer().nullable, inputData)
            ?: return Result.failure()

        return try {
            // If the call takes longer than 5000 ms, withTimeout throws a cancellation exception,
            // which the catch below records and turns into failure.
            withTimeout(5000) { accountRepository.logLoginRequest(loginModel) }
            Result.success()
        } catch (e: Exception) {
            welnoliaFirebaseProvider.recordException(e)
            return Result.failure()
        }
    }
}
