/*
 * Sorts a list of bookings into one active start-stop session and lists of active, upcoming and
 * past bookings, filling them in a single pass in the factory's fromBookings.
 */
package app.places.search

import bookings.model.BookingStatus
import bookings.model.BookingType
import bookings.model.LightBooking
import bookings.model.isActiveStartStopSession
import org.joda.time.DateTime

class BookingsByStatus(
    var activeStartStop: LightBooking? = null,
    val activeBookings: ArrayList<LightBooking> = arrayListOf(),
    val upcomingBookings: ArrayList<LightBooking> = arrayListOf(),
    val pastBookings: ArrayList<LightBooking> = arrayListOf(),
) {

    object BookingsByStatusFactory {
        fun fromBookings(bookingsMade: List<LightBooking>): BookingsByStatus {
            val bookingsByStatus = BookingsByStatus()

            // Branches are tried in order, so a start-stop session never also lands in
            // activeBookings; bookings matching no branch, such as past pay-on-exit ones, are
            // dropped.
            bookingsMade.forEach { booking ->
                when {
                    booking.isActiveStartStopSession -> {
                        // A later active start-stop session overwrites an earlier one, so only the
                        // last one in the list is kept.
                        bookingsByStatus.activeStartStop = booking
                    }
                    booking.status == BookingStatus.ACTIVE && booking.type != BookingType.START_STOP -> {
                        bookingsByStatus.activeBookings.add(booking)
                    }
                    booking.status == BookingStatus.UPCOMING -> {
                        bookingsByStatus.upcomingBookings.add(booking)
                    }
                    booking.status == BookingStatus.PAST && booking.type != BookingType.PAY_ON_EXIT -> {
                        // Past bookings are compared against the date three days ago
                        val startDate = booking.startDate
                        // Keeps only past bookings that started more than three days before now; a
                        // booking started two days ago, or one with no start date, is left out.
                        if (startDate != null && startDate.isBefore(DateTime().minusDays(3))) {
                            bookingsByStatus.pastBookings.add(booking)
                        }
                    }
                }
            }

            return bookingsByStatus
        }
    }

}
