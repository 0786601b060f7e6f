/*
 * Reacts to a duration option being checked in the daily date/time picker. It logs an analytics
 * event with the option's value, and when that value is an hour count it moves the view model's
 * selected time forward and syncs the time and date pickers to it. The first element of selection
 * is handed back through onChanged. Unchecking does nothing.
 */
package app.searchparking.ui

import analytics.AnalyticsProvider
import android.widget.CompoundButton
import android.widget.NumberPicker
import android.widget.TimePicker
import app.camera3.AnalyticsTracker
import app.ui.layout.setDateValue
import app.ui.layout.setTimePickerTime
import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.DailyDateTimePickerViewModel
import java.util.concurrent.TimeUnit
import com.soldevex.jp.R

class DurationCheckListener(
    private val tracker: AnalyticsTracker,
    private val selection: Pair<*, *>,
    private val viewModel: DailyDateTimePickerViewModel,
    private val timePicker: TimePicker,
    private val numberPicker: NumberPicker,
    private val onChanged: (Any?, Boolean) -> kotlin.Unit,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        button: CompoundButton,
        checked: Boolean
    ) {
        if (checked) {
            val durationValue = selection.second
            val payload = mapOf("duration" to durationValue)
            tracker.logTimedEvent(R.string.event_duration_selected, payload, AnalyticsProvider.FIREBASE)

            val current = viewModel.selectedTime
            // Only Int durations shift the time: for example, 3 becomes 10,800,000 ms added to
            // selectedTime. Any other value leaves the time and pickers untouched and reports
            // through onChanged with true.
            if (selection.second is Int) {
                val millis = TimeUnit.HOURS.toMillis((selection.second as Int).toLong())
                // A duration of 0 hours keeps the current time object instead of adding zero.
                val resolvedTime = if (millis != 0L) current.plus(millis) else current
                viewModel.setSelectedTime(resolvedTime)

                // pickerTime is read after setSelectedTime, so both pickers show what the view
                // model holds after the update.
                val pickerTime = viewModel.pickerTime
                timePicker.setTimePickerTime(pickerTime)

                val pickerTime2 = viewModel.pickerTime
                numberPicker.setDateValue(pickerTime2)

                // Returning here makes sure the call below with true runs only for non-Int values.
                onChanged(selection.first, false)
                return
            }
            onChanged(selection.first, true)
        }
    }

}
