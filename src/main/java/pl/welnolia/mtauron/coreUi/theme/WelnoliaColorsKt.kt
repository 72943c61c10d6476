/*
 * Defines the app's fixed palette as private color constants. It gathers them into the single
 * shared welnoliaColors instance and turns any WelnoliaColors into a Material 3 light ColorScheme
 * through materialColors.
 */
@file:JvmName("WelnoliaColorsKt")

package pl.welnolia.mtauron.coreUi.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

private val colorMagenta: Color = Color(4293001338L)
private val red: Color = Color(4294901760L)
private val colorWhite: Color = Color(4294967295L)
private val colorLightGrey: Color = Color(4290756816L)
/**
 * dividerColor and colorCloudy are built from the same value, so they look identical.
 */
private val dividerColor: Color = Color(4291677665L)
private val colorDarkGrey: Color = Color(4290888136L)
private val colorDarkGrey2: Color = Color(4288651425L)
private val colorCloudy: Color = Color(4291677665L)
private val colorCloudyDark: Color = Color(1352967612)
private val colorBackground: Color = Color(4293651697L)
private val palePurple: Color = Color(4288980412L)
private val avocado: Color = Color(4287346234L)
private val grey: Color = Color(4289704132L)
private val someOtherGreyColor: Color = Color(4291480272L)
/**
 * colorBlack is the only public constant here; welnoliaColors uses it as textColor.
 */
public val colorBlack: Color = Color(4280756007L)

public val welnoliaColors: WelnoliaColors = WelnoliaColors(
    primary = colorMagenta,
    textColor = colorBlack,
    colorLightGrey = colorLightGrey,
    background = colorBackground,
    colorWhite = colorWhite,
    dividerColor = dividerColor,
    colorDarkGrey = colorDarkGrey,
    colorDarkGrey2 = colorDarkGrey2,
    colorCloudy = colorCloudy,
    colorBackground = colorBackground,
    palePurple = palePurple,
    red = red,
    avocado = avocado,
    grey = grey,
    colorCloudyDark = colorCloudyDark,
    someOtherGreyColor = someOtherGreyColor,
)

/**
 * Only primary, background and surface are passed. Every other scheme slot keeps its
 * lightColorScheme default, and surface repeats background.
 */
public fun materialColors(colors: WelnoliaColors): ColorScheme = lightColorScheme(
    primary = colors.primary,
    background = colors.background,
    surface = colors.background
    )
