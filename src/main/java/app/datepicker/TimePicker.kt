/*
 * Shows a time picker dialog whose starting time is the selected DateTime rounded up to a
 * five-minute step, with TimePickerEffect snapping later minute edits. The confirm button is
 * enabled only while the picked time lies within the optional inclusive bounds.
 */
package app.datepicker

import android.text.format.DateFormat
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import org.joda.time.DateTime
import kotlin.math.ceil

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePicker(
    modifier: Modifier = Modifier,
    labelResId: Int?,
    onDismiss: () -> Unit,
    onTimeSelected: (DateTime) -> Unit,
    selected: DateTime?,
    minDate: DateTime?,
    maxDate: DateTime?
) {
    val context = LocalContext.current
    // Read once from the system 12/24-hour setting and not read again while this stays in
    // composition.
    val is24Hour = remember { DateFormat.is24HourFormat(context) }

    // Round the initial time up to the next multiple of five minutes
    val initialTime = remember(selected) {
        val roundedMinute = (ceil(selected!!.minuteOfHour.toDouble() / 5) * 5).toInt()
        // A minute above 55 rounds up to 60, so the time moves to :00 of the next hour. For
        // example, 23:58 becomes 00:00 of the following day, and confirmation later builds on that
        // date.
        if (roundedMinute >= 60) {
            selected.plusHours(1).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0)
        } else {
            selected.withMinuteOfHour(roundedMinute).withSecondOfMinute(0).withMillisOfSecond(0)
        }
    }

    val pickerState = rememberTimePickerState(
        initialHour = initialTime.hourOfDay,
        initialMinute = initialTime.minuteOfHour,
        is24Hour = is24Hour
    )

    // Runs for as long as this picker state stays in composition, and is cancelled when it leaves.
    LaunchedEffect(pickerState) {
        TimePickerEffect(pickerState)
    }

    val selectedTime by remember {
        derivedStateOf {
            initialTime.withHourOfDay(pickerState.hour).withMinuteOfHour(pickerState.minute)
        }
    }

    // Inclusive on both ends; a null bound means no limit on that side.
    val isAllowed = (minDate == null || selectedTime >= minDate) && (maxDate == null || selectedTime <= maxDate)

    BasicAlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier
    ) {
        // Receives initialTime rather than selectedTime, and on confirm rebuilds the result from
        // it plus the picker's hour and minute.
        TimePickerContent(
            labelResId = labelResId,
            pickerState = pickerState,
            onDismiss = onDismiss,
            selectedDateTime = initialTime,
            onDateTimeSelected = onTimeSelected,
            isAllowed = isAllowed
        )
    }
}
