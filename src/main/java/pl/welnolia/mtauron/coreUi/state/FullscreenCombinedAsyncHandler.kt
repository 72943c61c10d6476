package pl.welnolia.mtauron.coreUi.state

import androidx.compose.animation.Crossfade
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.Fail
import pl.welnolia.mtauron.core.state.Incomplete
import pl.welnolia.mtauron.core.state.Loading

/**
 * Handles a combination of one remote request state (`remoteState`) and one local data state (`localState`)
 *
 *  - **Show data** if `localState` holds a value (regardless of the remote request state)
 *  - **Show error** if the remote request failed and no local value is present
 *  - **Show empty data** (`null`) if no local value is present and the remote request is complete
 *  - **Show loading** otherwise
 *
 * Pull-to-refresh is disabled while the remote request is [Loading].
 *
 * @param remoteState Async state of the remote request
 * @param localState Async state of the local data (may hold no value)
 * @param onRetryAction Callback for the pull-to-refresh retry of the remote request
 * @param error Composable to render with the failure when the remote request failed and no local value is present
 * @param loading Composable to render while no local value is present and the remote request is incomplete
 * @param success Composable to render with the local value
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun <T : Any> FullscreenCombinedAsyncHandler(
  remoteState: Async<Unit>,
  localState: Async<T>,
  onRetryAction: () -> Unit,
  error: @Composable (Throwable) -> Unit = ComposableSingletonsFullscreenCombinedAsyncHandler.errorContent,
  loading: @Composable () -> Unit,
  success: @Composable (T?) -> Unit,
) {
  // The third argument is true only while the remote request is Loading and a local value is
  // shown. The fourth is false while the remote request is Loading.
  RefreshBox(
    { onRetryAction() },
    rememberPullToRefreshState(),
    remoteState is Loading && localState.invoke() != null,
    remoteState !is Loading,
  ) {
    // The data class compares both fields, so a change in either state starts the fade.
    Crossfade(targetState = CombinedState(remoteState, localState), label = "") { state ->
      when {
        // A local value always wins, even when the remote request is Loading or Fail.
        state.localState.invoke() != null -> success(requireNotNull(state.localState.invoke()))
        // Reached only when there is no local value.
        state.remoteState is Fail -> error(state.remoteState.error)
        // The remote request is complete and not failed, so success receives null to show empty
        // data.
        state.localState.invoke() == null && state.remoteState !is Incomplete -> success(state.localState.invoke())
        else -> loading()
      }
    }
  }
}
