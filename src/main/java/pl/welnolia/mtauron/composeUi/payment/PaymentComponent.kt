/*
 * Draws a white card with the amount to pay on the left and, on the right, a pay button above a
 * "pay for all" checkbox. It keeps no state of its own. Every shown value and enabled flag comes
 * from the caller, and taps go back out through onPayButtonClick and onPayAllCheckboxChange, so
 * the checkbox only changes once the caller passes a new isPayAllSelected.
 */
package pl.welnolia.mtauron.composeUi.payment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaCard
import pl.welnolia.mtauron.composeUi.WelnoliaCheckbox
import pl.welnolia.mtauron.composeUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import resources.resolveString

@Composable
@Suppress("LongParameterList")
fun PaymentComponent(
    isPayAllSelected: Boolean,
    value: String,
    isButtonEnabled: Boolean,
    onPayButtonClick: () -> Unit,
    isAnyOverdue: Boolean,
    checkBoxEnabled: Boolean,
    onPayAllCheckboxChange: (Boolean) -> Unit,
) {
    // zIndex(3f) draws the card above siblings in the same parent that have a lower z-index, so it
    // stays on top where they overlap.
    WelnoliaCard(
        modifier = Modifier.zIndex(3f),
        color = Color.White,
    ) {
        Row(
            Modifier.padding(horizontal = 28.dp, vertical = 18.dp),
        ) {
            Column {
                Text(
                    text = resolveString(R.string.toPayText),
                    style = WelnoliaTheme.typography.bold14,
                )

                // The amount string is shown exactly as given, with no formatting here. It is red
                // when isAnyOverdue is true and the primary colour otherwise.
                Text(
                    text = value,
                    style = WelnoliaTheme.typography.bold24,
                    color = if (isAnyOverdue) WelnoliaTheme.colors.red else WelnoliaTheme.colors.primary,
                )
            }
            // The weight takes all the width the row has left over, which pushes the button column
            // to the right edge.
            Spacer(Modifier.weight(1f))
            // End alignment lines the checkbox row up with the right edge of the fixed 100 by 42
            // dp button.
            Column(horizontalAlignment = Alignment.End) {
                // The button and the checkbox each have their own enabled flag, so the button can
                // be disabled while the checkbox still works.
                WelnoliaButtonPrimary(
                    modifier = Modifier.width(100.dp).height(42.dp),
                    text = resolveString(R.string.paymentButtonText),
                    onClick = onPayButtonClick,
                    enabled = isButtonEnabled,
                    textStyle = WelnoliaTheme.typography.semiBold14,
                )
                Spacer(Modifier.height(12.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    WelnoliaCheckbox(
                        checked = isPayAllSelected,
                        onCheckedChange = onPayAllCheckboxChange,
                        text = resolveString(R.string.payForAllCheckboxText),
                        enabled = checkBoxEnabled,
                    )
                }
            }
        }
    }
}
