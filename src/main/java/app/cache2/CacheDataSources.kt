/*
 * Groups ten cache and store objects for bookings, drive-up listings and searches, recent items,
 * the session and the user into one holder, so they can be passed around as a single object.
 */
package app.cache2

import app.storage.filedriveup.FileDriveUpSearchResultsStore
import app.storage.filedriveup.FileDriveUpStore
import bookings.cache.BookingPaymentsFileCache
import bookings.cache.BookingTimedTariffsCache
import bookings.cache.BookingsCacheDataSource
import bookings.cache.RecentBookingsCacheStore
import feature.usermanagement.cache.UserCacheStore
import app.cache3.RecentSearchQueriesCacheDataSource
import app.cache3.RecentlyUsedNavAppsCache
import app.cache3.SessionCacheDataSource
import ui.viewmodel.BaseViewModel

/**
 * Each dependency is a public read-only constructor property with no logic of its own; any
 * behavior beyond holding these references comes from BaseViewModel.
 */
class CacheDataSources(
    val bookingPaymentsCacheDataSource: BookingPaymentsFileCache,
    val bookingTimedTariffsCache: BookingTimedTariffsCache,
    val bookingsCacheDataSource: BookingsCacheDataSource,
    val driveUpListingsCacheDataSource: FileDriveUpStore,
    val driveUpSearchCacheDataSource: FileDriveUpSearchResultsStore,
    val recentBookingsCacheStore: RecentBookingsCacheStore,
    val recentSearchQueriesCacheDataSource: RecentSearchQueriesCacheDataSource,
    val recentlyUsedNavAppsCacheDataSource: RecentlyUsedNavAppsCache,
    val sessionCacheDataSource: SessionCacheDataSource,
    val userCacheDataSource: UserCacheStore
) : BaseViewModel()
