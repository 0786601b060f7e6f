package app.booking.flow

import booking.cache.RecentBookingsCacheEntry
import bookings.model.BookingsMadePage
import app.viewmodel.CachedLiveDataBase

/**
 * Declares no members. Its behaviour comes entirely from CachedLiveDataBase.
 */
class BookingCacheLoader(
    private val repository: BookingRepository,
) : CachedLiveDataBase<BookingsMadePage?, RecentBookingsCacheEntry>()
