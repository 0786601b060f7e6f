/*
 * Handles the save tap on the extras card by showing the edit icon and the missing-extras error
 * state. It submits the extras for the booking only when no required extra is missing.
 */
package app.booking.charging

import android.view.View
import androidx.core.view.isVisible
import app.ui.binding.ButtonCardBinding
import app.ui.dispatch.DriverBookingDetailsViewModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

class EditBookingClickListener(
    private val binding: ButtonCardBinding,
    private val booking: Booking,
    private val viewModel: DriverBookingDetailsViewModel,
) : View.OnClickListener {

    override fun onClick(view: View) {
        binding.iconEdit.isVisible = true

        binding.errorMessage.isVisible =
            viewModel.holidayExtraViewModelImpl.hasMissingRequiredExtras()

        // The check runs a second time here, so the error shown and the submit decision each come
        // from their own call.
        if (!viewModel.holidayExtraViewModelImpl.hasMissingRequiredExtras()) {
            viewModel.holidayExtraViewModelImpl.submitExtras(bookingId = booking.id)
        }
    }
}
