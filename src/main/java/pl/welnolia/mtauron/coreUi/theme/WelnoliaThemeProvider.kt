package pl.welnolia.mtauron.coreUi.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/** The palette that WelnoliaTheme.colors reads; outside WelnoliaThemeProvider it holds the default one. */
internal val localWelnoliaColors = staticCompositionLocalOf { createDefaultTheme() }

fun createDefaultTheme(): WelnoliaColors = welnoliaColors

/** Provides the app's palette to WelnoliaTheme.colors and its Material color set to the Material components. */
@Composable
fun WelnoliaThemeProvider(content: @Composable () -> Unit) {
    CompositionLocalProvider(localWelnoliaColors provides welnoliaColors) {
        MaterialTheme(colorScheme = materialColors(welnoliaColors), content = content)
    }
}
