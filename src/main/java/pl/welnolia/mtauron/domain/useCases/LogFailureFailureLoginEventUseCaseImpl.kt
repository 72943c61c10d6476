/*
 * Hands a failed login record to LogLoginWorker for logging, along with the Context and Moshi it
 * needs.
 */
package pl.welnolia.mtauron.domain.useCases

import android.content.Context
import com.squareup.moshi.Moshi
import pl.welnolia.mtauron.core.workers.LogLoginWorker
import pl.welnolia.mtauron.data.model.RegisterLoginModel

class LogFailureFailureLoginEventUseCaseImpl(
    private val context: Context,
    private val moshi: Moshi,
) : LogFailureLoginEventUseCase {
    override fun invoke(registerLoginModel: RegisterLoginModel) {
        // Only records whose isSuccess() is false are accepted; otherwise this throws before
        // anything reaches the worker.
        if (registerLoginModel.isSuccess()) {
            throw Exception("Success fast login request should be implemented other way!")
        }
        LogLoginWorker.log(registerLoginModel, context, moshi)
    }
}
