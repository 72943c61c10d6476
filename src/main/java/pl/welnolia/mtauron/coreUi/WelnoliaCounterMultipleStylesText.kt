/*
 * Renders a numbered line such as "3. Pay the bill now". The number gets indexTextStyle in the
 * given colour, and one substring gets its own style. The text is rebuilt only when an input
 * changes.
 */
package pl.welnolia.mtauron.coreUi

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

@Composable
fun WelnoliaCounterMultipleStylesText(
    index: Int,
    wholeText: String,
    partText: String,
    wholeTextStyle: TextStyle,
    partTextStyle: TextStyle,
    indexTextStyle: TextStyle,
    color: Color
) {
    val annotatedString = remember(index, wholeText, partText, wholeTextStyle, partTextStyle, indexTextStyle, color) {
        buildAnnotatedString {
            // The search is case-sensitive and finds the first occurrence, so partText must occur
            // in wholeText. For "Pay the bill now" and "bill", partBegIdx is 8, which gives "Pay
            // the ", "bill" and " now".
            val partBegIdx: Int = wholeText.indexOf(partText, 0, false)
            withStyle(indexTextStyle.copy(color = color).toSpanStyle()) {
                append("$index. ")
            }
            withStyle(wholeTextStyle.toSpanStyle()) {
                append(wholeText.substring(0, partBegIdx))
            }
            withStyle(partTextStyle.toSpanStyle()) {
                append(wholeText.substring(partBegIdx, partBegIdx + partText.length))
            }
            withStyle(wholeTextStyle.toSpanStyle()) {
                append(wholeText.substring(partBegIdx + partText.length))
            }
        }
    }

    Text(
        text = annotatedString
    )
}
