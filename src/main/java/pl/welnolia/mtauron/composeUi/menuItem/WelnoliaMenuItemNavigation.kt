/*
 * Renders a tappable menu row inside a WelnoliaCard, with BaseMenuItem showing the label and
 * optional leading drawable, and the icon_more drawable as the trailing element. The card receives
 * onClick. isEnabled goes to the card, to BaseMenuItem and to the trailing icon's tint. The
 * remaining optional styling values are forwarded unchanged to BaseMenuItem or the card.
 */
package pl.welnolia.mtauron.composeUi.menuItem

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaCard
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme

@Composable
fun WelnoliaMenuItemNavigation(
    value: String,
    @DrawableRes image: Int? = null,
    isEnabled: Boolean = true,
    isSmall: Boolean = false,
    leadingIconColor: Color? = null,
    cardModifier: Dp? = null,
    textStyle: TextStyle? = null,
    horizontalPadding: Dp? = null,
    onClick: () -> Unit
) {
    // The row content is built as a lambda here and only invoked inside the card's content slot
    // below.
    val composable: @Composable () -> Unit = {
        BaseMenuItem(
            icon = image,
            value = value,
            trailingItem = {
                Icon(
                    painter = painterResource(R.drawable.icon_more),
                    contentDescription = null,
                    modifier = Modifier.rotate(270f),
                    tint = when {
                        // Enabled rows tint the arrow with primary, disabled rows with
                        // colorCloudy.
                        isEnabled -> WelnoliaTheme.colors.primary
                        else -> WelnoliaTheme.colors.colorCloudy
                    },
                )
            },
            isEnabled = isEnabled,
            iconTint = leadingIconColor,
            textStyle = textStyle,
            horizontalPadding = horizontalPadding,
            isCompact = isSmall,
        )
    }

    WelnoliaCard(
        Modifier,
        onClick = onClick,
        padding = cardModifier,
        enabled = isEnabled,
    ) {
        composable()
    }
}
