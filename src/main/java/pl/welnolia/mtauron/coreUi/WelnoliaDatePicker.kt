/*
 * Shows a labelled, bordered field with the formatted selected date, and tapping it opens a date
 * picker dialog. The dialog gets the selected, minimum and maximum dates converted to UTC
 * milliseconds. Its confirm callback closes the dialog and then hands the picked date to
 * onDateSelected. The field shows only the selectedDate argument, so the caller must keep the
 * picked date and pass it back for the text to change.
 */
package pl.welnolia.mtauron.coreUi

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kotlinx.datetime.LocalDateTime
import pl.welnolia.mtauron.core.extensions.toDateFormat
import pl.welnolia.mtauron.core.extensions.toMillisUtc
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaDatePickerDialog
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
fun WelnoliaDatePicker(
    label: String,
    selectedDate: LocalDateTime,
    modifier: Modifier = Modifier,
    minDate: LocalDateTime,
    maxDate: LocalDateTime,
    onDateSelected: (LocalDateTime) -> Unit
) {
    // Remembered so the open flag survives recomposition; it is local to this call, so a parent
    // cannot open or close the dialog.
    val isDatePickerOpen = remember { mutableStateOf(false) }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(label, style = WelnoliaTheme.typography.bold18())
        Spacer(modifier = Modifier.height(16.dp))
        // The click toggles the flag rather than setting it, and the border is applied before the
        // clip, so the outline is drawn outside the clipped area.
        Box(
            modifier = Modifier
                .clickable { isDatePickerOpen.value = !isDatePickerOpen.value }
                .border(
                    width = 1.dp,
                    color = WelnoliaTheme.colors.colorCloudy,
                    shape = RoundedCornerShape(3.dp)
                )
                .clip(RoundedCornerShape(3.dp))
                .fillMaxWidth()
                .padding(18.dp)
        ) {
            Text(
                text = selectedDate.toDateFormat(),
                style = WelnoliaTheme.typography.regular16()
            )
        }
    }
    // Emitted after the Column rather than inside it, so the dialog is not laid out as part of the
    // field.
    if (isDatePickerOpen.value) {
        WelnoliaDatePickerDialog(
            selectedDate = selectedDate.toMillisUtc(),
            maxDate = maxDate.toMillisUtc(),
            minDate = minDate.toMillisUtc(),
            onDismiss = { isDatePickerOpen.value = false },
        ) {
            // The flag is cleared before the callback runs, so the dialog closes whatever the
            // caller does with the date.
            isDatePickerOpen.value = false
            onDateSelected(it)
        }
    }
}
