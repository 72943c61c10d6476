package pl.welnolia.mtauron.coreUi

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import pl.welnolia.mtauron.coreUi.extensions.none
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

/**
 * The screens' scaffold: the Material scaffold on the theme's background, with empty slots by
 * default. It lays the content out inside the bars and contentWindowInsets itself (the screens
 * leave the padding alone); content is handed that padding, already applied.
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
    ) { padding ->
        Box(Modifier.padding(padding)) { content(padding) }
    }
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
