package app.booking.ui

import app.requests.Request
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

/**
 * The booking actions' host. Only its requests are written here: [Event.ViewBooking] opens a booking's details
 * (sent when the dialog's "view booking" link is tapped).
 */
interface BookingActionHandler {
    sealed class Event : Request() {
        data class ViewBooking(val booking: Booking) : Event()
    }
}
