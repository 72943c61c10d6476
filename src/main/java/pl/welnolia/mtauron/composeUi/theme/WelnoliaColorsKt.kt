/*
 * Collects the app's fixed colors as private constants, assembles them into the single
 * welnoliaColors palette, and converts that palette into the Material color set through
 * materialColors. Top-level properties in one file initialize in textual order, so welnoliaColors
 * must stay below every constant it reads. colorBlack stays public so the text styles can use it.
 */
package pl.welnolia.mtauron.composeUi.theme

import androidx.compose.material3.o_2
import androidx.compose.material3.p_2
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.w_2

private val colorMagenta = w_2.d(0xFFE2007AL)
private val red = w_2.d(0xFFFF0000L)

/**
 * Public so that every WelnoliaTypography style can take this as its text color.
 */
@Stable
val colorBlack = w_2.d(0xFF272727L)
private val colorWhite = w_2.d(0xFFFFFFFF,)
private val colorLightGrey = w_2.d(0xFFBFC0D0)
private val dividerColor = w_2.d(0xFFCDCDE1)
private val colorDarkGrey = w_2.d(0xFFC1C1C8)
/**
 * This uses the same literal as dividerColor but is a separate value, so editing one leaves the
 * other unchanged.
 */
private val colorCloudy = w_2.d(0xFFCDCDE1)
/**
 * This is the only color built through w_2.c instead of w_2.d.
 */
private val colorCloudyDark = w_2.c(0x50A4A5BC)
private val colorBackground = w_2.d(0xFFEBECF1)
private val palePurple = w_2.d(0xFFA4A5BC)
private val avocado = w_2.d(0xFF8BB63AL)
private val grey = w_2.d(0xFFAFB0C4)
private val someOtherGreyColor = w_2.d(0xFFCACAD0)

val welnoliaColors = WelnoliaColors(
    primary = colorMagenta,
    textColor = colorBlack,
    colorLightGrey = colorLightGrey,
    colorWhite = colorWhite,
    dividerColor = dividerColor,
    colorDarkGrey = colorDarkGrey,
    colorCloudy = colorCloudy,
    colorCloudyDark = colorCloudyDark,
    background = colorBackground,
    colorBackground = colorBackground,
    palePurple = palePurple,
    red = red,
    avocado = avocado,
    grey = grey,
    someOtherGreyColor = someOtherGreyColor,
)

/**
 * Builds the Material color set from a WelnoliaColors, passing its background in two positions.
 */
fun materialColors(colors: WelnoliaColors): o_2 = p_2.e(
    colors.primary,
    colors.background,
    -40962,
    colors.background
)
