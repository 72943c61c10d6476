package pl.welnolia.mtauron.coreUi.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** Kotlin form of WelnoliaTheme.java, which stays out of the build. */
object WelnoliaTheme {

    /**
     * Colors are looked up in localWelnoliaColors on every read, so the result depends on the
     * calling composition.
     */
    val colors: WelnoliaColors
        @Composable
        @ReadOnlyComposable
        get() = localWelnoliaColors.current

    val typography: WelnoliaTypography
        get() = WelnoliaTypography
}
