package help

import androidx.activity.result.ActivityResultLauncher
import app.booking.ui.BookingHelpNavigator
import app.booking.ui.CallbackDispatcher
import app.requests.RequestHandler
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import ui.host.NavigationHost

/** The booking screens' help handlers. */
object BookingHelp {

    /**
     * Carries out [BookingHelpNavigator]'s help commands on [host]: cancelling through [cancelLauncher] (nothing
     * when absent), the access instructions and the FAQs. This screen holds no chat client, so a live-chat
     * command, like any other, is reported as not handled.
     */
    class Navigator(
        host: NavigationHost,
        cancelLauncher: ActivityResultLauncher<Booking>?,
        val helpNavigator: BookingHelpNavigator,
    ) : RequestHandler(navigatorHandler(host, cancelLauncher))

    private fun navigatorHandler(host: NavigationHost, cancelLauncher: ActivityResultLauncher<Booking>?): (Any?) -> Any? {
        val dispatcher = CallbackDispatcher(cancelLauncher, host, null, 0)
        return { request ->
            if (request is BookingHelpNavigator.NavCommand.LiveChatWithCustomerSupport) false else dispatcher(request)
        }
    }
}
