/*
 * Wraps BaseButton into a text-only button with the theme's primary fill and a centered white
 * title, set in bold16 by default.
 */
package pl.welnolia.mtauron.composeUi.buttons

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme

@Composable
fun WelnoliaButtonPrimary(
    modifier: Modifier,
    title: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    textStyle: TextStyle = WelnoliaTheme.typography.bold16,
    containerColor: Color = WelnoliaTheme.colors.primary
) {
    // When disabled, the fill and border both animate to dark grey, because disabledContentColor
    // defaults to the disabled fill. The containerColor argument only sets the border color while
    // enabled, and the title stays white.
    BaseButton(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        containerColor = WelnoliaTheme.colors.primary,
        disabledContainerColor = WelnoliaTheme.colors.colorDarkGrey,
        contentColor = containerColor,
        content = {
            Text(
                title,
                color = WelnoliaTheme.colors.colorWhite,
                textAlign = TextAlign.Center,
                style = textStyle,
            )
        }
    )
}
