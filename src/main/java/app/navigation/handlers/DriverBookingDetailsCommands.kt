package app.navigation.handlers

import androidx.lifecycle.viewModelScope
import app.booking.ui.BookingHelpNavigator.NavCommand
import app.ui.dispatch.DriverBookingDetailsViewModel.ViewEffect
import app.ui.dispatch.cancelBookingSuspend
import app.payment.selection.SelectVehicleDialog
import kotlinx.coroutines.launch
import ui.host.FragmentHost

/**
 * The booking details screen's requests that its merged handler (CommandHandler case 4) does not take: the help
 * sheet's "cancel booking" fetches the cancel summary (whose refund preview CommandHandler opens); a change of
 * vehicle opens the vehicle sheet. Only recognised requests return true.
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
    } else {
        return false
    }
    return true
}
