/*
 * Forwards the token, possibly null, and the context to SaveTokenIdWorker's scheduling call.
 */
package pl.welnolia.mtauron.domain.useCases

import android.content.Context
import pl.welnolia.mtauron.core.workers.SaveTokenIdWorker

internal class RegisterNewFirebaseTokenUseCaseImpl(
    private val context: Context
) : RegisterNewFirebaseTokenUseCase {

    /**
     * Calling invoke() with no argument uses the interface default of null.
     */
    override operator fun invoke(newToken: String?) {
        SaveTokenIdWorker.scheduleSaveNewFirebaseToken(newToken, context)
    }
}
