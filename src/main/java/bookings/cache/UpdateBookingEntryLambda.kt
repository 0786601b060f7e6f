/*
 * Reads the cached recent-bookings entry from the store, returning null when the read yields none.
 */
package bookings.cache

import booking.cache.RecentBookingsCacheEntry
import kotlinx.coroutines.CoroutineScope

class UpdateBookingEntryLambda(private val store: RecentBookingsCacheStore) {
    suspend operator fun CoroutineScope.invoke(): RecentBookingsCacheEntry? {
        return store.read()
    }
}
