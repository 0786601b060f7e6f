package bookings.cache

import advertising.AsyncRunner
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

internal suspend fun BookingsCacheDataSource.getBookingsContinuation(
    callback: (List<Booking>) -> Unit
) {
    // get current cache
    val currentCacheList = ArrayList(retrieveInMemoryCache())

    // remove expired cache entries
    val refactored = currentCacheList.filterNot { it.isExpired }

    // overwrite file with refactored cache
    if (refactored != currentCacheList) {
        // Storage is rewritten only when at least one entry expired, not on every read.
        persistBookings(refactored)
    }

    // dispatch cached bookings
    AsyncRunner.runOnMainThread { callback.invoke(refactored.map { it.data }) }
}
