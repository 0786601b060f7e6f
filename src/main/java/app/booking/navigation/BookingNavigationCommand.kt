package app.booking.navigation

import androidx.activity.result.ActivityResultLauncher
import app.camera3.ChatSupportUserListener
import app.requests.Request
import app.requests.RequestHandler
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import ui.host.NavigationHost

/**
 * A navigation request of the booking details screens, carried out from the screen's host with
 * its booking details launcher (a booking's details, for the cancel flow) and the support chat.
 */
abstract class BookingNavigationCommand : Request() {

    /** Carries the command out. */
    abstract fun navigate(host: NavigationHost, bookingDetailsLauncher: ActivityResultLauncher<Booking>, support: ChatSupportUserListener)

    /** Carries out each BookingNavigationCommand; other requests pass on. */
    class Handler(
        host: NavigationHost,
        bookingDetailsLauncher: ActivityResultLauncher<Booking>,
        support: ChatSupportUserListener,
    ) : RequestHandler({ request ->
        if (request is BookingNavigationCommand) {
            request.navigate(host, bookingDetailsLauncher, support)
            true
        } else {
            false
        }
    })
}
