/*
 * Turns a cached recent-bookings entry into a single-page result for a two-argument callback.
 * Bookings can be filtered by status first. The captured error is always passed as the second
 * argument, whether or not data was found.
 */
package app.booking.ui

import booking.cache.RecentBookingsCacheEntry
import bookings.model.BookingStatus
import bookings.model.BookingsMadePage
import bookings.model.BookingsMadeMetaData

class BookingListLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * There is only one branch, so the kind value has no effect.
     */
    override fun invoke(entry: Any?): Any? {
        when (kind) {
            else -> {
                // A null entry or an entry with no data leads to callback(null, error).
                val recentBookingsCacheEntry = entry as RecentBookingsCacheEntry?
                val bookingsMadePage = recentBookingsCacheEntry?.data
                val callback = second as Function2<Any?, Any?, Any?>
                val error = third as Throwable?
                if (bookingsMadePage != null) {
                    val statuses = first as List<BookingStatus>?
                    // Keeps only bookings with one of the requested statuses, if any were given
                    val bookings = if (statuses != null && statuses.isNotEmpty()) {
                        bookingsMadePage.bookings.filter { booking -> statuses.any { it == booking.status } }
                    } else {
                        bookingsMadePage.bookings
                    }
                    // Pagination is rewritten to describe one page holding exactly the kept
                    // bookings. If 10 bookings are cached and 4 match, the copy gets 4 as its
                    // first field and 1 for both currentPage and totalPages. Its other fields keep
                    // the cached values.
                    val pagination = bookingsMadePage.meta.pagination.copy(bookings.size, currentPage = 1, totalPages = 1)
                    callback.invoke(BookingsMadePage(bookings, BookingsMadeMetaData(pagination)), error)
                } else {
                    callback.invoke(null, error)
                }
                return Unit
            }
        }
    }
}
