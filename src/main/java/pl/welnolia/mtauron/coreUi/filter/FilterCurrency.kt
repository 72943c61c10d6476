/*
 * Builds the amount filter section: a FilterCheckbox whose checked state follows whether
 * amountFrom is non-null. It wraps two equal-width columns, each pairing a bold label with an
 * input field. The fields show amountFromValue and amountToValue rather than amountFrom, so the
 * caller owns both the raw strings and the range object and must keep them consistent through the
 * change, clear and init callbacks.
 */
package pl.welnolia.mtauron.coreUi.filter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.inputField.WelnoliaInputFieldValue
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.domain.model.AmountFromTo
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.amount
import mtauron.composeapp.generated.resources.from
import mtauron.composeapp.generated.resources.to

@Composable
fun FilterCurrency(
    amountFromValue: String,
    amountToValue: String,
    amountFrom: AmountFromTo?,
    onAmountFromChange: (String) -> Unit,
    onAmountToChange: (String) -> Unit,
    onClear: () -> Unit,
    onInit: () -> Unit,
) {
    FilterCheckbox(
        title = stringResource(Res.string.amount),
        checked = amountFrom != null,
        onCheckedChange = { if (!it) onClear() else if (amountFrom == null) onInit() },
    ) {
        Row {
            // Both columns take weight 1f, so they split the width left after the 12dp gap evenly.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(Res.string.from),
                    style = WelnoliaTheme.typography.bold18(),
                )
                Spacer(modifier = Modifier.height(16.dp))
                WelnoliaInputFieldValue(
                    value = amountFromValue,
                    onChange = onAmountFromChange,
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(Res.string.to),
                    style = WelnoliaTheme.typography.bold18(),
                )
                Spacer(modifier = Modifier.height(16.dp))
                WelnoliaInputFieldValue(
                    value = amountToValue,
                    onChange = onAmountToChange,
                )
            }
        }
    }
}
