/*
 * Renders a date-range filter as a titled checkbox that shows start and end pickers while a
 * DateFromTo is present. Unchecking sets the range to null, and checking from empty seeds the last
 * year. Each picker's callback copies the current range with only its own end replaced and passes
 * the result to onDateChange, the only output. The caller therefore owns the state, and the
 * pickers redraw from it.
 */
package pl.welnolia.mtauron.composeUi.filter

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import java.time.LocalDateTime

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaDatePicker
import pl.welnolia.mtauron.domain.model.DateFromTo

@Composable
fun FilterDateFromTo(
    dateFromTo: DateFromTo?,
    onDateChange: (DateFromTo?) -> Unit,
    title: String
) {
    val initial = dateFromTo != null

    FilterCheckbox(
        text = title,
        initialState = initial,
        onCheckedChange = remember(onDateChange, dateFromTo) {
            onCheckedChange(onDateChange, dateFromTo)
        },
        content = {
            dateFromTo ?: return@FilterCheckbox

            Row {
                // The start picker gets three years before now and the current end; the end picker
                // gets the current start and now, with now read at each composition.
                WelnoliaDatePicker(
                    stringResource(R.string.fromColonText),
                    dateFromTo.from,
                    Modifier.weight(1f),
                    LocalDateTime.now().minusYears(3),
                    dateFromTo.to,
                    remember(onDateChange, dateFromTo) {
                        // Remembered per range so the copy starts from the latest value; for
                        // example, with a range of Jan–Jun, picking Mar as the start yields
                        // Mar–Jun.
                        onFromDateChanged(onDateChange, dateFromTo)
                    },
                )

                Spacer(
                    modifier = Modifier.width(12.dp)
                )

                WelnoliaDatePicker(
                    stringResource(R.string.toColonText),
                    dateFromTo.to,
                    Modifier.weight(1f),
                    dateFromTo.from,
                    LocalDateTime.now(),
                    remember(onDateChange, dateFromTo) {
                        onToDateChanged(onDateChange, dateFromTo)
                    },
                )

            }
        }
    )
}

// Unchecking clears the range; checking it while no range is set starts with the last year.
private fun onCheckedChange(
    onDateChange: (DateFromTo?) -> Unit,
    dateFromTo: DateFromTo?,
): (Boolean) -> Unit = { checked ->
    if (checked.not()) {
        onDateChange(null)
    } else {
        if (dateFromTo == null) {
            onDateChange(DateFromTo.MINUS_ONE_YEARS_TO_NOW)
        }
    }
}

private fun onFromDateChanged(
    onDateChange: (DateFromTo?) -> Unit,
    dateFromTo: DateFromTo,
): (LocalDateTime) -> Unit = {
    onDateChange(dateFromTo.copy(from = it))
}

/**
 * Mirror of onFromDateChanged: only the end changes, and the start is copied as it is.
 */
private fun onToDateChanged(
    onDateChange: (DateFromTo?) -> Unit,
    dateFromTo: DateFromTo,
): (LocalDateTime) -> Unit = {
    onDateChange(dateFromTo.copy(to = it))
}
