/*
 * Passes the vehicle number picked in the select-vehicle dialog straight to the EV fragment's view
 * model, which submits it as a rating.
 */
package app.navigation.handlers

import app.payment.selection.SelectVehicleDialog
import com.soldevex.feature.bookings.ui.fragment.details.EvDriverBookingDetailsFragment

class EvDriverTabListener(private val parent: EvDriverBookingDetailsFragment) :
    SelectVehicleDialog.SelectionListener {
    override fun onVehicleSelected(vehicleNoPlate: Int) {
        parent.view_model.submitRating(vehicleNoPlate)
    }
}
