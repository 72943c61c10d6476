/*
 * Runs a resource load in an Orbit intent and passes each Async step to the reducer; the handler
 * setters return the context, so they chain before execute.
 */
package pl.welnolia.mtauron.core.state

import org.orbitmvi.orbit.syntax.IntentContext

public interface AsyncContext<STATE : Any, SIDE_EFFECT : Any, RESOURCE> {
  public suspend fun execute(async: Async<RESOURCE>? = null, reducer: IntentContext<STATE>.(Async<RESOURCE>) -> STATE)

  public fun handleError(errorHandler: suspend (Throwable) -> Boolean): AsyncContext<STATE, SIDE_EFFECT, RESOURCE>

  public fun handleHttpError(errorHandler: suspend (Int, String?) -> Boolean): AsyncContext<STATE, SIDE_EFFECT, RESOURCE>
}
