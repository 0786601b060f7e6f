package app.navigation.handlers

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.booking.ui.BookingHelpNavigator.NavCommand
import app.ui.dispatch.DriverBookingDetailsViewModel.ViewEffect
import app.ui.dispatch.cancelBookingSuspend
import app.payment.selection.SelectVehicleDialog
import com.soldevex.feature.checkout.ui.activity.ExtendCheckoutActivity
import com.soldevex.feature.listing.ui.activity.LeaveReviewActivity
import kotlinx.coroutines.launch
import ui.host.FragmentHost

/**
 * The booking details screen's requests that its merged handler (CommandHandler case 4) does not take: the help
 * sheet's "cancel booking" fetches the cancel summary (whose refund preview CommandHandler opens); a change of
 * vehicle opens the vehicle sheet; the rating stars open the review form; the extend action opens the extend checkout. Only recognised requests return true.
 */
internal fun DriverBookingDetailsFragment.handleBookingCommand(command: Any?): Boolean {
    if (command is NavCommand.CancelBooking) {
        viewModel.viewModelScope.launch { viewModel.cancelBookingSuspend() }
    } else if (command is ViewEffect.ChangeVehicle) {
        // The driver's vehicles with the booking's own selected; the one picked goes to the view model through
        // BookingTabListener when the sheet closes.
        val dialog = SelectVehicleDialog.newInstance(command.countryCode, command.bookingVehicleId, command.requiresLicencePlate)
        dialog.listener = BookingTabListener(this)
        FragmentHost(this).showDialog(dialog, "select_vehicle_dialog_fragment")
    } else if (command is ViewEffect.LeaveReview) {
        // The review form for the booking, with the stars the driver gave; its answer comes back under request
        // code 2 (onActivityResult: a review sent reloads the booking, a dismissed one clears the stars).
        startActivityForResult(LeaveReviewActivity.createIntent(requireActivity(), command.bookingId, command.rating), 2)
    } else if (command is ViewEffect.ExtendBooking) {
        // The extend checkout on the booking (under the extra key it reads); its answer comes back under request code 3.
        startActivityForResult(Intent(requireActivity(), ExtendCheckoutActivity::class.java)
            .putExtra("EXTRA_FORM_MODEL", command.extendCheckoutFormModel), 3)
    } else {
        return false
    }
    return true
}
