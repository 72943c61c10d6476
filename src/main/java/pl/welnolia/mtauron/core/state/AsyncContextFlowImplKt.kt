/*
 * Wraps a flow in an AsyncContextFlowImpl bound to this Orbit syntax, ready for handler chaining
 * and execute.
 */
@file:JvmName("AsyncContextFlowImplKt")

package pl.welnolia.mtauron.core.state

import kotlinx.coroutines.flow.Flow
import org.orbitmvi.orbit.syntax.Syntax

public fun <STATE : Any, SIDE_EFFECT : Any, RESOURCE> Syntax<STATE, SIDE_EFFECT>.asyncFlow(
  flow: Flow<RESOURCE>,
): AsyncContext<STATE, SIDE_EFFECT, RESOURCE> = AsyncContextFlowImpl(flow, this)
