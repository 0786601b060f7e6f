/*
 * Routes date wheel changes to DelayedPickerTask. When the shared flag shows the wheel is idle,
 * each change posts its own task 200 ms later. While the wheel spins, a new TimeChangeCallback
 * replaces any earlier pending one, so only one sync runs when ScrollStateListener sees the wheel
 * stop.
 */
package app.ui.layout

import android.widget.NumberPicker
import android.widget.TimePicker
import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.DailyDateTimePickerViewModel
import kotlin.jvm.internal.Ref

class ValueChangeListener(
    private val scrolling: Ref.BooleanRef,
    private val picker: NumberPicker,
    private val viewModel: DailyDateTimePickerViewModel,
    private val timePicker: TimePicker,
    private val pendingCallback: Ref.ObjectRef<ChangeCallback?>,
) : NumberPicker.OnValueChangeListener {
  override fun onValueChange(numberPicker: NumberPicker, oldVal: Int, newVal: Int) {
    if (!scrolling.element) {
      picker.postDelayed(DelayedPickerTask(viewModel, picker, timePicker, 0), 200)
    } else {
      // While the wheel is still spinning, defer the update until scrolling stops
      pendingCallback.element =
          TimeChangeCallback(picker = picker, viewModel = viewModel, timePicker = timePicker)
    }
  }
}
