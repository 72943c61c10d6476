/*
 * Packs an action, an error, a result reference and an Async state into a function that passes
 * them, with the given context, to a fail reducer.
 */
package pl.welnolia.mtauron.core.state

import j7.e_2
import kotlin.jvm.internal.Ref
import org.orbitmvi.orbit.syntax.c_2

class AsyncExecution(
    val action: e_2,
    val error: Throwable,
    val resultRef: Ref.ObjectRef<Any>,
    val asyncState: Async,
    val caseIndex: Int,
) : Function1<c_2<Any>, Any?> {
    override fun invoke(context: c_2<Any>): Any? =
        when (caseIndex) {
            // Only caseIndex 0 takes the alternate reducer; any other value falls through to
            // invokeFailReducer.
            0 -> invokeFailReducerAlt(action, error, resultRef, asyncState, context)
            else -> invokeFailReducer(action, error, resultRef, asyncState, context)
        }
}
