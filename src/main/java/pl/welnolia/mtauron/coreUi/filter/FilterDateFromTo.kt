/*
 * Renders a date range filter whose checkbox state follows whether the DateFromTo is non-null, and
 * shows two date pickers only while a range exists. Every edit goes through onDateChange: null
 * clears the filter, and each picker sends a copy of the range with one end replaced.
 */
package pl.welnolia.mtauron.coreUi.filter

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.datetime.LocalDateTime
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.core.extensions.minusYears
import pl.welnolia.mtauron.core.extensions.now
import pl.welnolia.mtauron.coreUi.WelnoliaDatePicker
import pl.welnolia.mtauron.domain.model.DateFromTo
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.from
import mtauron.composeapp.generated.resources.to

@Composable
fun FilterDateFromTo(
    to: DateFromTo?,
    onDateChange: (DateFromTo?) -> Unit,
    title: String,
) {
    FilterCheckbox(
        title = title,
        checked = to != null,
        onCheckedChange = { if (!it) onDateChange(null) else if (to == null) onDateChange(DateFromTo.MINUS_ONE_YEARS_TO_NOW) },
    ) {
        if (to != null) {
            Row {
                // This picker gets now minus three years and the current to date, while the one
                // below gets the current from date and now. Each picker therefore receives the
                // other end of the range.
                WelnoliaDatePicker(
                    stringResource(Res.string.from),
                    to.from,
                    Modifier.weight(1f),
                    LocalDateTime.now().minusYears(3),
                    to.to,
                ) { onDateChange(to.copy(from = it)) }
                Spacer(modifier = Modifier.width(12.dp))
                WelnoliaDatePicker(
                    stringResource(Res.string.to),
                    to.to,
                    Modifier.weight(1f),
                    to.from,
                    LocalDateTime.now(),
                ) { onDateChange(to.copy(to = it)) }
            }
        }
    }
}
