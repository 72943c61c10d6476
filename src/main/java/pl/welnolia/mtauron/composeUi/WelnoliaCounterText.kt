/*
 * Renders a numbered line as a single Text. The index, followed by ". ", is drawn in the index
 * style tinted with the given color, and the whole text follows in its own style.
 */
package pl.welnolia.mtauron.composeUi

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.withStyle

@Composable
fun WelnoliaCounterText(index: Int, wholeText: String, wholeTextStyle: TextStyle, indexTextStyle: TextStyle, color: Color) {
    // remember is keyed on every argument, so the string is rebuilt whenever any of them
    // changes on recomposition.
    val annotatedString = remember(index, wholeText, wholeTextStyle, indexTextStyle, color) { AnnotatedString.Builder().apply {
        // Only the index span takes the color argument; the body keeps its own style's color.
        withStyle(indexTextStyle.copy(color = color).toSpanStyle()){
            append("$index. ")
        }
        withStyle(wholeTextStyle.toSpanStyle()) {
            append(wholeText)
        }
    }.toAnnotatedString() }

    Text(
        text = annotatedString
    )
}
