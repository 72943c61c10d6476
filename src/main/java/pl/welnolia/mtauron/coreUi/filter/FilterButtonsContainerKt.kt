/*
 * Lays out filter content above the reset and save buttons in a column. The content box has weight
 * 1f, so it fills whatever height the buttons leave, and the buttons stay at the bottom.
 * disableOnBlank and both callbacks go straight to FilterButtons.
 */
package pl.welnolia.mtauron.coreUi.filter

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun FilterButtonsContainer(
    disableOnBlank: Boolean,
    onResetClick: () -> Unit,
    onSaveClick: () -> Unit,
    content: @Composable () -> Unit
) {
    Column {
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 24.dp),
        ) {
            content()
        }

        FilterButtons(
            disableOnBlank,
            onResetClick,
            onSaveClick,
        )
    }
}
