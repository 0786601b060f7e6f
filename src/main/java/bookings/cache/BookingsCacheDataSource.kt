package bookings.cache

import app.cache.CacheDataSource
import app.storage2.StorageProvider
import booking.cache.BookingCacheEntry
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

class BookingsCacheDataSource(
    storage: StorageProvider
) : CacheDataSource<List<BookingCacheEntry>>(storage) {
    /**
     * Null means not yet loaded, so the next retrieval reads from storage.
     */
    var cache: List<BookingCacheEntry>? = null

    override fun getFileName(): String =
        CACHE_FILENAME

    override fun getCacheVersion(): Int =
        CACHE_VERSION

    override fun getSerializer(): KSerializer<List<BookingCacheEntry>> = ListSerializer(BookingCacheEntry.serializer())

    override fun clearInBackground() {
        // Dropped first so a later retrieval reloads from storage instead of returning stale
        // entries.
        cache = null
        super.clearInBackground()
    }

    suspend fun retrieveInMemoryCache(): List<BookingCacheEntry> {
        if (cache != null) {
            return cache!!
        }
        // A null read is cached as an empty list, so storage is not read again until cleared.
        cache = read() ?: emptyList()
        return cache!!
    }

    suspend fun persistBookings(bookings: List<BookingCacheEntry>) {
        cache = bookings
        insert(bookings, null)
        updates.tryEmit(bookings.map { it.data })
    }

    /** Each list stored after a collector's first read. */
    private val updates = MutableSharedFlow<List<Booking>>(extraBufferCapacity = 1)

    /** The cached bookings now, then each list stored later. Reads storage: collect it off the main thread. */
    fun getBookings(): Flow<List<Booking>?> = flow {
        emit(retrieveInMemoryCache().map { it.data })
        emitAll(updates)
    }

    /**
     * The cached bookings. Blocks until storage is read, so callers run it on a background runner
     * (BookingRepository uses AsyncRunner.executeSerial), as RecentBookingsCacheStore reads its file.
     */
    fun loadBookings(): List<Booking> = runBlocking { retrieveInMemoryCache() }.map { it.data }

    /** The cached booking with [bookingId], or null when it is not cached. */
    fun loadBooking(bookingId: Int): Booking? = loadBookings().firstOrNull { it.id == bookingId }

    /** Drops the cached entry of [bookingId] and stores the rest. */
    fun removeBooking(bookingId: Int) {
        runBlocking { persistBookings(retrieveInMemoryCache().filter { it.data.id != bookingId }) }
    }

    /**
     * Puts the freshly fetched [booking] in place of its cached entry (matched by id): BookingRepository
     * refreshes a fetched booking this way, between dropping and re-adding its geofence.
     */
    fun clearBookings(booking: Booking) = runBlocking { storeBookingContinuation(booking) }

    companion object {
        const val CACHE_FILENAME = "file_cached_bookings"
        const val CACHE_VERSION = 4
    }
}
