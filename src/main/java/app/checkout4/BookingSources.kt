package app.checkout4

import app.booking.flow.BookingRepository
import bookings.cache.BookingsCacheDataSource
import bookings.cache.RecentBookingsCacheStore

// The two booking sources the post-checkout steps count bookings in (whichever holds more than
// one booking decides).

/** The user's current bookings held in memory (null until they are loaded from storage). */
internal val BookingsCacheDataSource.activeBookings get() = cache

/** The bookings-made list's source: the recent-bookings cache. */
internal val BookingRepository.bookingsDataSource: RecentBookingsCacheStore get() = recentBookingsCache

/** The last loaded page of bookings made. */
internal val RecentBookingsCacheStore.bookingsData get() = recentBookings
