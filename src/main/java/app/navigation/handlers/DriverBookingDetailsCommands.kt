package app.navigation.handlers

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.booking.ui.BookingHelpNavigator.NavCommand
import app.ui.dispatch.DriverBookingDetailsViewModel.ViewEffect
import app.ui.dispatch.cancelBookingSuspend
import app.payment.selection.PaymentSelectionDialog
import app.payment.selection.SelectVehicleDialog
import com.soldevex.feature.checkout.ui.activity.ExtendCheckoutActivity
import com.soldevex.feature.listing.ui.activity.LeaveReviewActivity
import kotlinx.coroutines.launch
import ui.host.FragmentHost

/**
 * The booking details screen's requests that its merged handler (CommandHandler case 4) does not take: the help
 * sheet's "cancel booking" fetches the cancel summary (whose refund preview CommandHandler opens); a change of
 * vehicle opens the vehicle sheet; a change of payment method the payment method choice; the rating stars open the
 * review form; the extend action opens the extend checkout. Only recognised requests return true.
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
    } else if (command is ViewEffect.ShowSelectPaymentMethod) {
        // The payment method choice, as the checkout offers it (NavCommandHandler): the usable methods, the booking's
        // own selected; the one picked pays the booking from now on, and a deleted one reloads the booking.
        val dialog = PaymentSelectionDialog.newInstance(
            ArrayList(command.paymentMethodsInformation.usablePaymentMethods.map { it.id }),
            command.selectedPaymentId,
            command.excludedPaymentType,
            isStripe = command.isStripe,
            provider = command.paymentProvider
        )
        dialog.listener = object : PaymentSelectionDialog.Listener {
            override fun onPaymentMethodSelected(id: Int) = viewModel.onPaymentMethodSelected(id)
            override fun onPaymentMethodDeleted(id: Int) = viewModel.refreshBooking(true)
        }
        FragmentHost(this).showDialog(dialog, "select_payment_method_dialog_fragment")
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
