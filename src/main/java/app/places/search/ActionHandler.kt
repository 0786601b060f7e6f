/*
 * Builds click callbacks that turn a booking result or a dialog button press into a view-model
 * event. asItemClickAction returns a lambda that sends a booking to one of two detail screens,
 * carrying the handler's isActiveBooking flag, or shows its error. dialogClickAction returns a
 * lambda that sends Finish or Dismiss, chosen by a flag fixed when the lambda is made.
 */
package app.places.search

import android.content.DialogInterface
import app.booking3.isActiveStartStopSession
import app.booking3.isFenbeRoOrPrivateNetwork
import app.usermanagement.viewmodel.ForgotPasswordViewModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

class ActionHandler(val isActiveBooking: Boolean)  {

}

fun ActionHandler.asItemClickAction(viewModel: BookingsViewModel) =
    { booking: Booking?, throwable: Throwable? ->
        if (booking != null) {
            // The first matching branch wins, so a fleet or private-network booking always gets
            // fleet details. Any other booking that is an active start/stop session matches
            // neither branch and sends nothing.
            when {
                booking.isFenbeRoOrPrivateNetwork() -> {
                    viewModel.sendEvent(
                        BookingsViewModel.NavigationEvent.ShowFleetBookingDetails(booking)
                    )
                }
                !booking.isActiveStartStopSession() -> {
                    viewModel.sendEvent(
                        BookingsViewModel.NavigationEvent.ShowBookingDetails(
                            booking,
                            isActiveBooking
                        )
                    )
                }
            }
        } else if (throwable != null) {
            // If both the booking and the throwable are null, the lambda does nothing.
            viewModel.showError(null, throwable)
        }
    }

/**
 * Both lambda arguments, the dialog and the button, are ignored.
 */
fun dialogClickAction(finish: Boolean, viewModel: ForgotPasswordViewModel) =
    { _: DialogInterface, _: Int ->
        if (finish) {
            viewModel.sendEvent(ForgotPasswordViewModel.NavigationEvent.Finish)
        } else {
            viewModel.sendEvent(ForgotPasswordViewModel.NavigationEvent.Dismiss)
        }
    }
