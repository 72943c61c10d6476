/*
 * Drives Orbit state from a Flow: Loading before collection, Success for each emission, and Fail
 * after an optional handler when an error is caught. Handlers live in mutable fields set by the
 * fluent setters, so they must be set before execute.
 */
package pl.welnolia.mtauron.core.state

import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.syntax.Syntax

public class AsyncContextFlowImpl<STATE : Any, SIDE_EFFECT : Any, RESOURCE>(
  private val action: Flow<RESOURCE>,
  private val simpleSyntaxContext: Syntax<STATE, SIDE_EFFECT>,
) : AsyncContext<STATE, SIDE_EFFECT, RESOURCE> {
  private var customErrorHandler: (suspend (Throwable) -> Boolean)? = null

  private var httpErrorHandler: (suspend (Int, String?) -> Boolean)? = null

  override suspend fun execute(cachedValue: Async<RESOURCE>?, reducer: IntentContext<STATE>.(Async<RESOURCE>) -> STATE) {
    // Last emitted value, kept so a later failure can still expose it.
    var flowValue: RESOURCE? = null
    action.onStart {
      // Loading keeps the cached value visible, e.g. a cached Success(5) becomes Loading(5).
      simpleSyntaxContext.reduce { reducer(Loading(cachedValue?.invoke())) }
    }.map {
      flowValue = it
      simpleSyntaxContext.reduce { reducer(Success(it)) }
    }.catch { err ->
      when {
        // A ResponseException with no HTTP handler set falls through to the generic branch.
        err is ResponseException && httpErrorHandler != null -> {
          httpErrorHandler?.invoke(err.response.status.value, err.message)
          // Fail prefers the last emission over the cache: emitting 3 and then throwing with
          // cached 1 gives Fail(err, 3).
          simpleSyntaxContext.reduce { reducer(Fail(err, flowValue ?: cachedValue?.invoke())) }
        }

        else -> {
          customErrorHandler?.let {
            it(err)
            simpleSyntaxContext.reduce { reducer(Fail(err, flowValue ?: cachedValue?.invoke())) }
          } ?: simpleSyntaxContext.reduce { reducer(Fail(err, flowValue ?: cachedValue?.invoke())) }
        }
      }
    }.collect()
  }

  /**
   * Replaces any earlier handler; returning this allows chaining.
   */
  override fun handleError(errorHandler: suspend (Throwable) -> Boolean): AsyncContext<STATE, SIDE_EFFECT, RESOURCE> {
    this.customErrorHandler = errorHandler
    return this
  }

  override fun handleHttpError(errorHandler: suspend (Int, String?) -> Boolean): AsyncContext<STATE, SIDE_EFFECT, RESOURCE> {
    this.httpErrorHandler = errorHandler
    return this
  }
}
