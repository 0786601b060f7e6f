/*
 * Inserts the given entry into the store, with a block that posts it to the store's recentBookings
 * live data.
 */
package bookings.cache

import booking.cache.RecentBookingsCacheEntry
import kotlinx.coroutines.CoroutineScope

class UpdateBookingLambda(
    private val store: RecentBookingsCacheStore,
    private val booking: RecentBookingsCacheEntry,
) {
    suspend operator fun CoroutineScope.invoke() {
        store.insert(booking) { store.recentBookings.postValue(booking) }
    }
}
