package pl.welnolia.mtauron.coreUi.menuItem

import androidx.compose.runtime.Composable
import pl.welnolia.mtauron.coreUi.WelnoliaCard
import pl.welnolia.mtauron.coreUi.WelnoliaSwitch
import androidx.compose.ui.unit.Dp

@Composable
fun WelnoliaMenuItemSwitch(
    title: String,
    checked: Boolean,
    enabled: Boolean = true,
    elevation: Dp? = null,
    onCheckedChange: (Boolean) -> Unit
) {
    // Only the trailing switch receives enabled and onCheckedChange. The card and the label take
    // neither, so disabling leaves the text unchanged.
    WelnoliaCard(elevation = elevation) {
        BaseMenuItem(
            value = title,
            trailingItem = {
                WelnoliaSwitch(
                    checked = checked,
                    enabled = enabled,
                    onCheckedChange = onCheckedChange
                )
            }
        )
    }
}
