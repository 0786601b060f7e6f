package app.booking.detail

import app.ui.dispatch.CancelBookingViewModel
import booking.dialogs.CancelBookingDialog

/**
 * Request handler of the cancel-booking preview dialog: the confirmed cancellation (GoToCancelBooking) is posted
 * as the dialog's cancel request, which the dialog forwards to its listener, and the dialog closes.
 */
class BookingDetailsBinder(private val dialog: CancelBookingDialog) : (Any?) -> Any? {

    override fun invoke(request: Any?): Any? {
        if (request is CancelBookingViewModel.CancelBookingEvent.GoToCancelBooking) {
            dialog.viewModel.cancelRequest.value = request.cancelRequest
            dialog.dismiss()
        }
        return Unit
    }
}
