package pl.welnolia.mtauron.core.state

import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.syntax.Syntax
import pl.welnolia.mtauron.coreUi.dialogs.types.ConnectionErrorDialog
import pl.welnolia.mtauron.coreUi.dialogs.types.ErrorDialog
import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog

/**
 * Passes this view model's addDialog as the dialogError handler, so errors from the action can
 * surface as dialogs.
 */
public fun <STATE : Any, SIDE_EFFECT : Any, RESOURCE> BaseViewModel<STATE, SIDE_EFFECT>.async(
    simpleSyntaxContext: Syntax<STATE, SIDE_EFFECT>,
    action: suspend CoroutineScope.() -> RESOURCE
): AsyncContext<STATE, SIDE_EFFECT, RESOURCE> = AsyncContextImpl(
    action = action,
    syntaxContext = simpleSyntaxContext,
    dialogError = this::addDialog
)

/**
 * Runs the action once: Loading (with the cached value), then Success or Fail. A failure goes to
 * handleError first and, when that returns false for an HTTP error, to handleHttpError with the
 * status and the response body; when no handler returns true, a connection error dialog shows
 * for I/O failures and an error dialog otherwise.
 */
public class AsyncContextImpl<STATE : Any, SIDE_EFFECT : Any, RESOURCE>(
    private val action: suspend CoroutineScope.() -> RESOURCE,
    private val syntaxContext: Syntax<STATE, SIDE_EFFECT>,
    private val dialogError: (WelnoliaDialog) -> Unit,
) : AsyncContext<STATE, SIDE_EFFECT, RESOURCE> {
    private var customErrorHandler: (suspend (Throwable) -> Boolean)? = null

    private var httpErrorHandler: (suspend (Int, String?) -> Boolean)? = null

    override suspend fun execute(async: Async<RESOURCE>?, reducer: IntentContext<STATE>.(Async<RESOURCE>) -> STATE) {
        syntaxContext.reduce { reducer(Loading(async?.invoke())) }
        val result = try {
            coroutineScope { action() }
        } catch (err: CancellationException) {
            throw err
        } catch (err: Throwable) {
            val handled = customErrorHandler?.invoke(err) == true ||
                (err is ResponseException && httpErrorHandler?.invoke(err.response.status.value, err.response.bodyAsText()) == true)
            if (!handled) dialogError(if (err is IOException) ConnectionErrorDialog.INSTANCE else ErrorDialog.INSTANCE)
            syntaxContext.reduce { reducer(Fail(err, async?.invoke())) }
            return
        }
        syntaxContext.reduce { reducer(Success(result)) }
    }

    override fun handleError(errorHandler: suspend (Throwable) -> Boolean): AsyncContext<STATE, SIDE_EFFECT, RESOURCE> {
        this.customErrorHandler = errorHandler
        return this
    }

    override fun handleHttpError(errorHandler: suspend (Int, String?) -> Boolean): AsyncContext<STATE, SIDE_EFFECT, RESOURCE> {
        this.httpErrorHandler = errorHandler
        return this
    }
}
