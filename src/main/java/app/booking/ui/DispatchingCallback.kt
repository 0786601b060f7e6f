/*
 * Wraps two captured values in a function object whose behaviour is picked by kind. With kind 15
 * it takes a Booking and either opens its listing through the checkout navigator or shows the
 * booking's details. Any other kind builds a reservation screen view model from a factory
 * argument.
 */
package app.booking.ui

import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.searchparking.data.model.SearchTimes
import app.reservation.viewmodel.ReservationScreenViewModel
import app.booking3.isActiveStartStopSession
import app.checkout.navigation.StartStopCheckoutNavigator
import com.soldevex.feature.bookings.ui.activity.DriverBookingDetailsActivity
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

class DispatchingCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(observer: Any?): Any? = when (kind) {
        15 -> {
            val booking = observer as Booking
            val activeStartStopSession = booking.isActiveStartStopSession()
            val activity = first as DriverBookingDetailsActivity
            // A booking with an active start-stop session goes to its listing instead of the
            // details screen.
            if (activeStartStopSession) {
                val navigator: StartStopCheckoutNavigator = activity.startStopCheckoutNavigator
                navigator.openListing(booking.listing, null)
            } else {
                activity.showBookingDetails(booking.id, second as BookingAction)
            }
            Unit
        }
        else -> {
            // Every kind other than 15 lands here. Here first must be SearchTimes and second a
            // PlaceItem, or the casts throw ClassCastException.
            val factory = observer as ReservationScreenViewModel.Factory
            val searchTimes = first as SearchTimes
            factory.create(second as PlaceItem, searchTimes)
        }
    }
}
