package datetime

import android.app.TimePickerDialog
import android.text.format.DateFormat
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import kotlin.math.ceil

/**
 * A booking's times in the listing's [timeZone]: [fromTime] (a tap calls [onPickFromCalendar]) and the end time.
 * The end is [toTime], or by default the current time rounded up to the next five-minute mark; a tap on it picks
 * another time of that day. [onChange] receives the end time when the picker is first shown and after each pick.
 */
@Composable
fun DateTimePicker(
    fromTime: DateTime?,
    toTime: DateTime? = null,
    timeZone: String,
    onPickFromCalendar: () -> Unit,
    onChange: (DateTime) -> Unit,
) {
    val context = LocalContext.current
    val zone = DateTimeZone.forID(timeZone)
    val selected = remember(toTime) { mutableStateOf((toTime ?: roundedUpNow()).withZone(zone)) }
    LaunchedEffect(selected.value) { onChange(selected.value) }
    val formatter = DateTimeFormat.shortDateTime().withZone(zone)

    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(
            text = fromTime?.let { formatter.print(it) } ?: "",
            modifier = Modifier.clickable { onPickFromCalendar() },
        )
        Text(
            text = formatter.print(selected.value),
            modifier = Modifier.clickable {
                val current = selected.value
                TimePickerDialog(
                    context,
                    { _, hour, minute ->
                        selected.value = current.withTime(hour, minute, 0, 0)
                    },
                    current.hourOfDay,
                    current.minuteOfHour,
                    DateFormat.is24HourFormat(context),
                ).show()
            },
        )
    }
}

/** Now, rounded up to the next five-minute mark (10:42 becomes 10:45, 10:57 becomes 11:00). */
private fun roundedUpNow(): DateTime {
    val now = DateTime.now().withSecondOfMinute(0).withMillisOfSecond(0)
    val rounded = (ceil(now.minuteOfHour / 5.0) * 5).toInt()
    return if (rounded >= 60) now.plusHours(1).withMinuteOfHour(0) else now.withMinuteOfHour(rounded)
}
