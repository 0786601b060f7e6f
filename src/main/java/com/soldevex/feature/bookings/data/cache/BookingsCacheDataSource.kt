/*
 * Serves the cached list of Booking. The file is read only on the first getBookings call, and the
 * result stays in memory until clearCache drops both copies.
 */
package com.soldevex.feature.bookings.data.cache

import com.google.gson.reflect.TypeToken
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import filecache.JsonFileCache
import storage.KeyValueStorage
import java.lang.reflect.Type

class BookingsCacheDataSource(kvStorage: KeyValueStorage) : JsonFileCache<List<Booking>>(kvStorage) {

    private var cachedBookings: List<Booking>? = null

    override fun clearCache() {
        cachedBookings = null
        super.clearCache()
    }

    override fun cacheVersion() = 4

    override fun cacheFileName() = "file_cached_bookings"

    override fun cacheType(): Type = object : TypeToken<List<Booking>>() {}.type

    fun getBookings(): List<Booking> {
        val currentBookings = cachedBookings
        if (currentBookings != null) return currentBookings
        // A null readCache result becomes an empty list. That list is also kept in memory, so
        // later calls don't read the file again.
        val bookings = readCache() ?: emptyList()
        cachedBookings = bookings
        return bookings
    }
}
