/*
 * Pairs a remote Unit-valued Async with a local Async that carries data.
 */
package pl.welnolia.mtauron.composeUi.state

import pl.welnolia.mtauron.core.state.Async

internal data class CombinedState<out T>(
    val remoteState: Async<Unit>,
    val localState: Async<T>,
)
