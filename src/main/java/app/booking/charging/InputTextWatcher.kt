/*
 * Keeps one booking extra's value in the view model in step with its text field. On every text
 * change, the watcher copies the new text into the matching extra.
 */
package app.booking.charging

import android.text.Editable
import android.text.TextWatcher
import app.ui.dispatch.DriverBookingDetailsViewModel
import app.ui4.refresh
import checkout.model2.BookingExtra

class InputTextWatcher(
    private val viewModel: DriverBookingDetailsViewModel,
    private val field: BookingExtra,
) : TextWatcher {


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // nothing
    }

    override fun afterTextChanged(editable: Editable?) {
        // The local field shadows the property and holds only the input key used for matching.
        val field = field.input
        val value = editable.toString()

        viewModel.holidayExtraViewModelImpl.extras.value?.find {
            it.input == field
        }?.apply {
            this.value = value
        }

        // This runs even when extras is null or no entry matched, in which case nothing has been
        // changed.
        viewModel.holidayExtraViewModelImpl.extras.refresh()
    }
}
