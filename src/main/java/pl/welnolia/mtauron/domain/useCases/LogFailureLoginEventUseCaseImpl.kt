/*
 * Passes failed login events to a background worker for logging; successful ones are rejected
 * here.
 */
package pl.welnolia.mtauron.domain.useCases

import android.content.Context
import pl.welnolia.mtauron.core.workers.LogLoginWorker
import pl.welnolia.mtauron.domain.model.RegisterLoginModel

internal class LogFailureLoginEventUseCaseImpl(
    private val context: Context,
) : LogFailureLoginEventUseCase {
    override fun invoke(registerLoginModel: RegisterLoginModel) {
        // Callers must pass only failed results; a successful model throws.
        if (registerLoginModel.isSuccess()) throw Exception("Success fast login request should be implemented other way!")

        LogLoginWorker.log(registerLoginModel, context)
    }
}
