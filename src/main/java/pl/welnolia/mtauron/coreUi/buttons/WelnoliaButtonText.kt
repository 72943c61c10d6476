/*
 * Draws a text-only button: a Box that takes clicks and centres one Text, whose colour, style and
 * alignment default to theme values.
 */
package pl.welnolia.mtauron.coreUi.buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

/**
 * Because clickable comes before the caller's modifier, any padding or size the caller adds lies
 * inside the clickable area.
 */
@Composable
fun WelnoliaButtonText(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    textColor: Color = WelnoliaTheme.colors.palePurple,
    textStyle: TextStyle = WelnoliaTheme.typography.semiBold16(),
    textAlign: TextAlign = TextAlign.Center,
) = Box(
    modifier = Modifier.clickable(onClick = onClick).then(modifier),
    contentAlignment = Alignment.Center
) {
    // textAlign only changes how lines sit when the text wraps. A single line is placed by the
    // Box's centring.
    Text(
        text = text,
        color = textColor,
        textAlign = textAlign,
        style = textStyle
    )
}
