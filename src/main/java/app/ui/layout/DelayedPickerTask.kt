/*
 * Runs the deferred sync of a date wheel and a TimePicker into DailyDateTimePickerViewModel. It
 * reads the time option at the wheel's index, applies the picker's hour and minute, then stores
 * the result as the start or until date and writes it back to the pickers. ValueChangeListener and
 * TimeChangeCallback post it with a 200 ms delay.
 */
package app.ui.layout

import android.widget.NumberPicker
import android.widget.TimePicker
import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.DailyDateTimePickerViewModel
import org.joda.time.DateTime

/**
 * Fields are cast according to kind: 0 expects a view model, a NumberPicker and a TimePicker; any
 * other kind's body (the emoji loader) is kept aside in DelayedPickerTaskLibraryCases.kt.
 */
class DelayedPickerTask(
    private val target: Any,
    private val first: Any,
    private val second: Any,
    private val kind: Int,
) : Runnable {

  override fun run() {
    when (this.kind) {
      else -> {
        val viewModel = this.target as DailyDateTimePickerViewModel
        // A missing timeOptions list gives a null item, and Joda's DateTime treats a null instant
        // as the current time.
        val item = viewModel.timeOptions.value?.get((this.first as NumberPicker).value)
        val dateTime: DateTime = DateTime(item).combineTime(this.second as TimePicker)
        val state = viewModel.uiState.value
        if (state == DailyDateTimePickerViewModel.UiState.InitialState) {
          val startDate = viewModel.minStartTime
          if (dateTime.isBefore(startDate)) {
            viewModel.setStartDate(startDate)
            this.second.setTimePickerTime(startDate)
          } else {
            viewModel.setStartDate(dateTime)
            this.second.setTimePickerTime(dateTime)
          }
        } else if (state is DailyDateTimePickerViewModel.UiState.UntilState) {
          // In the until state the value is compared with maxUntilDate, and the date wheel is also
          // moved to the label of the stored value.
          val latestFinishTime = viewModel.maxUntilDate()
          if (dateTime.isBefore(latestFinishTime)) {
            viewModel.setUntilDate(latestFinishTime)
            this.second.setTimePickerTime(latestFinishTime)
            (this.first as NumberPicker).setDateValue(latestFinishTime)
          } else {
            viewModel.setUntilDate(dateTime)
            this.second.setTimePickerTime(dateTime)
            (this.first as NumberPicker).setDateValue(dateTime)
          }
        }
      }
    }
  }
}
