package bookings.cache

import app.cache.CacheDataSource
import app.storage2.StorageProvider
import booking.cache.BookingCacheEntry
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
    }

    companion object {
        const val CACHE_FILENAME = "file_cached_bookings"
        const val CACHE_VERSION = 4
    }
}
