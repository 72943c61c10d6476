/*
 * Renders one text in which the first occurrence of partText gets its own style, while the text
 * before and after it keeps wholeTextStyle.
 */
package pl.welnolia.mtauron.composeUi

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

@Composable
fun WelnoliaMultipleStylesText(
	wholeText: String,
	partText: String,
	wholeTextStyle: TextStyle,
	partTextStyle: TextStyle
) {
	Text(
		text = buildAnnotatedString {
			// Only the first match is styled; for example, "Pay 20 zl now" with part "20 zl" gives
			// a start of 4 and an end of 9.
			val startIndex = wholeText.indexOf(partText)
			val endIndex = startIndex + partText.length

			withStyle(style = wholeTextStyle.toSpanStyle()) {
				append(wholeText.substring(0, startIndex))
			}
			withStyle(style = partTextStyle.toSpanStyle()) {
				append(wholeText.substring(startIndex, endIndex))
			}
			withStyle(style = wholeTextStyle.toSpanStyle()) {
				append(wholeText.substring(endIndex))
			}
		}
	)
}
