package pl.welnolia.mtauron.composeUi.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable

object WelnoliaTheme {

    @Stable
    val colors: WelnoliaColors
        /**
         * Resolves to whatever localWelnoliaColors currently provides, so it can only be read during
         * composition.
         */
        @Composable
        get() = localWelnoliaColors.current

    @Stable
    val typography: WelnoliaTypography
        get() = WelnoliaTypography
}
