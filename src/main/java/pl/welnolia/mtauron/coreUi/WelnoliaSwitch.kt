/*
 * Shows a Material switch that does not handle taps itself; the surrounding box catches each tap
 * and reports the opposite of the current state.
 */
package pl.welnolia.mtauron.coreUi

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import pl.welnolia.mtauron.coreUi.extensions.noRippleClickable

@Composable
fun WelnoliaSwitch(
    checked: Boolean,
    enabled: Boolean = true,
    onCheckedChange: ((Boolean) -> Unit),
) {
    // The switch itself has no handler; clicks are caught by the surrounding box.
    Box(
        modifier = Modifier
            .noRippleClickable(enabled) {
                // Reports the negated value, so the caller must feed the new state back into
                // checked, or the switch keeps showing the old position.
                onCheckedChange.invoke(!checked)
            },
    ) {
        Switch(
            checked = checked,
            onCheckedChange = null,
            enabled = enabled,
        )
    }
}
