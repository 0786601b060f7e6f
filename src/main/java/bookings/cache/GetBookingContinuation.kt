/*
 * Looks up one cached booking by id and hands it to the callback on the main thread, dropping it
 * from the cache when it has expired.
 */
package bookings.cache

import advertising.AsyncRunner
import app.booking.ui.DispatchingCallback
import booking.cache.BookingCacheEntry

internal suspend fun BookingsCacheDataSource.getBookingContinuation(
    bookingId: Int,
    callback: DispatchingCallback<BookingCacheEntry?>
) {
    val currentCache = retrieveInMemoryCache()
    val booking = currentCache.firstOrNull { it.data.id == bookingId }
    if (booking == null || !booking.isExpired) {
        AsyncRunner.runOnMainThread { callback.onSuccess(booking) }
    } else {
        // An expired entry yields null before it is removed and persisted.
        AsyncRunner.runOnMainThread { callback.onSuccess(null) }
        val refactoredList = ArrayList(currentCache)
        refactoredList.removeAll { it.data.id == bookingId }
        persistBookings(refactoredList)
    }
}
