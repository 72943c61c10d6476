/*
 * Renders one Text in which the first occurrence of partText inside wholeText gets its own span
 * style, while the text before and after it keeps the whole-text style.
 */
package pl.welnolia.mtauron.coreUi

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

@Composable
fun WelnoliaMultipleStylesText(wholeText: String, partText: String, wholeTextStyle: TextStyle, partTextStyle: TextStyle) {
    val mainTextStyle = wholeTextStyle.toSpanStyle()
    val partTextStyle = partTextStyle.toSpanStyle()

    val annotatedString = buildAnnotatedString {
        // partText must occur in wholeText, because indexOf returns -1 otherwise and substring(0,
        // -1) would throw.
        val partTextStart = wholeText.indexOf(partText)
        withStyle(style = mainTextStyle) {
            append(wholeText.substring(0, partTextStart))
        }
        // For example, "Pay 50 now" with "50" gives a start of 4 and the segments "Pay ", "50" and
        // " now".
        withStyle(style = partTextStyle) {
            append(wholeText.substring(partTextStart, endIndex = partTextStart + partText.length))
        }
        withStyle(style = mainTextStyle) {
            append(wholeText.substring(partTextStart + partText.length))
        }
    }
    Text(text = annotatedString)
}
