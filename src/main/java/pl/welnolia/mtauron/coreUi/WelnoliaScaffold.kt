package pl.welnolia.mtauron.coreUi

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import pl.welnolia.mtauron.coreUi.extensions.none
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

/**
 * The screens' scaffold: the Material scaffold on the theme's background, with empty slots by
 * default.
 */
@Composable
fun WelnoliaScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    containerColor: Color = WelnoliaTheme.colors.background,
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        floatingActionButton = floatingActionButton,
        containerColor = containerColor,
        contentWindowInsets = contentWindowInsets,
        content = content,
    )
}

/**
 * The scaffold of a screen shown inside another scaffold (the dashboard's tabs): it adds no window
 * insets of its own, as the outer scaffold already keeps clear of the system bars.
 */
@Composable
fun WelnoliaInnerScaffoldContent(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    containerColor: Color = WelnoliaTheme.colors.background,
    content: @Composable (PaddingValues) -> Unit,
) {
    WelnoliaScaffold(
        modifier = modifier,
        topBar = topBar,
        containerColor = containerColor,
        contentWindowInsets = WindowInsets.none,
        content = content,
    )
}
