/*
 * Renders a menu row whose trailing element is a WelnoliaSwitch, inside a card that gets no
 * onClick. The caller owns the checked state and receives toggles through onCheckChanged.
 */
package pl.welnolia.mtauron.composeUi.menuItem

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

import pl.welnolia.mtauron.composeUi.WelnoliaCard
import pl.welnolia.mtauron.composeUi.WelnoliaSwitch

@Composable
fun WelnoliaMenuItemSwitch(
    value: String,
    checked: Boolean,
    enabled: Boolean = true,
    cardModifier: Dp? = null,
    onCheckChanged: ((Boolean) -> Unit),
) {
    WelnoliaCard(
        padding = cardModifier,
    ) {
        // Only value and the trailing switch are passed, so BaseMenuItem uses its defaults for
        // everything else.
        BaseMenuItem(
            value = value,
            trailingItem = {
                WelnoliaSwitch(
                    checked = checked,
                    isEnabled = enabled,
                    onCheckedChange = onCheckChanged,
                )
            },
        )
    }
}
