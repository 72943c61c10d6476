/*
 * Renders an amount-range filter as a titled checkbox with two equal inputs for the lower and
 * upper bound. The checkbox is enabled only while a range object exists. Toggling it is routed
 * through onCheckedChange to the caller's clear or init callback. The raw field text and the range
 * object arrive separately, so the caller owns both and keeps them in step.
 */
package pl.welnolia.mtauron.composeUi.filter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.inputField.WelnoliaInputFieldValue
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.domain.model.AmountFromTo

@Composable
fun FilterCurrency(
    amountFromValue: String,
    amountToValue: String,
    amount: AmountFromTo?,
    onAmountFromChange: (String) -> Unit,
    onAmountToChange: (String) -> Unit,
    onClear: () -> Unit,
    onInit: () -> Unit,
) {

    val amounTitle = stringResource(R.string.paymentAmountText)
    // A null amount means no amount filter is active, and this value drives the checkbox state.
    val initial = amount != null

    FilterCheckbox(
        title = amounTitle,
        enabled = initial,
        onClick = remember(onClear, amount, onInit) {
            // Keyed on all three inputs so the lambda is rebuilt when amount changes; a cached
            // lambda would test a stale amount and could call onInit over an existing range.
            onCheckedChange(onClear, amount, onInit)
        },
        content = {
            Row {
                // Both columns take weight 1f, so the two fields split the row width equally
                // around the 12 dp gap.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = stringResource(R.string.fromColonText),
                        style = WelnoliaTheme.typography.bold18,
                    )
                    Spacer(
                        modifier = Modifier.height(16.dp)
                    )
                    // Shows the caller's text as given and reports every edit through
                    // onAmountFromChange; no conversion to a number happens here.
                    WelnoliaInputFieldValue(
                        value = amountFromValue,
                        onChange = onAmountFromChange,
                    )
                }

                Spacer(
                    modifier = Modifier.width(12.dp)
                )

                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = stringResource(R.string.toColonText),
                        style = WelnoliaTheme.typography.bold18,
                    )
                    Spacer(
                        modifier = Modifier.height(16.dp)
                    )
                    WelnoliaInputFieldValue(
                        value = amountToValue,
                        onChange = onAmountToChange,
                    )
                }
            }
        }
    )

}

// Unchecking clears the range; checking it while no range is set initialises one.
private fun onCheckedChange(
    onClear: () -> Unit,
    amount: AmountFromTo?,
    onInit: () -> Unit,
): (Boolean) -> Unit = { checked ->
    if (checked.not()) {
        onClear()
    } else {
        // When a range already exists, checking does nothing, so values already entered are kept.
        if (amount == null) {
            onInit()
        }
    }
}
