/*
 * Declares the versioned file cache that holds one KeyCacheEntry for booking timed tariffs.
 */
package bookings.cache

import app.cache.CacheDataSource
import app.storage2.StorageProvider
import kotlinx.serialization.KSerializer

class BookingTimedTariffsCache(
    storage: StorageProvider
): CacheDataSource<KeyCacheEntry>(storage) {
    /**
     * Public so that BookingTimedTariffFetchContinuation can remove the stored file by this name.
     */
    val cacheName = "file_booking_timed_tariffs_cache"
    private val version = 3
    override fun getCacheVersion(): Int =
        version
    override fun getFileName(): String =
        cacheName

    override fun getSerializer(): KSerializer<KeyCacheEntry> = KeyCacheEntry.serializer()

}
