/*
 * Reports a current-booking view to analytics and then passes the booking on through a producer
 * scope. The host state holder supplies the tracker. A drive-up booking that is not monthly logs a
 * session event. Every other case, a null booking included, logs a named view event tagged with a
 * duration type.
 */
package app.checkout3

import app.analytics4.CurrentSessionEvents
import app.analytics4.ParkingDurationEvents as ScreenViewedEvent
import payment.BookingPaymentsType
import kotlinx.coroutines.channels.ProducerScope
import home.viewmodel.HomeStateHolder
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption

/**
 * Dispatches callbacks by kind.
 */
class CallbackDispatcher(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : (Any?, Any?) -> Any? {
    /**
     * Every kind, the kind 3 from the secondary constructor included, reaches the single else
     * branch.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? = when (kind) {
        else -> with(target as HomeStateHolder) {
            val booking = o1 as Booking?
            val listing = booking?.listing
            // This path needs a non-null booking and listing, a listing that accepts drive-up, and
            // a payment type other than MONTHLY.
            if (booking != null && listing != null && listing.acceptsDriveup &&
                booking.bookingPaymentsType != BookingPaymentsType.MONTHLY
            ) {
                ampli.track(CurrentSessionEvents(0))
            } else {
                // Only HOURLY_DAILY maps to HOURLY. A null booking or any other payment type is
                // tagged MONTHLY.
                val type = if (booking?.bookingPaymentsType == BookingPaymentsType.HOURLY_DAILY) {
                    ScreenViewedEvent.ParkingDurationType.HOURLY
                } else {
                    ScreenViewedEvent.ParkingDurationType.MONTHLY
                }
                val event = ScreenViewedEvent()
                event.eventName = "current_booking_viewed"
                event.eventProperties = linkedMapOf("booking_type" to type.value)
                ampli.track(event)
            }
            (argument as ProducerScope<Booking?>).trySend(booking)
            // The booking is sent whichever event was tracked, and the call always returns Unit.
            Unit
        }
    }

    /**
     * Sets kind 3, with option as target and onSelect as argument. The flags value is not stored.
     */
    constructor(option: MonthlyOption, onSelect: (MonthlyOption) -> Unit, flags: Int) : this(3, option, onSelect)
}
