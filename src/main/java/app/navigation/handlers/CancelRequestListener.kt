/*
 * Relays the cancel dialog's refund action to the parent EV fragment's view model, which cancels
 * the booking with that request.
 */
package app.navigation.handlers

import booking.dialogs.CancelBookingDialog
import com.soldevex.feature.bookings.ui.fragment.details.EvDriverBookingDetailsFragment
import request.CancelRequest

class CancelRequestListener(private val parent: EvDriverBookingDetailsFragment) :
    CancelBookingDialog.OnActionListener {

    override fun onRefundAction(cancelRequest: CancelRequest) {
        parent.view_model.cancelBooking(cancelRequest)
    }
}
