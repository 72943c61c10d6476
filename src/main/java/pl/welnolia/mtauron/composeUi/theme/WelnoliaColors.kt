package pl.welnolia.mtauron.composeUi.theme

import androidx.compose.ui.graphics.Color

/**
 * Palette read through WelnoliaTheme.colors. background and colorBackground are separate slots,
 * though welnoliaColors fills both alike.
 */
data class WelnoliaColors (
    val primary: Color,
    val textColor: Color,
    val colorLightGrey: Color,
    val background: Color,
    val colorWhite: Color,
    val dividerColor: Color,
    val colorDarkGrey: Color,
    val colorCloudy: Color,
    val colorBackground: Color,
    val palePurple: Color,
    val red: Color,
    val avocado: Color,
    val grey: Color,
    val colorCloudyDark: Color,
    val someOtherGreyColor: Color
)
