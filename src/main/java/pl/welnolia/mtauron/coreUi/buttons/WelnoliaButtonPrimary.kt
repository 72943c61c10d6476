/*
 * Wraps BaseButton around one centered white text label, using theme colors and a default bold 16
 * style.
 */
package pl.welnolia.mtauron.coreUi.buttons

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
fun WelnoliaButtonPrimary(
  modifier: Modifier = Modifier,
  text: String,
  onClick: () -> Unit,
  enabled: Boolean = true,
  textStyle: TextStyle = WelnoliaTheme.typography.bold16(),
  backgroundColor: Color = WelnoliaTheme.colors.primary,
) {
  // While enabled, the fill is always theme primary, and the backgroundColor parameter only
  // reaches disabledContentColor, which is the border color. When disabled, the fill and border
  // are both dark grey.
  BaseButton(
    modifier,
    enabled = enabled,
    onClick = onClick,
    backgroundColor = WelnoliaTheme.colors.primary,
    contentColor = WelnoliaTheme.colors.colorDarkGrey,
    disabledContentColor = backgroundColor,
  ) {
    Text(
        text = text,
        color = WelnoliaTheme.colors.colorWhite,
        style = textStyle,
        textAlign = TextAlign.Center,
      )
    }
}
