/*
 * When run, posts a DelayedPickerTask on the picker 200 ms later, so the date and time sync
 * happens after the wheel has stopped.
 */
package app.ui.layout

import android.widget.NumberPicker
import android.widget.TimePicker
import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.DailyDateTimePickerViewModel

class TimeChangeCallback(
    private val picker: NumberPicker,
    private val viewModel: DailyDateTimePickerViewModel,
    private val timePicker: TimePicker,
) : ChangeCallback {
  override fun onChanged() {
    picker.postDelayed(DelayedPickerTask(viewModel, picker, timePicker, 0), 200)
  }
}
