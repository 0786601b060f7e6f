/*
 * Turns a date-picker change into a new selectedDateTime on the dialog, keeping its time of day.
 * It then clamps the value into the config's min and max and writes the result back to both the
 * dialog and the picker.
 */
package app.picker

import android.widget.DatePicker
import app.picker.model.DateTimePickerListener.DateTimePickerConfig

class DatePickerListener(
    private val dialog: DateTimePickerDialog,
    private val config: DateTimePickerConfig,
    private val datePicker: DatePicker,

    ) : DatePicker.OnDateChangedListener {

    override fun onDateChanged(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val selectedDate = dialog.selectedDateTime
        // DatePicker months run 0 to 11 while Joda months run 1 to 12, so March arrives as 2 and
        // becomes 3.
        val selectedDateTime = selectedDate
            .let { it.withYear(year) }
            .let { it.withMonthOfYear(monthOfYear + 1) }
            .let { it.withDayOfMonth(dayOfMonth) }

        DateTimePickerDialog.selectValidDateTime(selectedDateTime, config.minDate, config.maxDate) {
            dialog.selectedDateTime = it
            datePicker.updateDate(it.year, it.monthOfYear - 1, it.dayOfMonth)
        }
    }
}
