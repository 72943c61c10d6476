/*
 * Shows a Material 3 date picker dialog that only lets the user pick days within an inclusive
 * epoch-millis range, and returns the confirmed day as a LocalDateTime. The year list, the day
 * filter and the picker state are each remembered once. The confirm button reads that shared
 * state, and a private text button draws both actions.
 */
package pl.welnolia.mtauron.coreUi.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kotlinx.datetime.LocalDateTime

import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.cancel
import mtauron.composeapp.generated.resources.confirm

import pl.welnolia.mtauron.core.extensions.toLocalDateTime
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

import org.jetbrains.compose.resources.stringResource

/**
 * Material 3 [DatePickerDialog] that only allows dates between [minDate] and [maxDate].
 *
 * @param selectedDate Initially selected date in epoch millis (UTC)
 * @param minDate      Earliest selectable date in epoch millis (UTC)
 * @param maxDate      Latest selectable date in epoch millis (UTC)
 * @param onDismiss    Called when the dialog should be dismissed (Cancel)
 * @param onDateSelected Called with the chosen date on Confirm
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
    // A keyless remember computes this once, so later minDate or maxDate values are ignored. For
    // example, a minDate in 2023 and a maxDate in 2025 give the picker the years 2023..2025.
    val selectableYearRange = remember {
        minDate.toLocalDateTime().year..maxDate.toLocalDateTime().year
    }

    // A day passes only when its UTC millis lie inside minDate..maxDate, with both ends included.
    // Every year passes here because yearRange already limits which years are listed.
    val selectableDates = remember {
        object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long): Boolean =
                utcTimeMillis in minDate..maxDate

            override fun isSelectableYear(year: Int): Boolean = true
        }
    }

    // Keeps the current selection across recompositions. selectedDate only seeds it, so a later
    // selectedDate does not move the selection.
    val datePickerState =
        rememberDatePickerState(
            initialSelectedDateMillis = selectedDate,
            yearRange = selectableYearRange,
            selectableDates = selectableDates,
        )

    // Confirm is disabled while nothing is selected, which keeps the requireNotNull in its click
    // handler from failing.
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            DatePickerButton(stringResource(Res.string.confirm), datePickerState.selectedDateMillis != null) {
                // Nothing here calls onDismiss after confirming, so closing the dialog is left to
                // the onDateSelected caller.
                onDateSelected(requireNotNull(datePickerState.selectedDateMillis).toLocalDateTime())
            }
        },
        dismissButton = {
            DatePickerButton(stringResource(Res.string.cancel), onClick = onDismiss)
        },
        colors =
            DatePickerDefaults.colors(
                containerColor = WelnoliaTheme.colors.colorWhite,
            ),
    ) {
        // Uses the same white as the dialog container, so the picker blends into it.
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
 * Label-only action whose text is uppercased. Taps are ignored while enabled is false, and the tap
 * target is at least 40dp tall with 10dp padding.
 */
@Composable
private fun DatePickerButton(
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = text.uppercase(),
            modifier =
                Modifier
                    .clickable(enabled = enabled, onClick = onClick)
                    .heightIn(min = 40.dp)
                    .padding(10.dp),
            color = WelnoliaTheme.colors.primary,
        )

        Spacer(modifier = Modifier.height(4.dp))
    }
}
