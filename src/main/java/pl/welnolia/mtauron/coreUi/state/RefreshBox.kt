/*
 * Wraps content in a pull-to-refresh container whose gesture only starts a reload and never shows
 * a refresh state of its own. A completed pull runs onRefresh, which hides the pull indicator and
 * calls onRetryAction. The thin progress strip above the content shows ongoing loading whenever
 * visible is true.
 */
package pl.welnolia.mtauron.coreUi.state

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RefreshBox(
    onRetryAction: () -> Unit,
    pullToRefreshState: PullToRefreshState,
    visible: Boolean,
    enabled: Boolean,
    content: @Composable () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // The hide animation runs on a remembered coroutine scope, so onRetryAction is called at once
    // rather than after the animation ends.
    val onRefresh: () -> Unit = {
        coroutineScope.launch {
            pullToRefreshState.animateToHidden()
        }
        onRetryAction()
    }

    // isRefreshing is always false here and on the indicator, so the spinner never stays pinned.
    // When enabled is false, pulling does nothing.
    Box(
        Modifier
            .pullToRefresh(
                isRefreshing = false,
                state = pullToRefreshState,
                enabled = enabled,
                onRefresh = onRefresh,
            )
            .fillMaxSize(),
        contentAlignment = Alignment.TopCenter,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // It comes first in the Column, so its fixed 2 dp strip pushes the content down
            // whether or not the bar is visible.
            LoadingProgressIndicator(visible)
            content()
        }
        // Drawn last in the Box, so it overlays the column at the top center while it is being
        // pulled.
        PullToRefreshDefaults.Indicator(
            state = pullToRefreshState,
            isRefreshing = false,
            modifier = Modifier.align(Alignment.TopCenter),
            containerColor = WelnoliaTheme.colors.colorWhite,
            color = WelnoliaTheme.colors.primary,
        )
    }
}
