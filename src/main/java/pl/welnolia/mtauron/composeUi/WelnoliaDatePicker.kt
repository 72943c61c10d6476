/*
 * Shows a labelled, bordered field with the selected date and opens a date picker dialog when the
 * field is tapped. A remembered boolean records whether the dialog is open: tapping the field
 * toggles it, and dismissing or picking a date closes it. The dialog receives the dates as UTC
 * milliseconds. The chosen date goes back to the caller through onDateSelected, so the shown value
 * changes only when the caller passes a new selectedDate.
 */
package pl.welnolia.mtauron.composeUi

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import java.time.LocalDateTime

import pl.welnolia.mtauron.composeUi.dialogs.WelnoliaDatePickerDialog
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.core.extensions.toDateFormat
import pl.welnolia.mtauron.core.extensions.toMillisUtc

@Composable
fun WelnoliaDatePicker(
    label: String,
    selectedDate: LocalDateTime,
    modifier: Modifier = Modifier,
    minDate: LocalDateTime = LocalDateTime.MIN,
    maxDate: LocalDateTime = LocalDateTime.MAX,
    onDateSelected: (LocalDateTime) -> Unit,
) {

    // remember, not rememberSaveable, so the open state survives recomposition but is reset on
    // configuration changes.
    val expandedState = remember { mutableStateOf(false) }
    fun toggleDatePicker() {
        expandedState.value = !expandedState.value
    }
    fun dismissDatePicker() {
        expandedState.value = false
    }
    // Closes the dialog before reporting the date, so it is gone on the next recomposition
    // whatever the callback does.
    fun dateSelected(selectedDate: LocalDateTime) {
        expandedState.value = false
        onDateSelected(selectedDate)
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = label,
            style = WelnoliaTheme.typography.bold18
        )
        Spacer(modifier = Modifier.height(16.dp))

        Box(
            modifier = Modifier
                .clickable {
                    toggleDatePicker()
                }
                .border(1.dp, WelnoliaTheme.colors.colorCloudy, RoundedCornerShape(3.dp))
                .clip(RoundedCornerShape(3.dp))
                .fillMaxWidth()
                .padding(18.dp)
        ) {
            Text(
                text = selectedDate.toDateFormat(),
                style = WelnoliaTheme.typography.regular16
            )
        }
    }
    // The dialog is emitted after the Column rather than inside it, and only while the flag is
    // true.
    if (expandedState.value) {
        WelnoliaDatePickerDialog(
            currentDate = selectedDate.toMillisUtc(),
            minDate = minDate.toMillisUtc(),
            maxDate = maxDate.toMillisUtc(),
            onDismiss = { dismissDatePicker() }
        ) {
            dateSelected(it)
        }
    }

}
