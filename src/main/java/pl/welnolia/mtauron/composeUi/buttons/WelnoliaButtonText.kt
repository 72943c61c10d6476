/*
 * Renders a text-only button: a Box made clickable that centers one Text, styled from the theme by
 * default.
 */
package pl.welnolia.mtauron.composeUi.buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme

@Composable
fun WelnoliaButtonText(
    modifier: Modifier,
    title: String,
    onClick: () -> Unit,
    color: Color = WelnoliaTheme.colors.palePurple,
    textStyle: TextStyle = WelnoliaTheme.typography.semiBold16,
    defaultAlign: TextAlign = TextAlign.Center
) {
    // clickable comes before the caller's modifier, so any padding or size in that modifier lies
    // inside the tappable area.
    Box(modifier = Modifier
        .clickable(onClick = onClick)
        .then(modifier),
            contentAlignment = Alignment.Center) {
        // defaultAlign only aligns lines within the Text, while the Box still centers the Text
        // itself.
        Text(
            title,
            color = color,
            style = textStyle,
            textAlign = defaultAlign
        )
    }
}
