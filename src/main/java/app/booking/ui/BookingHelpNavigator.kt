package app.booking.ui

import androidx.activity.result.ActivityResultLauncher
import app.format.MessageFormatter
import app.messaging.events.EventTracker
import app.requests.Request
import app.requests.RequestHandler
import app.camera3.AnalyticsTracker
import app.camera3.ChatSupportUserListener
import app.camera3.SupportChatState
import ui.host.NavigationHost
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

/**
 * Maps booking details screen-specific `Help` flows to Android context.
 */
class BookingHelpNavigator(
    val analytics: AnalyticsTracker,
    val helpDialogFactory: EventTracker,
    val jpTextFactory: MessageFormatter,
) {

    /**
     * The type-0 dispatcher handles CancelBooking, BookingAccessInstructions, BookingFaqs and
     * LiveChatWithCustomerSupport; ContactSupport and HelpCentre are reported as unhandled.
     */
    sealed class NavCommand : Request() {
        data class CancelBooking(val booking: Booking) : NavCommand()
        data class BookingAccessInstructions(val booking: Booking) : NavCommand()
        data class BookingFaqs(val booking: Booking, val isInUSA: Boolean) : NavCommand()
        object ContactSupport : NavCommand()
        object HelpCentre : NavCommand()
        data class LiveChatWithCustomerSupport(val situation: SupportChatState) : NavCommand()

    }

    /**
     * Type 0 always returns a Boolean (handled or not); argument order matters: launcher,
     * navigator, then chat listener.
     */
    class BookingCommandRoute(
        androidNavigator: NavigationHost,
        launcher: ActivityResultLauncher<Booking>?,
        zendesk: ChatSupportUserListener,
    ) : RequestHandler(
        CallbackDispatcher(launcher, androidNavigator, zendesk, 0)
    )
}
