/*
 * Logs an analytics event and then requests the booking options sheet for a driver. The sheet is
 * built around BookingDialogLambda, using this booking's id, the controller's tracker, the view
 * model and the user. It is sent as a ShowOptionsDialog request through the view model.
 * BookingDeferredAction kind 0 does the same with a different event id.
 */
package app.booking.ui

import analytics.AnalyticsProvider
import app.dialog5.SheetDialog
import app.requests.RequestSender
import app.ui.dispatch.DriverBookingDetailsViewModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.LightUser

class BookingNavigationAction(
    val owner: BookingController,
    val user: LightUser,
    val booking: Booking,
    val navigator: DriverBookingDetailsViewModel,
) : Function0<Any?> {

    override fun invoke(): Any? {
        owner.tracker.logEvent(
            2132083604,
            AnalyticsProvider.FIREBASE,
        )
        val bookingId = booking.id
        val eventTracker = owner.eventTracker
        val builder = SheetDialog.SheetBuilder(BookingDialogLambda(bookingId, eventTracker, navigator, user))
        RequestSender.Companion.send(navigator, SheetDialog.DialogAction.ShowOptionsDialog(builder))
        return Unit
    }
}
