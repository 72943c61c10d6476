/*
 * Draws a full-width menu row with an optional tinted icon, a text label that takes the free
 * width, then content supplied by the caller. Padding, tint and text style fall back to fixed
 * values or theme values when their parameters are null.
 */
package pl.welnolia.mtauron.composeUi.menuItem

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme

@Composable
fun BaseMenuItem(
    modifier: Modifier = Modifier,
    icon: Int? = null,
    value: String,
    trailingItem: @Composable () -> Unit,
    isEnabled: Boolean = true,
    iconTint: Color? = null,
    textStyle: TextStyle? = null,
    horizontalPadding: Dp? = null,
    isCompact: Boolean = false,
) {
  Row(
      modifier =
          modifier
              .fillMaxWidth()
              .padding(horizontal = horizontalPadding ?: 28.dp, vertical = if (isCompact) 16.dp else 32.dp),
      verticalAlignment = Alignment.CenterVertically) {
        // When icon is null, both the icon and its 20 dp spacer are left out, so the text starts
        // right at the padding edge.
        icon?.let {
          Icon(
            painter = painterResource(icon),
              contentDescription = null,
              tint = iconTint ?: WelnoliaTheme.colors.primary
          )
          Spacer(Modifier.width(20.dp))
        }
        Text(
            text = value,
            modifier = Modifier.weight(1f),
            color = if (isEnabled) WelnoliaTheme.colors.textColor else WelnoliaTheme.colors.colorLightGrey,
            style = textStyle ?: WelnoliaTheme.typography.regular18
        )
        Spacer(Modifier.width(20.dp))
        trailingItem()
      }
}
