/*
 * Shows a Material 3 date picker dialog seeded from a Joda DateTime and limited by a
 * SelectableDateRange built from optional min and max bounds. Picker state and a has-selection
 * flag go to DatePickerContent for the confirm slot. millisToDateTime turns picker millis into a
 * DateTime at whole-day granularity.
 */
package app.datepicker

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.searchparking.theme.Radius
import app.searchparking.theme.SemanticColors
import org.joda.time.DateTime
import org.joda.time.chrono.ISOChronology

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePicker(
    modifier: Modifier = Modifier,
    labelResId: Int?,
    onDismiss: () -> Unit,
    onDateSelected: (DateTime) -> Unit,
    selected: DateTime?,
    minDate: DateTime?,
    maxDate: DateTime?
) {
    // Rebuilt only when minDate or maxDate changes, so the same range object is kept across other
    // recompositions.
    val selectableDateRange = remember(minDate, maxDate) {
        SelectableDateRange(
            minDate, maxDate
        )
    }

    // selected must not be null here, because the !! throws otherwise.
    val state = rememberDatePickerState(
        initialSelectedDateMillis = selected!!.millis,
        selectableDates = selectableDateRange
    )

    // True whenever the picker holds a selection; passed along with the state to the confirm
    // button content.
    val hasValidatedTimeInRange = remember {
        derivedStateOf { state.selectedDateMillis != null }
    }

    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = { DatePickerContent(state, onDateSelected, hasValidatedTimeInRange)() },
        modifier = modifier,
        dismissButton = { TextButton(onClick = onDismiss, content = CancelTextLambda()) },
        shape = RoundedCornerShape(Radius.dialog),
        colors = DatePickerDefaults.colors(containerColor = SemanticColors.dialogBackgroundColor)
    ) {
        DatePickerDialogContent(state, labelResId)()
    }
}

fun millisToDateTime(millis: Long): DateTime {
    // Integer division drops any part of a day. For example, 3 days plus 5000 ms gives days = 3,
    // so the result is midnight of 1970-01-04 in the chronology's default zone.
    val days = millis / (1000 * 60 * 60 * 24)
    return DateTime(1970, 1, 1, 0, 0, ISOChronology.getInstance())
        .plusDays(days.toInt())
}
