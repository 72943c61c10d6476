/*
 * Builds a clickable navigation row by wrapping BaseMenuItem in a WelnoliaCard and passing a
 * rotated arrow icon as its trailing item. The selected flag goes three ways at once: to the
 * card's enabled parameter, to BaseMenuItem for the label colour, and into the choice of arrow
 * tint, primary when selected and cloudy otherwise.
 */
package pl.welnolia.mtauron.coreUi.menuItem

import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import pl.welnolia.mtauron.coreUi.WelnoliaCard
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import app.resources.DrawableResources

@Composable
fun WelnoliaMenuItemNavigation(
    text: String,
    icon: DrawableResource? = null,
    selected: Boolean = true,
    bordered: Boolean = false,
    color: Color? = null,
    cardSpacing: Dp? = null,
    textStyle: TextStyle? = null,
    spacing: Dp? = null,
    onClick: () -> Unit,
) {
    // The card is enabled only when selected; cardSpacing pads around it. The bordered flag only
    // switches the item to compact vertical padding.
    WelnoliaCard(
        modifier = Modifier.padding(cardSpacing ?: 0.dp),
        enabled = selected,
        onClick = onClick,
    ) {
        // Icon, color, textStyle and spacing pass through unchanged, so BaseMenuItem's own
        // fallbacks apply when they are null; the trailing arrow reuses the bottom drawable turned
        // by 270 degrees.
        BaseMenuItem(
            icon = icon,
            selected = selected,
            value = text,
            color = color,
            textStyle = textStyle,
            spacing = spacing,
            compact = bordered,
            trailingItem = {
                Icon(
                    modifier =
                    Modifier.rotate(270f),
                    painter = painterResource(DrawableResources.bottom),
                    contentDescription = null,
                    tint = if (selected) WelnoliaTheme.colors.primary else WelnoliaTheme.colors.colorCloudy,
                )
            },
        )
    }
}
