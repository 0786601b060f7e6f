package booking.dialogs

import app.requests.RequestHandler
import app.ui.dispatch.DriverBookingDetailsViewModel
import request.CancelRequest

/**
 * Request handler of the EV booking screens: a cancellation request (the reason picked in the cancel dialog)
 * cancels the booking through the view model that [viewModel] gives; other requests are left to the next handler.
 */
class OnActionListener(private val viewModel: () -> DriverBookingDetailsViewModel) : RequestHandler({ request ->
    if (request is CancelRequest) {
        viewModel().cancelBooking(request)
        true
    } else {
        false
    }
})
