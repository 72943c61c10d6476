/*
 * Renders one Async value full-screen inside RefreshBox. Any held value goes to success; otherwise
 * the kind of state picks the uninitialized, loading or error slot. AnimatedContent animates the
 * change from one state to the next.
 */
package pl.welnolia.mtauron.composeUi.state

import androidx.compose.animation.AnimatedContent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.Fail
import pl.welnolia.mtauron.core.state.Loading
import pl.welnolia.mtauron.core.state.Uninitialized

/**
 * The uninitialized slot defaults to loading, so an Uninitialized state looks like a first load.
 * The error slot defaults to drawing nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> FullscreenAsyncHandler(
    state: Async<T>,
    onReload: () -> Unit,
    loading: @Composable () -> Unit,
    error: @Composable () -> Unit = {},
    uninitialized: @Composable () -> Unit = loading,
    success: @Composable (T) -> Unit,
) {
    val pullToRefreshState = rememberPullToRefreshState()
    val isLoading = state is Loading
    // The progress bar shows only while reloading over data already held, and the pull gesture is
    // off while loading; a first load with no value shows the loading slot.
    RefreshBox(
        onRetryAction = onReload,
        pullToRefreshState = pullToRefreshState,
        isLoading = isLoading && state() != null,
        isListRefreshing = !isLoading,
    ) {
        AnimatedContent(
            targetState = state,
            label = "",
        ) {
            // Order matters: a held value is checked first, so a Loading or Fail state that still
            // carries data keeps showing success instead of the loading or error slot.
            when {
                it() != null -> {
                    success(requireNotNull(it()))
                }

                it is Uninitialized -> {
                    uninitialized()
                }

                it is Loading -> {
                    loading()
                }

                it is Fail -> {
                    error()
                }
            }
        }
    }
}
