/*
 * Turns a time-picker change into a new selectedDateTime on the dialog, keeping its date. It then
 * clamps the value into the config's min and max and shows the clamped time back on the time
 * picker.
 */
package app.picker

import android.widget.TimePicker
import app.picker.model.DateTimePickerListener.DateTimePickerConfig
import app.ui.binding.DialogDateTimePickerBinding
import app.ui.layout.setTimePickerTimeIfChanged
import org.joda.time.IllegalFieldValueException

class TimePickerListener(
    private val dialog: DateTimePickerDialog,
    private val config: DateTimePickerConfig,
    private val binding: DialogDateTimePickerBinding,
) : TimePicker.OnTimeChangedListener {

    override fun onTimeChanged(timePicker: TimePicker, hourOfDay: Int, minute: Int) {
        val selectedDate = dialog.selectedDateTime
        val selectedDateTime =
            try {
                // Only hour and minute are replaced. The date, seconds and milliseconds stay as
                // they were.
                selectedDate.withHourOfDay(hourOfDay).withMinuteOfHour(minute)
            } catch (e: IllegalFieldValueException) {
                // retry with the following hour when the reported hour is rejected
                selectedDate.withHourOfDay(hourOfDay + 1).withMinuteOfHour(minute)
            }

        DateTimePickerDialog.selectValidDateTime(selectedDateTime, config.minDate, config.maxDate) {
            dialog.selectedDateTime = it
            // A clamped value, such as min 10:00 when 09:30 was dialled, is written back so the
            // picker shows the time that was actually kept.
            binding.timePicker.setTimePickerTimeIfChanged(it)
        }
    }
}
