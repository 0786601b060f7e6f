/*
 * Removes one booking from the cache, writing only when an entry actually matched.
 */
package bookings.cache

internal suspend fun BookingsCacheDataSource.removeBookingContinuation(bookingId: Int) {
    val currentCache = ArrayList(retrieveInMemoryCache())
    if (currentCache.removeAll { it.data.id == bookingId }) {
        persistBookings(currentCache)
    }
}
