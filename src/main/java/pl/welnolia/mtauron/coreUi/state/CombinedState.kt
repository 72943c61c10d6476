package pl.welnolia.mtauron.coreUi.state

import pl.welnolia.mtauron.core.state.Async

/**
 * Container for combining remote and local state information.
 *
 * Holds two [Async] values: one representing the state of a remote operation and one holding
 * the local data being displayed. Both are animated as a single target.
 *
 * **Common Usage:**
 * - Used by [FullscreenCombinedAsyncHandler] to decide what to display.
 * - If local state holds a value, the local data is shown (even if remote failed).
 *
 * @property remoteState [Async] result of a remote operation.
 * @property localState [Async] with the current local data.
 */
internal data class CombinedState<T : Any>(
  val remoteState: Async<Unit>,
  val localState: Async<T>,
)
