/*
 * Holds the app's cache data sources for bookings, drive-up results, recent user activity, the
 * session and the user in one view model built on BaseViewModel, so a rooted-device screen has a
 * single object through which all of them can be reached.
 */
package com.soldevex.feature.rooteddevices

import base.BaseViewModel
import com.soldevex.common.data.cache.RecentSearchQueriesCacheDataSource
import com.soldevex.common.data.cache.RecentlyUsedNavAppsCacheDataSource
import com.soldevex.feature.bookings.data.cache.BookingPaymentsCacheDataSource
import com.soldevex.feature.bookings.data.cache.BookingTimedTariffsCache
import com.soldevex.feature.bookings.data.cache.BookingsCacheDataSource
import com.soldevex.feature.bookings.data.cache.RecentBookingsCacheStore
import com.soldevex.feature.driveup.data.cache.DriveUpListingsCacheDataSource
import com.soldevex.feature.driveup.data.cache.DriveUpSearchCacheDataSource
import session.SessionCacheDataSource
import user.UserCacheDataSource

/**
 * Each of the ten dependencies is a private val, so every cache is held for the view model's whole
 * lifetime and is reachable only from inside this class, and the body adds nothing beyond what
 * BaseViewModel provides.
 */
class RootedDeviceViewModel(
    private val bookingPaymentsCache: BookingPaymentsCacheDataSource,
    private val bookingTimedTariffsCache: BookingTimedTariffsCache,
    private val bookingsCache: BookingsCacheDataSource,
    private val driveUpListingsCacheDataSource: DriveUpListingsCacheDataSource,
    private val driveUpSearchCacheDataSource: DriveUpSearchCacheDataSource,
    private val recentBookingsCacheStore: RecentBookingsCacheStore,
    private val recentSearchQueriesCache: RecentSearchQueriesCacheDataSource,
    private val recentNavAppsCache: RecentlyUsedNavAppsCacheDataSource,
    private val sessionCacheDataSource: SessionCacheDataSource,
    private val userCacheDataSource: UserCacheDataSource,
) : BaseViewModel() {

}
