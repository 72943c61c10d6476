package pl.welnolia.mtauron.coreUi.theme

import androidx.compose.ui.graphics.Color

/**
 * Each field is independent. welnoliaColors fills background and colorBackground from the same
 * value.
 */
data class WelnoliaColors(
    val primary: Color,

    val textColor: Color,
    val colorLightGrey: Color,
    val background: Color,
    val colorWhite: Color,
    val dividerColor: Color,
    val colorDarkGrey: Color,
    val colorDarkGrey2: Color,
    val colorCloudy: Color,
    val colorBackground: Color,
    val palePurple: Color,
    val red: Color,
    val avocado: Color,
    val grey: Color,
    val colorCloudyDark: Color,
    val someOtherGreyColor: Color
)
