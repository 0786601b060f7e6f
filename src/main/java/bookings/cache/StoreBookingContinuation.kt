/*
 * Stores a booking in the cache, replacing any entry with its id.
 */
package bookings.cache

import booking.cache.BookingCacheEntry
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import org.joda.time.DateTime

internal suspend fun BookingsCacheDataSource.storeBookingContinuation(booking: Booking) {
    val currentCache = ArrayList(retrieveInMemoryCache())
    // Replace any cached entry that has the same booking id
    currentCache.removeAll { it.data.id == booking.id }

    // Every stored booking expires one day after storing, and the new entry goes to the end of the
    // list.
    val expiry = DateTime().plusDays(1)
    val result = BookingCacheEntry(
        data = booking,
        expiry = expiry
    )

    currentCache.add(result)
    persistBookings(currentCache)
}
