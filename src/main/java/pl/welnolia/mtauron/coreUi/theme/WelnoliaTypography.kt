package pl.welnolia.mtauron.coreUi.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.titilliumweb_bold
import mtauron.composeapp.generated.resources.titilliumweb_regular
import mtauron.composeapp.generated.resources.titilliumweb_semibold
import org.jetbrains.compose.resources.Font

/**
 * Kotlin form of WelnoliaTypography.java and WelnoliaTypographyKt.java, which stay out of the build.
 * Styles are rebuilt on every call, and each call resolves the font family again. All styles start
 * black and then get the weight of their base and a font size.
 */
object WelnoliaTypography {

    @Composable
    private fun bold() = TextStyle(color = colorBlack, fontWeight = FontWeight.Bold, fontFamily = titilliumFontFamily())

    @Composable
    private fun regular() = TextStyle(color = colorBlack, fontWeight = FontWeight.Normal, fontFamily = titilliumFontFamily())

    @Composable
    private fun semiBold() = TextStyle(color = colorBlack, fontWeight = FontWeight.SemiBold, fontFamily = titilliumFontFamily())

    @Composable fun bold8() = bold().copy(fontSize = 8.sp)

    @Composable fun bold12() = bold().copy(fontSize = 12.sp)

    @Composable fun bold14() = bold().copy(fontSize = 14.sp)

    @Composable fun bold16() = bold().copy(fontSize = 16.sp)

    @Composable fun bold18() = bold().copy(fontSize = 18.sp)

    @Composable fun bold20() = bold().copy(fontSize = 20.sp)

    @Composable fun bold24() = bold().copy(fontSize = 24.sp)

    @Composable fun regular12() = regular().copy(fontSize = 12.sp)

    @Composable fun regular14() = regular().copy(fontSize = 14.sp)

    @Composable fun regular16() = regular().copy(fontSize = 16.sp)

    @Composable fun regular18() = regular().copy(fontSize = 18.sp)

    @Composable fun regular28() = regular().copy(fontSize = 28.sp)

    @Composable fun semiBold12() = semiBold().copy(fontSize = 12.sp)

    @Composable fun semiBold14() = semiBold().copy(fontSize = 14.sp)

    @Composable fun semiBold16() = semiBold().copy(fontSize = 16.sp)

    @Composable fun semiBold18() = semiBold().copy(fontSize = 18.sp)

    @Composable fun semiBold20() = semiBold().copy(fontSize = 20.sp)
}

/** Each font file is paired with the weight that its base style above requests. */
@Composable
internal fun titilliumFontFamily(): FontFamily = FontFamily(
    Font(Res.font.titilliumweb_bold, FontWeight.Bold),
    Font(Res.font.titilliumweb_semibold, FontWeight.SemiBold),
    Font(Res.font.titilliumweb_regular, FontWeight.Normal),
)
