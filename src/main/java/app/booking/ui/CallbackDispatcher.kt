/*
 * Turns booking help navigation commands into actions on three untyped collaborators: primary is a
 * booking launcher, secondary a navigation host and tertiary a chat support listener.
 * BookingCommandRoute builds one with them in that order and hands it to RequestHandler, and every
 * functionType value reaches the same branch because the when has only an else arm.
 */
package app.booking.ui

import androidx.activity.result.ActivityResultLauncher
import app.booking.ui.BookingAction
import app.booking.ui.BookingHelpNavigator.NavCommand
import app.camera3.ChatSupportUserListener
import ui.host.NavigationHost
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.feature.bookings.ui.activity.DriverBookingDetailsActivity
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

/**
 * Shared callback whose behaviour is selected by [functionType].
 */
class CallbackDispatcher(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val functionType: Int
) : (Any?) -> Any? {
    /**
     * Returns true once a command is acted on and false for any other argument, null included; a
     * collaborator of the wrong type makes its cast throw ClassCastException.
     */
    override operator fun invoke(arg: Any?): Any? {
        return when (functionType) {
            else -> {
                // Handles a booking help navigation command and reports whether it was handled
                if (arg is NavCommand.CancelBooking) {
                    (primary as ActivityResultLauncher<Booking>?)?.launch(arg.booking)
                    // Counts as handled even when the launcher is null and nothing is launched.
                    true
                } else if (arg is NavCommand.BookingAccessInstructions) {
                    (secondary as NavigationHost).startActivity(
                        DriverBookingDetailsActivity.IntentFactory.createIntent(
                            secondary.hostActivity, arg.booking
                        ).apply { putExtra("extra_booking_action", BookingAction.AccessInfo) }
                    )
                    true
                } else if (arg is NavCommand.BookingFaqs) {
                    (secondary as NavigationHost).startActivity(
                        WebViewActivity.WebViewIntents.getSupportIntent(
                            secondary.hostActivity,
                            arg.isInUSA
                        )
                    )
                    true
                } else if (arg is NavCommand.LiveChatWithCustomerSupport) {
                    (tertiary as ChatSupportUserListener).chatSupport.showChat()
                    true
                } else {
                    // ContactSupport and HelpCentre end up here, so the caller sees them as
                    // unhandled.
                    false
                }
            }
        }
    }
}
