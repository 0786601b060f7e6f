package app.booking.flow

import booking.cache.RecentBookingsCacheEntry
import bookings.model.BookingsMadePage
import androidx.lifecycle.LiveData
import app.viewmodel.CachedLiveDataBase

/**
 * The recent bookings page through CachedLiveDataBase: the cached page first, then one refresh.
 */
class BookingCacheLoader(
    val repository: BookingRepository,
) : CachedLiveDataBase<BookingsMadePage?, RecentBookingsCacheEntry>() {

    /** Whether this loader has already asked for a fresh page. */
    private var refreshRequested = false

    init {
        // The base reads repository, which is set only once the base constructor has returned.
        startLoading()
    }

    /**
     * Publishes the page of [entry] (null while nothing is cached). A missing or expired entry is
     * refreshed over the network once per loader, and only for a signed-in session; the fresh page
     * comes back through [source].
     */
    fun commitNew(entry: RecentBookingsCacheEntry?, source: LiveData<RecentBookingsCacheEntry?>) {
        result.value = entry?.data
        if (!refreshRequested && (entry == null || entry.isExpired) && repository.session.isAuthenticated()) {
            refreshRequested = true
            repository.refreshBookings()
        }
    }
}
