/*
 * Draws a secondary-style button whose label color animates between an enabled and a disabled
 * color. Every color and the text style default to the Welnolia theme. The click handler, enabled
 * state and container and content colors go to BaseButton, which hosts a centered Text as its
 * content.
 */
package pl.welnolia.mtauron.composeUi.buttons

import androidx.compose.animation.animateColorAsState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme

@Composable
fun WelnoliaButtonSecondary(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    backgroundColor: Color = WelnoliaTheme.colors.colorWhite,
    borderColor: Color = WelnoliaTheme.colors.colorWhite,
    textStyle: TextStyle = WelnoliaTheme.typography.bold16,
    enabledColor: Color = WelnoliaTheme.colors.primary,
    disabledColor: Color = WelnoliaTheme.colors.colorDarkGrey,
    disabledContentColor: Color = WelnoliaTheme.colors.colorDarkGrey,
    contentColor: Color = WelnoliaTheme.colors.primary
) {
    // Reading .value in the Text below subscribes to this animation, so toggling enabled fades the
    // label instead of switching it at once. For example, enabled turning false moves the label
    // from enabledColor toward disabledColor.
    val textColor = animateColorAsState(if (enabled) enabledColor else disabledColor, label = "")

    // The fill stays backgroundColor when disabled; the border is contentColor while enabled and
    // disabledContentColor while disabled, so borderColor is not used.
    BaseButton(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        containerColor = backgroundColor,
        disabledContainerColor = backgroundColor,
        disabledContentColor = disabledContentColor,
        contentColor = contentColor
    ) {
        Text(
            text,
            color = textColor.value,
            style = textStyle,
            textAlign = TextAlign.Center
        )
    }
}
