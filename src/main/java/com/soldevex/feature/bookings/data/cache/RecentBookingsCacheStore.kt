/*
 * Loads RecentBookings on demand. If the in-memory LiveData already holds a value,
 * loadRecentBookings answers from it at once. Otherwise it hands this cache and the callback to a
 * RecentBookingsLoader run through AsyncRunner.
 */
package com.soldevex.feature.bookings.data.cache

import androidx.lifecycle.MutableLiveData
import advertising.AsyncRunner
import bookingdata.RecentBookingsLoader
import bookingmodel.RecentBookings
import com.google.gson.reflect.TypeToken
import filecache.JsonFileCache
import storage.KeyValueStorage
import java.lang.reflect.Type

class RecentBookingsCacheStore(kvStorage: KeyValueStorage) : JsonFileCache<RecentBookings>(kvStorage) {

    private val recentBookings = MutableLiveData<RecentBookings>()

    override fun clearCache() {
        // Nulling the value makes the next loadRecentBookings call start the loader again instead
        // of answering from memory.
        recentBookings.value = null
        super.clearCache()
    }

    override fun cacheVersion() = 5

    override fun cacheFileName() = "file_recent_bookings"

    override fun cacheType(): Type = object : TypeToken<RecentBookings>() {}.type

    fun loadRecentBookings(callback: (RecentBookings?) -> Unit) {
        if (recentBookings.value == null) {
            AsyncRunner.run(RecentBookingsLoader(this, callback))
        } else {
            callback(recentBookings.value)
        }
    }
}
