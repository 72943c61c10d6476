package pl.welnolia.mtauron.composeUi.state

import androidx.compose.animation.AnimatedContent
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.Fail
import pl.welnolia.mtauron.core.state.Loading
import pl.welnolia.mtauron.core.state.Uninitialized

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
    // Pull-to-refresh spins only while reloading over data already held; a first load with no
    // value hides the content and shows the loading slot.
    RefreshBox(
        onRefresh = onReload,
        pullToRefreshState = pullToRefreshState,
        isRefreshing = isLoading && state() != null,
        showContent = !isLoading,
    ) {
        AnimatedContent(
            targetState = state,
            label = "",
        ) {
            when {
                // Any held value wins over the state kind, so Loading or Fail that still carry
                // data keep showing it.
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
