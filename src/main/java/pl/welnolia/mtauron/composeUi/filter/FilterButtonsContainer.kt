/*
 * Stacks caller content above the filter buttons. The content box has weight 1f, so it fills the
 * column's leftover height and pushes the buttons to the bottom.
 */
package pl.welnolia.mtauron.composeUi.filter

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun FilterButtonsContainer(
    enabled: Boolean,
    onResetClick: () -> Unit,
    onSaveClick: () -> Unit,
    content: @Composable () -> Unit,
) = Column {
    Box(
        modifier = Modifier
            .weight(1f)
            .padding(horizontal = 24.dp),
    ) {
        content()
    }

    FilterButtons(
        enabled = enabled,
        onResetClick = onResetClick,
        onSaveClick = onSaveClick,
    )
}
