package app.booking.flow

import booking.cache.RecentBookingsCacheEntry
import bookings.model.BookingsMadePage

/**
 * Cache step of BookingRepository.fetchRecentBookings: a cached page that has not expired is
 * reported first (true: it came from the cache), then [fetchRemote] runs when the caller asked
 * to refresh after the cache. A missing or expired entry, or one without a page, goes straight
 * to [fetchRemote].
 */
internal class RecentBookingsCacheCallback(
    private val callback: (BookingsMadePage?, Boolean, Throwable?) -> Unit,
    private val refreshAfterCache: Boolean,
    private val fetchRemote: () -> Unit,
) : (RecentBookingsCacheEntry?) -> Unit {
    override fun invoke(entry: RecentBookingsCacheEntry?) {
        val page = entry?.takeUnless { it.isExpired }?.data
        if (page == null) {
            fetchRemote()
            return
        }
        callback(page, true, null)
        if (refreshAfterCache) {
            fetchRemote()
        }
    }
}
