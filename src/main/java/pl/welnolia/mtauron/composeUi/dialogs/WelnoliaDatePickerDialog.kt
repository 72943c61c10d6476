/*
 * Shows a Material 3 date picker limited to the window between two epoch-millisecond timestamps
 * and reports the confirmed day as a LocalDateTime. The year range and the selectable-day rule are
 * built once from minDate and maxDate and passed into the picker state. The confirm button reads
 * that state, and one private text button renders both actions.
 */
package pl.welnolia.mtauron.composeUi.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import java.time.LocalDateTime

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.core.extensions.toLocalDateTime

/**
 * Confirming does not call onDismiss, so the caller closes the dialog in onDateSelected if it
 * should disappear.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WelnoliaDatePickerDialog(
    selectedDate: Long,
    minDate: Long,
    maxDate: Long,
    onDismiss: () -> Unit,
    onDateSelected: (LocalDateTime) -> Unit,
) {
    // get only year from timestamp
    val yearRange = remember {
        // Remembered with no keys, so later changes to minDate or maxDate are ignored while this
        // stays composed; bounds in 2020 and 2024 give 2020..2024.
        minDate
            .toLocalDateTime()
            .year..maxDate
            .toLocalDateTime()
            .year
    }

    val selectableDateRange = remember {
        object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                // Both bounds are inclusive and, like yearRange, are captured on first
                // composition.
                return utcTimeMillis in minDate..maxDate
            }

            override fun isSelectableYear(year: Int): Boolean {
                // Every year passes here, but the year list is still limited by the yearRange
                // given to the state.
                return true
            }
        }
    }

    // The state is remembered, so selectedDate only sets the first highlighted day and a new value
    // later does not move it.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = selectedDate,
        yearRange = yearRange,
        selectableDates = selectableDateRange,
    )

    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            DatePickerButton(
                text = stringResource(R.string.okText),
                enabled = datePickerState.selectedDateMillis != null,
            ) {
                // requireNotNull depends on the enabled check above and would throw if this ran
                // with no day chosen.
                onDateSelected(requireNotNull(datePickerState.selectedDateMillis).toLocalDateTime())
            }
        },
        dismissButton = {
            DatePickerButton(
                text = stringResource(R.string.cancelButtonText),
                onClick = onDismiss,
            )
        },
        colors = DatePickerDefaults.colors(
            containerColor =
                WelnoliaTheme.colors.colorWhite,
        ),
    ) {
        Surface(
            color = WelnoliaTheme.colors.colorWhite,
        ) {
            DatePicker(
                state = datePickerState,
            )
        }
    }
}

/**
 * When enabled is false, clicks are ignored but the label keeps the same color.
 */
@Composable
private fun DatePickerButton(
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    Column {
        Text(
            modifier = Modifier
                .clickable(
                    enabled = enabled,
                    onClick = onClick,
                )
                .heightIn(min = 40.dp)
                .padding(10.dp),
            color = WelnoliaTheme.colors.primary,
            text = text.uppercase(),
        )
        // Adds 4.dp below the label, giving the button row an extra bottom gap.
        Spacer(Modifier.height(4.dp))
    }
}
