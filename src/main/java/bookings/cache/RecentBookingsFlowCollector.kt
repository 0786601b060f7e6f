/*
 * Turns the store's listener callbacks into a channel of Results. Invoking it registers a callback
 * that forwards each success or storage error, starts a read, and sends any exception the read
 * throws as an error.
 */
package bookings.cache

import app.cache.CacheDataSource
import booking.cache.RecentBookingsCacheEntry
import com.soldevex.core.domain.StorageException
import com.soldevex.data.model.Result
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class RecentBookingsFlowCollector(private val store: RecentBookingsCacheStore) {

    class FlowCallback(private val collector: ProducerScope<Result<RecentBookingsCacheEntry?>>) :
        CacheDataSource.Listener<RecentBookingsCacheEntry> {

        override fun onSuccess(value: RecentBookingsCacheEntry?) {
            collector.trySend(Result.Success(value))
        }

        override fun onError(error: StorageException) {
            collector.trySend(Result.Error(error))
        }
    }

    suspend operator fun invoke(collector: ProducerScope<Result<RecentBookingsCacheEntry?>>) {
        val callback = FlowCallback(collector)
        store.listeners.add(callback)

        try {
            store.read()
        } catch (t: Throwable) {
            collector.trySend(Result.Error(t))
        }
        // Suspends until the channel closes, then unregisters the callback so the store stops
        // sending to a closed channel.
        collector.awaitClose { store.listeners.remove(callback) }
    }
}
