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

    /**
     * The help sheet for a booking that can no longer be changed here: contact support or the help centre.
     * Each button sends its command on [requester].
     */
    inner class Dismiss(private val requester: app.requests.RequestStateHolder) : (app.dialog5.SheetDialog.Builder) -> Unit {
        override fun invoke(builder: app.dialog5.SheetDialog.Builder) {
            builder.titleRes = com.soldevex.jp.R.string.booking_action_help
            builder.addButton {
                textRes = com.soldevex.jp.R.string.contact_support
                onClick = { app.requests.RequestStateHolder.RequestSender.send(requester, NavCommand.ContactSupport) }
            }
            builder.addButton {
                textRes = com.soldevex.jp.R.string.help
                onClick = { app.requests.RequestStateHolder.RequestSender.send(requester, NavCommand.HelpCentre) }
            }
        }
    }

    /**
     * The help sheet of a booking that may still be cancelled: cancel it, its access instructions, its FAQs
     * (the US ones for a US booking) or contact support. The commands go to [navigationRequester];
     * [dialogRequester] is the holder the sheet is shown for.
     */
    inner class Cancel(
        private val navigationRequester: app.requests.RequestStateHolder,
        private val dialogRequester: app.requests.RequestStateHolder,
        private val booking: Booking,
        private val isUsBooking: Boolean,
    ) : (app.dialog5.SheetDialog.Builder) -> Unit {
        override fun invoke(builder: app.dialog5.SheetDialog.Builder) {
            builder.titleRes = com.soldevex.jp.R.string.booking_action_help
            builder.addButton {
                textRes = com.soldevex.jp.R.string.cancel_booking
                onClick = { app.requests.RequestStateHolder.RequestSender.send(navigationRequester, NavCommand.CancelBooking(booking)) }
            }
            builder.addButton {
                textRes = com.soldevex.jp.R.string.access_instructions_label
                onClick = { app.requests.RequestStateHolder.RequestSender.send(navigationRequester, NavCommand.BookingAccessInstructions(booking)) }
            }
            builder.addButton {
                textRes = com.soldevex.jp.R.string.faqs_title_booking
                onClick = { BookingDialogThunk(this@BookingHelpNavigator, navigationRequester as app.ui.dispatch.DriverBookingDetailsViewModel, booking, isUsBooking).invoke() }
            }
            builder.addButton {
                textRes = com.soldevex.jp.R.string.contact_support
                onClick = { app.requests.RequestStateHolder.RequestSender.send(navigationRequester, NavCommand.ContactSupport) }
            }
        }
    }
}
