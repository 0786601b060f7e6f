/*
 * Persists one BookingTimedTariffs object through JsonFileCache; the name, version and Gson type
 * sit in private fields, and the overrides simply return them.
 */
package com.soldevex.feature.bookings.data.cache

import com.google.gson.reflect.TypeToken
import bookingdata.BookingTimedTariffs
import filecache.JsonFileCache
import storage.KeyValueStorage
import java.lang.reflect.Type

class BookingTimedTariffsCache(kvStorage: KeyValueStorage) : JsonFileCache<BookingTimedTariffs>(kvStorage) {

    private val fileName = "file_booking_timed_tariffs_cache"

    private val version = 3

    /**
     * Created once per instance and shared by every cacheType call.
     */
    private val type = object : TypeToken<BookingTimedTariffs>() {}.type

    override fun cacheVersion(): Int = version

    override fun cacheFileName(): String = fileName

    override fun cacheType(): Type = type

}
