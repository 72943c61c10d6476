/*
 * Wraps screen content in a pull-to-refresh container. A 2dp loading bar, driven by isLoading,
 * sits above the content, and a themed pull indicator floats over it. A finished pull hides the
 * indicator at once and calls onRetryAction, so the pull spinner never stays in a refreshing
 * state. Ongoing loading is shown only by the top bar. Pulling works only while isListRefreshing
 * is true.
 */
package pl.welnolia.mtauron.composeUi.state

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import kotlinx.coroutines.launch

import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme

@Suppress("LongParameterList")
@ExperimentalMaterial3Api
@Composable
fun RefreshBox(
    onRetryAction: () -> Unit,
    pullToRefreshState: PullToRefreshState,
    isLoading: Boolean,
    isListRefreshing: Boolean,
    content: @Composable () -> Unit,
) {
    // The scope is tied to this composition, so a pending hide animation is cancelled if
    // RefreshBox leaves the screen.
    val coroutineScope = rememberCoroutineScope()

    // Hides the pull indicator again and triggers the reload
    val launchRefresh = remember(pullToRefreshState, coroutineScope, onRetryAction) {
        {
            // animateToHidden suspends, so it runs in a launched coroutine. onRetryAction is
            // called right away, without waiting for the animation to finish.
            coroutineScope.launch { pullToRefreshState.animateToHidden() }
            onRetryAction.invoke()
        }
    }

    // isRefreshing is fixed at false here and on the indicator below. The pull state therefore
    // resets after each pull instead of holding the spinner until loading ends.
    Box(
        modifier =
            Modifier
                .pullToRefresh(
                    isRefreshing = false,
                    enabled = isListRefreshing,
                    state = pullToRefreshState,
                    onRefresh = launchRefresh
                )
                .fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
        ) {
            // Placed before the content in the Column, so the bar's 2dp height pushes the content
            // down rather than overlapping it.
            LoadingProgressIndicator(
                showLottie = isLoading
            )

            content()
        }

        // Drawn after the Column, so it sits on top of the content at the top centre.
        PullToRefreshDefaults.Indicator(
            modifier = Modifier.align(Alignment.TopCenter),
            isRefreshing = false,
            state = pullToRefreshState,
            containerColor = WelnoliaTheme.colors.colorWhite,
            color = WelnoliaTheme.colors.primary
        )
    }
}
