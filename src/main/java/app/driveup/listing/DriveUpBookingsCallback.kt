/*
 * Turns a page, flag and error into a list for the given callback. An error is passed on alone;
 * otherwise only drive-up bookings are kept, one per listing, newest start first, capped at limit.
 */
package app.driveup.listing

import app.driveup.listing.BookingComparator.Companion.startByDateDescending
import bookings.model.BookingsMadePage
import bookings.model.LightBooking
import kotlin.jvm.functions.Function3

class DriveUpBookingsCallback(
    private val callback: (
        bookings: List<LightBooking>?,
        error: Throwable?
    ) -> Any?, private val limit: Int
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(pageValue: Any?, flagValue: Any?, errorValue: Any?) {
        val result = pageValue as BookingsMadePage?
        val expired = flagValue as Boolean
        val throwable: Throwable? = errorValue as Throwable?

        if (throwable != null) {
            callback(null, throwable)
            return
        }

        // distinctBy runs before sorting, so the booking kept for each listing is the first one in
        // page order.
        val bookings = result?.bookings?.filter { it.driveupOnly == true }
            ?.distinctBy { it.listingId }
            ?.sortedWith(startByDateDescending())
            ?: emptyList()

        // With limit 3, five bookings become the first three and two stay as they are.
        callback(
            if (bookings.size >= limit) bookings.subList(0, limit) else bookings,
            null
        )
    }
}
