/*
 * Shows a titled radio item that toggles a filter section. When it is enabled, the section content
 * animates in, and a divider always closes the block.
 */
package pl.welnolia.mtauron.composeUi.filter

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.composeUi.WelnoliaDivider

@Composable
fun FilterCheckbox(
    title: String,
    enabled: Boolean,
    onClick: (Boolean) -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) = Column {
    // Remembered per enabled and onClick, so the item receives a stable lambda. It reports the
    // flipped state: tapping while enabled sends false.
    val onCheckedChange = remember(enabled, onClick) {
        {
            onClick(!enabled)
        }
    }

    FilterRadioItem(
        text = title,
        isChecked = enabled,
        onClick = onCheckedChange,
    )

    AnimatedVisibility(
        visible = enabled,
    ) {
        Column {
            content()

            Spacer(modifier = Modifier.height(14.dp))
        }
    }

    WelnoliaDivider()
}
