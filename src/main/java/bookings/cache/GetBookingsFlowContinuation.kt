/*
 * Turns the bookings cache's listener callbacks into a flow: a successful read sends the
 * non-expired bookings (null for a null value), a storage error sends null.
 */
package bookings.cache

import app.cache.CacheDataSource
import booking.cache.BookingCacheEntry
import com.soldevex.core.domain.StorageException
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal fun BookingsCacheDataSource.getBookingsFlow(): Flow<List<Booking>?> = callbackFlow {
    val listener = object : CacheDataSource.Listener<List<BookingCacheEntry>> {
        override fun onSuccess(value: List<BookingCacheEntry>?) {
            val nonExpiredBookings = value
                ?.filterNot { it.isExpired }
                ?.map(BookingCacheEntry::data)
            trySend(nonExpiredBookings)
        }

        override fun onError(error: StorageException) {
            trySend(null)
        }
    }
    // Added before read() runs and removed when the collector closes the flow.
    this@getBookingsFlow.listeners.add(listener)
    // Exceptions from read() are dropped, and its return value is unused.
    runCatching {
        this@getBookingsFlow.read()
    }
    awaitClose { this@getBookingsFlow.listeners.remove(listener) }
}
