/*
 * Shows date and/or time buttons, chosen by mode, that open a date picker or a time picker over
 * one shared date state. The state starts from selectedDateTime rounded up to five minutes;
 * visibleState controls the date picker and confirmedState the time picker. DateSelectionAction
 * and ActionLambda write picks into the state, call onDateChanged and close their picker, and a
 * date pick in mode 2 then opens the time picker.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import android.text.format.DateFormat
import app.datepicker.DatePicker
import app.datepicker.TimePicker
import app.compose.button.TitledHintButton
import app.compose.separator.SeparatorContent
import app.compose.text.TextSelectionHolder
import kotlin.math.ceil
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import androidx.compose.foundation.layout.wrapContentHeight

@Composable
fun DateTimePicker(
    modifier: Modifier,
    maxDateTime: DateTime,
    minDateTime: DateTime,
    mode: Int,
    selectedDateTime: DateTime?,
    dateLabelRes: Int,
    timeLabelRes: Int,
    timeTitleRes: Int,
    dateTitleRes: Int,
    onDateChanged: (DateTime) -> Unit
) {
    // Remember and initialize state
    val dateState = remember {
        // remember has no keys, so a later selectedDateTime is ignored; a null one throws
        // NullPointerException on first composition.
        mutableStateOf(
            // Round up to the next five-minute mark
            selectedDateTime!!.let {
                val minute = it.minuteOfHour.toDouble()
                // E.g. minute 52: 10.4 rounds up to 11, giving 55; minute 58 gives 60, which wraps
                // to minute 0 of the next hour; an exact multiple such as 30 stays.
                val roundedMinute = (ceil(minute / 5) * 5).toInt()
                if (roundedMinute >= 60) {
                    it.plusHours(1).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0)
                } else {
                    it.withMinuteOfHour(roundedMinute).withSecondOfMinute(0).withMillisOfSecond(0)
                }
            }
        )
    }
    val visibleState = remember { mutableStateOf(false) }
    val confirmedState = remember { mutableStateOf(false) }

    val dateText = stringResource(dateLabelRes)
    val timeText = stringResource(timeLabelRes)
    val dateFormatted = DateTimeFormat.forPattern("EEE, dd MMM").print(dateState.value)

    // Follows the device's 12/24-hour setting, so 14:05 shows as 14:05 or 02:05 PM.
    val is24Hour = DateFormat.is24HourFormat(LocalContext.current)
    val timeFormatted = DateTimeFormat.forPattern(if (is24Hour) "HH:mm" else "hh:mm a")
        .print(dateState.value)

    val onDateClick: () -> Unit = { visibleState.value = true }
    val onTimeClick: () -> Unit = { confirmedState.value = true }

    // Handle date picker visibility
    if (visibleState.value) {
        DatePicker(
            labelResId = dateTitleRes,
            onDismiss = { visibleState.value = false },
            onDateSelected = DateSelectionAction(onDateChanged, mode, dateState, visibleState, confirmedState),
            maxDate = maxDateTime,
            minDate = minDateTime,
            selected = dateState.value
        )
    }

    // Handle time picker visibility
    if (confirmedState.value) {
        // Opened by the time button or right after a date pick in mode 2; ActionLambda keeps the
        // date and replaces only hour and minute.
        TimePicker(
            labelResId = timeTitleRes,
            onDismiss = { confirmedState.value = false },
            onTimeSelected = ActionLambda(onDateChanged, dateState, confirmedState, 0),
            maxDate = maxDateTime,
            minDate = minDateTime,
            selected = dateState.value
        )
    }

    Column(modifier = modifier.wrapContentHeight()) {
        // Mode 0 shows only the date button, 1 only the time button, 2 both with a separator; any
        // other value renders an empty column.
        when (mode) {
            2 -> {
                TitledHintButton(modifier = Modifier, title = dateText, hint = "", subtitle = dateFormatted, onClick = onDateClick)
                TextSelectionHolder(count = 1, content = SeparatorContent.content)
                TitledHintButton(modifier = Modifier, title = timeText, hint = "", subtitle = timeFormatted, onClick = onTimeClick)
            }
            0 -> TitledHintButton(modifier = Modifier, title = dateText, hint = "", subtitle = dateFormatted, onClick = onDateClick)
            1 -> TitledHintButton(modifier = Modifier, title = timeText, hint = "", subtitle = timeFormatted, onClick = onTimeClick)
        }
    }
}
