package bookings.cache

import advertising.AsyncRunner
import androidx.lifecycle.MutableLiveData
import app.cache.CacheDataSource
import app.storage2.StorageProvider
import app.storage2.remove
import booking.cache.RecentBookingsCacheEntry
import bookings.model.BookingsMadePage
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.asFlow
import com.soldevex.data.model.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer

class RecentBookingsCacheStore(storage: StorageProvider) :
    CacheDataSource<RecentBookingsCacheEntry>(storage) {

    override fun getSerializer(): KSerializer<RecentBookingsCacheEntry> = RecentBookingsCacheEntry.serializer()

    override fun getFileName(): String =
        "file_recent_bookings"

    override fun getCacheVersion(): Int =
        5

    val recentBookings = MutableLiveData<RecentBookingsCacheEntry?>()

    /** The in-memory entry, under the name the cached loaders observe it by. */
    val cachedData: MutableLiveData<RecentBookingsCacheEntry?> get() = recentBookings

    /** Reads the cached file into the in-memory entry. Blocks until read, so run it on a background runner. */
    fun loadCache() {
        recentBookings.postValue(runBlocking { read() })
    }

    // Uses the in-memory entry when present, otherwise reads the cached file on a background runner.
    fun getRecentBookings(callback: (RecentBookingsCacheEntry?) -> Unit) {
        // The in-memory entry is null both before the first load and after clearInBackground, so
        // either case falls back to the file.
        when (recentBookings.value) {
            null -> AsyncRunner.executeSerial {
                // runBlocking holds the serial runner's thread until read finishes, so the
                // callback runs there. The in-memory branch calls back on the caller's thread.
                val cacheEntry = runBlocking { read() }
                callback(cacheEntry)
            }
            else -> callback(recentBookings.value)
        }
    }

    override fun clearInBackground() {
        // LiveData value must be set on the main thread. It is cleared first so getRecentBookings
        // cannot return the stale entry.
        recentBookings.value = null
        super.clearInBackground()
    }

    /** The in-memory entry as it changes (set when a page is stored); Loading while there is none. */
    fun cacheDataUpdates(): Flow<Result<RecentBookingsCacheEntry>> =
        recentBookings.asFlow().map { entry -> if (entry == null) Result.Loading else Result.Success(entry) }
            .onStart { if (recentBookings.value == null) emit(Result.Loading) }

    /**
     * Stores [page] as the recent-bookings entry (no expiry) and publishes it. Blocks until written,
     * so callers run it on a background runner.
     */
    fun cacheBookings(page: BookingsMadePage) {
        val entry = RecentBookingsCacheEntry(page, null)
        runBlocking { insert(entry, null) }
        recentBookings.postValue(entry)
    }

    /** Drops [booking] (matched by id) from the cached page, keeping the rest of it. */
    fun clearBooking(booking: Booking) {
        val entry = recentBookings.value ?: runBlocking { read() } ?: return
        val page = entry.data ?: return
        cacheBookings(page.copy(bookings = page.bookings.filter { it.id != booking.id }))
    }

    class GetRecentBookingsLambda(private val store: RecentBookingsCacheStore) {
        suspend operator fun CoroutineScope.invoke() {
            // The literal must match fileName. The in-memory recentBookings value is left
            // unchanged.
            store.storage.remove("file_recent_bookings")
        }
    }

    class CacheEntryLambda(private val store: RecentBookingsCacheStore) {
        suspend operator fun CoroutineScope.invoke(): RecentBookingsCacheEntry? {
            return store.read()
        }
    }
}
