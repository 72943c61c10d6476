/*
 * Builds a collapsible filter section. A FilterRadioItem title row toggles it, the content expands
 * or collapses with animation while checked, and a divider ends the section whether it is open or
 * closed.
 */
package pl.welnolia.mtauron.coreUi.filter

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import pl.welnolia.mtauron.coreUi.WelnoliaDivider

@Composable
fun FilterCheckbox(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    Column {
        FilterRadioItem(
            title,
            checked,
        ) {
            // Reports the flipped value; the caller must pass it back as checked, because no
            // state is kept here.
            onCheckedChange(
                !checked,
            )
        }
        // The content leaves composition once the exit animation ends, so any state inside it is
        // lost when the section collapses.
        AnimatedVisibility(
            visible = checked,
        ) {
            Column {
                content()
                // The 14dp spacer is inside the animated column, so the gap above the divider
                // appears and disappears together with the content.
                Spacer(
                    Modifier.height(14.dp),
                )
            }
        }
        WelnoliaDivider()
    }
}
