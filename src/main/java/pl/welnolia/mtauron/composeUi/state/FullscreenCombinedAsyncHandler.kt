/*
 * Shows local data full-screen while a separate remote state, which carries no value, drives
 * loading and error. Both states are paired in CombinedState so AnimatedContent switches slots
 * when either one changes. Local data always wins. A remote Fail shows errorComponent with its
 * error only when no local value exists, and every other case falls to loading.
 */
package pl.welnolia.mtauron.composeUi.state

import androidx.compose.animation.AnimatedContent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.Fail
import pl.welnolia.mtauron.core.state.Loading

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> FullscreenCombinedAsyncHandler(
    remoteState: Async<Unit>,
    localState: Async<T>,
    onRetryAction: () -> Unit,
    errorComponent: @Composable (Throwable?) -> Unit = {},
    loading: @Composable () -> Unit,
    success: @Composable (T) -> Unit,
) {
    val pullToRefreshState = rememberPullToRefreshState()
    val isLoading = remoteState is Loading
    RefreshBox(
        onRetryAction = remember(onRetryAction) { { onRetryAction() } },
        pullToRefreshState = pullToRefreshState,
        isLoading = isLoading && localState() != null,
        isListRefreshing = !isLoading,
    ) {
        AnimatedContent(
            targetState = CombinedState(remoteState, localState),
            label = "",
        ) { state ->
            when {
                state.localState() != null -> {
                    success(requireNotNull(state.localState()))
                }

                state.remoteState is Fail -> {
                    errorComponent((state.remoteState as Fail).error)
                }

                else -> {
                    // Reached for any remote state that is not Fail while the local value is null.
                    loading()
                }
            }
        }
    }
}
