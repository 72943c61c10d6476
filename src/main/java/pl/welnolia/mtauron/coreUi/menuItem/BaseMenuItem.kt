/*
 * Lays out one full-width menu row: an optional tinted icon, a label that takes all remaining
 * width, and a trailing composable from the caller, with fixed 20dp gaps between them. Null
 * padding, colour and text style fall back to theme or fixed values, and the selected flag changes
 * only the label colour.
 */
package pl.welnolia.mtauron.coreUi.menuItem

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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
fun BaseMenuItem(
    modifier: Modifier = Modifier,
    icon: DrawableResource? = null,
    value: String,
    trailingItem: @Composable () -> Unit,
    selected: Boolean = true,
    color: Color? = null,
    textStyle: TextStyle? = null,
    spacing: Dp? = null,
    compact: Boolean = false,
) {
    // Horizontal padding defaults to 28dp; vertical padding is 16dp when compact and 32dp
    // otherwise.
    val horizontalPadding = spacing ?: 28.dp
    val verticalPadding = if (compact) 16.dp else 32.dp
    Row(
        modifier =
        modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without an icon, both the icon and its spacer are left out, so the label starts right at
        // the padded edge.
        if (icon != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                tint = color ?: WelnoliaTheme.colors.primary,
            )
            Spacer(Modifier.width(20.dp))
        }
        // weight(1f) lets the label take up the free width and pushes the trailing item to the
        // row's end; unselected rows show the label in the light grey theme colour.
        Text(
            modifier = Modifier.weight(1f),
            text = value,
            style = textStyle ?: WelnoliaTheme.typography.regular18(),
            color = if (selected) WelnoliaTheme.colors.textColor else WelnoliaTheme.colors.colorLightGrey,
        )

        Spacer(Modifier.width(20.dp))
        trailingItem()
    }
}
