package pl.welnolia.mtauron.composeUi

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import pl.welnolia.mtauron.composeUi.extensions.noRippleClickable

/**
 * Stateless: the caller owns checked and must pass the new value back, or the switch will not
 * appear to change.
 */
@Composable
internal fun WelnoliaSwitch(
    checked: Boolean,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit
) {
    // The lambda sends the inverse of the current checked value, so one click always produces
    // exactly one toggle request.
    Box(
        modifier = Modifier
            .noRippleClickable(enabled) { onCheckedChange(!checked) } // Handle clicks here
    ) {
        // The switch itself takes no clicks; the surrounding box toggles the state
        Switch(
            checked = checked,
            onCheckedChange = null,
            enabled = enabled
        )
    }
}
