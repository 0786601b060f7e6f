/*
 * Handles clicks by kind. Kind 0 wraps a SearchResultItem in CheckoutState.SuccessState and passes
 * it to a callback. Any other kind moves a NorvoZaDialog forward in two steps: from the initial
 * state it switches to choosing the end date, and from any other state it reports the chosen times
 * to the dialog listener and dismisses.
 */
package app.searchparking.ui

import android.view.View
import app.providers2.SearchResultItem
import app.ui.binding.TimePickerOverlayBinding
import app.ui.layout.setDateValue
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.DailyDateTimePickerViewModel.UiState
import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.NorvoZaDialog

class PickerClickListener(
    private val kind: Int,
    private val action: Any,
    private val payload: Any
) : View.OnClickListener {
    override fun onClick(value: View?) {
        // The kind selects the cast targets, and the other branch assumes a NorvoZaDialog and
        // overlay binding.
        when(this.kind) {
            0 -> {
                val state = CheckoutState.SuccessState(
                    item = this.payload as SearchResultItem
                )
                (this.action as Function1<CheckoutState.SuccessState, Unit>).invoke(state)
            }
            else -> {
                val container = this.action as NorvoZaDialog
                // clearUntil runs before the state becomes UntilState(true). After that, the date
                // picker is set to the view model's pickerTime.
                if (container.viewModel.uiState.value == UiState.InitialState) {
                    // Move on to choosing the end date
                    container.clearUntil()
                    container.viewModel.uiState.value = UiState.UntilState(true)
                    val numberPicker = (this.payload as TimePickerOverlayBinding).datePicker
                    numberPicker.setDateValue(container.viewModel.pickerTime)
                } else {
                    // Confirm the selected times
                    val result = SearchTimes.HourlyDaily(
                        startTime = container.viewModel.selectedTime,
                        endTime = container.viewModel.pickerTime
                    )
                    // untilTime is passed only when untilEnabled is true, and only that path
                    // clears the pickers. Otherwise the listener receives null.
                    if (container.viewModel.untilEnabled) {
                        container.listener?.onSelected(
                            result,
                            container.viewModel.untilTime
                        )
                        container.clearPickers()
                    } else {
                        container.listener?.onSelected(result, null)
                    }
                    // The dialog is dismissed even when listener is null and no result was
                    // reported.
                    container.dismiss()
                }
            }
        }

    }

}
