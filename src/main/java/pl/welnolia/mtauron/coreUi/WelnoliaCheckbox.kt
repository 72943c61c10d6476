/*
 * Draws a themed checkbox with an optional label to its left, in one vertically centred row. The
 * checked state stays with the caller: the checkbox only reports taps through onCheckChanged, so
 * the caller must pass the new value back in as checked for the box to change.
 */
package pl.welnolia.mtauron.coreUi

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
fun WelnoliaCheckbox(
    checked: Boolean,
    onCheckChanged: (checked: Boolean) -> Unit,
    label: String? = null,
    enabled: Boolean = true
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        label?.let {
            // Weight with fill = false lets a long label shrink and wrap inside the row instead of
            // pushing the checkbox out of view, while a short label keeps only its own width.
            Text(text = label, modifier = Modifier.weight(1f, fill = false), style = WelnoliaTheme.typography.regular12())
            Spacer(modifier = Modifier.width(12.dp))
        }
        // No minimum touch target, so the checkbox keeps its own 22.dp size
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckChanged,
                modifier = Modifier
                    .border(1.dp, WelnoliaTheme.colors.colorLightGrey, RoundedCornerShape(3))
                    .size(22.dp),
                enabled = enabled,
                colors = CheckboxDefaults.colors().copy(
                    checkedCheckmarkColor = if (enabled) {
                        WelnoliaTheme.colors.primary
                    } else {
                        WelnoliaTheme.colors.colorLightGrey
                    },
                    uncheckedCheckmarkColor = Color.White,
                    checkedBoxColor = Color.White,
                    uncheckedBoxColor = Color.White,
                    disabledCheckedBoxColor = Color.White,
                    disabledUncheckedBoxColor = Color.White,
                    disabledIndeterminateBoxColor = Color.LightGray,
                    checkedBorderColor = Color.White,
                    uncheckedBorderColor = Color.White,
                    disabledBorderColor = Color.White,
                    disabledUncheckedBorderColor = Color.White,
                    disabledIndeterminateBorderColor = Color.LightGray
                )
            )
        }
    }
}
