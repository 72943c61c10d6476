/*
 * Draws a secondary-style button by passing BaseButton a centred Text as its content. The text
 * colour is animated, so changing enabled moves the colour gradually between textColor and
 * textColorDisable rather than switching it at once. Every default comes from WelnoliaTheme.
 */
package pl.welnolia.mtauron.coreUi.buttons

import androidx.compose.animation.animateColorAsState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

/**
 * Both color and backgroundColor default to colorWhite, so by default the fill and the content
 * colour are the same. textColorDisable and borderColor both default to colorDarkGrey.
 */
@Composable
fun WelnoliaButtonSecondary(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    color: Color = WelnoliaTheme.colors.colorWhite,
    backgroundColor: Color = WelnoliaTheme.colors.colorWhite,
    textStyle: TextStyle = WelnoliaTheme.typography.bold16(),
    textColor: Color = WelnoliaTheme.colors.primary,
    textColorDisable: Color = WelnoliaTheme.colors.colorDarkGrey,
    borderColor: Color = WelnoliaTheme.colors.colorDarkGrey,
    rippleColor: Color = WelnoliaTheme.colors.primary,
) {
    // Text color animates between the enabled and disabled variants
    val animatedTextColor by animateColorAsState(
        targetValue = if (enabled) {
            // The target changes when enabled changes between recompositions, and the animated
            // value then moves from its current colour toward it.
            textColor
        } else {
            // This is the target while disabled. The empty label only affects how the animation is
            // named in tooling.
            textColorDisable
        },
        label = ""
    )
    // `color` is passed as the fill and `backgroundColor` as the content color; borderColor is the
    // border while enabled. rippleColor is not used.
    BaseButton(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        backgroundColor = color,
        contentColor = backgroundColor,
        disabledContentColor = borderColor,
        content = {
            Text(
                text = text,
                color = animatedTextColor,
                textAlign = TextAlign.Center,
                style = textStyle
            )
        }
    )
}
