/*
 * Renders a numbered line: the index, a dot and a space in indexTextStyle tinted with color, then
 * wholeText in its own style.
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
fun WelnoliaCounterText(
    index: Int,
    wholeText: String,
    wholeTextStyle: TextStyle,
    indexTextStyle: TextStyle,
    color: Color
) {
    // Every input is a remember key, so the annotated string is rebuilt only when one of them
    // changes. Index 2 with "Done" gives "2. Done".
    val annotatedString = remember(index, wholeText, wholeTextStyle, indexTextStyle, color) {
        buildAnnotatedString {
            withStyle(indexTextStyle.copy(color = color).toSpanStyle()) {
                append("$index. ")
            }
            withStyle(wholeTextStyle.toSpanStyle()) {
                append(wholeText)
            }
        }
    }

    Text(
        text = annotatedString
    )
}
