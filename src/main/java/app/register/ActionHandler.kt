/*
 * Reacts to a booking lookup that yields either a booking or an error: a booking becomes a details
 * event on the drive-up search view model, and an error goes to its error display.
 */
package app.register

import app.booking3.isActiveStartStopSession
import app.booking3.isFenbeRoOrPrivateNetwork
import app.places.search.DriveUpSearchLocationViewModel
import app.viewstate.Event
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

class ActionHandler(
    private val selector: Int,
    private val receiver: Any,
) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        // Every selector value falls through to the single else branch.
        return when (selector) {
            else -> {
                val booking = first as Booking?
                val error = second as Throwable?
                val viewModel = receiver as DriveUpSearchLocationViewModel

                // A booking takes precedence over any error, and one that is neither fleet nor
                // private network but has an active start-stop session emits no event.
                if (booking != null) {
                    if (booking.isFenbeRoOrPrivateNetwork) {
                        viewModel.events.value =
                            Event(DriveUpSearchLocationViewModel.DriveUpSearchEvent.ShowFleetBookingDetails(booking))
                    } else if (!booking.isActiveStartStopSession()) {
                        viewModel.events.value =
                            Event(DriveUpSearchLocationViewModel.DriveUpSearchEvent.ShowBookingDetails(booking))
                    }
                } else if (error != null) {
                    viewModel.showError(null, error)
                }

                Unit
            }
        }
    }
}
