/*
 * Clears the timed-tariffs cache by removing its storage entry by name.
 */
package bookings.cache

import app.storage2.remove

class BookingTimedTariffFetchContinuation(private val cache: BookingTimedTariffsCache) {
    suspend operator fun invoke() {
        cache.storage.remove(cache.cacheName)
    }
}
