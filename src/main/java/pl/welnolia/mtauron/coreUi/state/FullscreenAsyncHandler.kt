package pl.welnolia.mtauron.coreUi.state

import androidx.compose.animation.Crossfade
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.Fail
import pl.welnolia.mtauron.core.state.Loading
import pl.welnolia.mtauron.core.state.Uninitialized

/**
 * Renders an [Async] state inside a pull-to-refresh box, cross-fading between:
 * - [success] whenever the state holds a value (also while reloading)
 * - [uninitialized] when the state is [Uninitialized] without a value
 * - [loading] when the state is [Loading] without a value
 * - [error] when the state is [Fail] without a value
 *
 * Pull-to-refresh is disabled while the state is [Loading].
 *
 * @param state Current Async state to render.
 * @param onReload Callback for the pull-to-refresh reload.
 * @param loading Composable lambda for the loading state.
 * @param error Composable lambda for the error state.
 * @param uninitialized Composable lambda for the uninitialized state, [loading] by default.
 * @param success Composable lambda for the held value.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun <T : Any> FullscreenAsyncHandler(
  state: Async<T>,
  onReload: () -> Unit,
  loading: @Composable () -> Unit,
  error: @Composable () -> Unit = ComposableSingletonsFullscreenAsyncHandler.errorContent,
  uninitialized: @Composable () -> Unit = loading,
  success: @Composable T.() -> Unit,
) {
  // The third argument is true only while reloading over a shown value; a Loading state with no
  // value shows the loader. The fourth is false while Loading.
  RefreshBox(
    onReload,
    rememberPullToRefreshState(),
    state is Loading && state.invoke() != null,
    state !is Loading,
  ) {
    // The fade runs whenever the state changes by equality, including a new value of the same
    // kind.
    Crossfade(targetState = state, label = "") {
      when {
        // The held value is checked first, so a Loading or Fail that still carries a value shows
        // success.
        it.invoke() != null -> success(requireNotNull(it.invoke()))
        it is Uninitialized -> uninitialized()
        it is Loading -> loading()
        it is Fail -> error()
      }
    }
  }
}
