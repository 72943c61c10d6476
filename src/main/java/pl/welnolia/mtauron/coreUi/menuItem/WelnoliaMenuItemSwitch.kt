package pl.welnolia.mtauron.coreUi.menuItem

import androidx.compose.runtime.Composable
import pl.welnolia.mtauron.coreUi.WelnoliaCard
import pl.welnolia.mtauron.coreUi.WelnoliaSwitch
import q0.f_2

@Composable
fun WelnoliaMenuItemSwitch(
    value: String,
    checked: Boolean,
    enabled: Boolean = true,
    elevation: f_2? = null,
    onCheckChanged: (Boolean) -> Unit
) {
    // Only the trailing switch receives enabled and onCheckChanged. The card and the label take
    // neither, so disabling leaves the text unchanged.
    WelnoliaCard(elevation = elevation) {
        BaseMenuItem(
            value = value,
            trailing = {
                WelnoliaSwitch(
                    checked = checked,
                    enabled = enabled,
                    onCheckedChange = onCheckChanged
                )
            }
        )
    }
}
