/*
 * Forwards the vehicle number chosen in the select-vehicle dialog to the parent fragment's view
 * model as a rating submission.
 */
package app.navigation.handlers

import app.payment.selection.SelectVehicleDialog

class BookingTabListener(private val parent: DriverBookingDetailsFragment) :
    SelectVehicleDialog.SelectionListener {
    override fun onVehicleSelected(vehicleNoPlate: Int) {
        parent.viewModel.submitRating(vehicleNoPlate)
    }
}
