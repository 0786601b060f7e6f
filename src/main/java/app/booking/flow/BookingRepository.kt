package app.booking.flow

import com.soldevex.data.model.getValue
import androidx.lifecycle.asLiveData
import androidx.lifecycle.LiveData
import advertising.AsyncRunner
import app.account.SessionManager
import bookings.cache.BookingsCacheDataSource
import bookings.cache.RecentBookingsCacheStore
import booking.cache.RecentBookingsCacheEntry
import app.booking3.transformToLight
import bookings.model.BookingsMadePage
import bookings.model.LightBooking
import data.model.response.ApiResponse
import app.bookings.BookingRemoteDataSource
import app.bookings.BookingRequestListener
import app.fenbero.FenbeRoRemoteDataSource
import app.location2.Geofencing
import app.payment.intent.UserManager
import com.soldevex.data.model.Result as JpResult
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import featureflags.ApiErrorRetrofitRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.suspendCancellableCoroutine
import networkutil.callbacks.PreferenceStore
import request.ChangeBookingVehicleRequest

/**
 * Registers for session and user updates in init, so sign-out clears caches and cachedBooking, and
 * a new session reloads bookings.
 */
class BookingRepository(
    val recentBookingsCache: RecentBookingsCacheStore,
    val bookingsCacheDataSource: BookingsCacheDataSource,
    val bookingRemoteDataSource: BookingRemoteDataSource,
    val geofencing: Geofencing,
    val session: SessionManager,
    val preferenceStorage: PreferenceStore,
    userManager: UserManager,
    val dispatcher: CoroutineDispatcher,
    val fenbeRoRemoteDataSource: FenbeRoRemoteDataSource,
) : SessionManager.SessionListener, UserManager.UserUpdateListener {

    /**
     * Holds the last fetchDriverBookingRequiringReview result. It is reset when the session is
     * cleared or the user becomes null.
     */
    var cachedBooking: LightBooking? = null

    /** The recent-bookings cache, as the cached view models (BookingCacheLoader) read it. */
    val store: RecentBookingsCacheStore get() = recentBookingsCache

    init {
        session.onSessionChangedListeners.add(this)
        userManager.addUserUpdateListener(this)
        val onCachedBookingsLoaded: (List<Booking>?) -> Unit = { bookings ->
            if (bookings != null) {
                geofencing.addGeofences(bookings)
            }
        }
        // Restores geofences from cached bookings at construction. A null cache result adds none.
        AsyncRunner.executeSerial {
            onCachedBookingsLoaded(bookingsCacheDataSource.loadBookings())
        }
    }

    fun fetchRecentBookings(
        refreshAfterCache: Boolean = false,
        forceUpdate: Boolean = false,
        callback: (BookingsMadePage?, Boolean, Throwable?) -> Unit,
    ) {
        // Signed-out callers get (null, false, null) without any cache or network access.
        if (!session.isAuthenticated()) {
            callback(null, false, null)
            return
        }
        // The remote path always reports false as the second callback argument.
        val fetchRemote: () -> Unit = {
            bookingRemoteDataSource.getBookingsMade(
                page = 1,
                statuses = null,
                isExpedited = false,
                callback = { bookingsPage: BookingsMadePage?, error: Throwable? ->
                    callback(bookingsPage, false, error)
                },
            )
        }
        if (!forceUpdate) {
            // Serve the cached page first; the cache callback decides whether to go remote.
            recentBookingsCache.getRecentBookings(
                RecentBookingsCacheCallback(callback, refreshAfterCache, fetchRemote)
            )
            return
        }
        fetchRemote()
    }

    fun changeBookingVehicle(
        bookingId: Int,
        vehicleId: Int,
        callback: (Booking?, Throwable?) -> Unit,
    ) {
        // A changed booking is removed from both caches before the caller is told. No refresh is
        // started.
        val onVehicleChanged: (Booking?, Throwable?) -> Unit = { booking, error ->
            if (booking != null) {
                removeBooking(booking, false)
            }
            callback(booking, error)
        }
        val remoteDataSource = bookingRemoteDataSource
        // Only one vehicle change request runs at a time.
        remoteDataSource.changeVehicleRequest?.cancel()
        val builder = remoteDataSource.jpRequestFactory.createBuilder("task_change_booking_vehicle")
        remoteDataSource.changeVehicleRequest =
            builder.changeBookingVehicle(bookingId, ChangeBookingVehicleRequest(vehicleId))
        val listener = BookingRequestListener(remoteDataSource, "task_change_booking_vehicle", { changeVehicleRequest = null },
            { onVehicleChanged((it as ApiResponse<*>).data as Booking?, null) }, { onVehicleChanged(null, it) })
        val requestRunner = remoteDataSource.dataHandler
        requestRunner.addListener(remoteDataSource, listener)
        requestRunner.execute(remoteDataSource, remoteDataSource.changeVehicleRequest)
    }

    /**
     * Suspends until ActiveBookingLookup resumes it, either from the cache or from the remote
     * first page.
     */
    suspend fun getBookingForSpace(listingSpace: JpListing): Result<LightBooking?> =
        suspendCancellableCoroutine { continuation ->
            val lookup = ActiveBookingLookup(
                continuation = continuation,
                repository = this,
                listingSpace = listingSpace,
            )
            AsyncRunner.executeSerial {
                lookup(bookingsCacheDataSource.loadBookings())
            }
        }

    /**
     * Signed-out callers get (null, null) and cachedBooking is left unchanged.
     */
    fun fetchDriverBookingRequiringReview(callback: (LightBooking?, Throwable?) -> Unit) {
        if (!session.isAuthenticated()) {
            callback(null, null)
            return
        }
        // cachedBooking is overwritten on every response. A null booking, as on error, sets it to
        // null.
        val onBookingLoaded: (LightBooking?, Throwable?) -> Unit = { booking, error ->
            cachedBooking = booking
            callback(cachedBooking, error)
        }
        val remoteDataSource = bookingRemoteDataSource
        remoteDataSource.bookingsRequiringReviewRequest?.cancel()
        val builder = remoteDataSource.jpRequestFactory.createBuilder("task_driver_booking_requiring_review")
        remoteDataSource.bookingsRequiringReviewRequest = builder.getDriverBookingRequiringReview()
        val listener = BookingRequestListener(remoteDataSource, "task_driver_booking_requiring_review", { bookingsRequiringReviewRequest = null },
            { onBookingLoaded((it as ApiResponse<*>).data as LightBooking?, null) }, { onBookingLoaded(null, it) })
        val requestRunner = remoteDataSource.dataHandler
        requestRunner.addListener(remoteDataSource, listener)
        requestRunner.execute(remoteDataSource, remoteDataSource.bookingsRequiringReviewRequest)
    }

    fun fetchBookings(
        bookingId: Int,
        forceUpdate: Boolean = false,
        updateCacheOnly: Boolean = false,
        callback: (Booking?, Throwable?) -> Unit,
    ) {
        if (!session.isAuthenticated()) {
            callback(null, null)
            return
        }
        val fetchRemote = FetchBookingRemoteTask(
            repository = this,
            id = bookingId,
            requestAndroidSource = updateCacheOnly,
            refreshAndroidListing = forceUpdate,
            callback = callback,
        )
        // forceUpdate skips the cache. Otherwise the remote task runs only when the cache has no
        // booking with this id.
        if (forceUpdate) {
            fetchRemote.invoke()
            return
        }
        val onCachedBooking: (Booking?) -> Unit = { booking ->
            if (booking != null) {
                // The cache is read on the serial thread; the caller gets the booking on the main thread, as from the server.
                AsyncRunner.runOnMainThread { callback(booking, null) }
            } else {
                fetchRemote.invoke()
            }
        }
        AsyncRunner.executeSerial {
            onCachedBooking(bookingsCacheDataSource.loadBooking(bookingId))
        }
    }

    /**
     * Emits only when the cached list contains this id. A null list or a missing id emits nothing.
     */
    fun getBookingFlow(bookingId: Int): Flow<Booking> =
        bookingsCacheDataSource.getBookings()
            .flowOn(dispatcher)
            .map { bookings ->
                bookings?.firstOrNull { it.id == bookingId }
            }
            .filterNotNull()
            .flowOn(dispatcher)

    fun getRecentBookings(): Flow<JpResult<RecentBookingsCacheEntry>> =
        recentBookingsCache.cacheDataUpdates().flowOn(dispatcher)

    /** The cached recent bookings, again on each cache update; empty while none are cached. */
    fun getRecentBookingsFlow(): Flow<List<LightBooking>> =
        getRecentBookings().map { result -> (result as? JpResult.Success)?.value?.data?.bookings.orEmpty() }

    fun openBarrier(
        barrierId: Int,
        callback: (Throwable?) -> Unit,
    ) {
        val remoteDataSource = bookingRemoteDataSource
        remoteDataSource.openBarrierRequest?.cancel()
        val builder = remoteDataSource.jpRequestFactory.createBuilder("task_open_barrer")
        val call = builder.api.openBarrier(barrierId)
        // The response type is Unit, so the caller learns only whether the call failed.
        remoteDataSource.openBarrierRequest = ApiErrorRetrofitRequest(
            builder.key,
            builder.requestAdapter,
            Unit::class.java,
            builder.apiErrorFactory,
            call,
        )
        // The barrier call answers no body: the callback only learns whether it failed.
        val listener = BookingRequestListener(remoteDataSource, "task_open_barrer", { openBarrierRequest = null }, { callback(null) }, callback)
        val requestRunner = remoteDataSource.dataHandler
        requestRunner.addListener(remoteDataSource, listener)
        requestRunner.execute(remoteDataSource, remoteDataSource.openBarrierRequest)
    }

    /**
     * Loads page 1 into the recent-bookings cache. Errors are ignored, and a null page clears that
     * cache.
     */
    fun refreshBookings() {
        bookingRemoteDataSource.getBookingsMade(
            page = 1,
            statuses = null,
            isExpedited = false,
            callback = { bookingsPage: BookingsMadePage?, _: Throwable? ->
                cacheRecentBooking(bookingsPage)
            },
        )
    }

    /** As [refreshBookings]; [onDone] runs once the page has come back and is cached (or the request failed). */
    fun refresh(onDone: () -> Unit) {
        bookingRemoteDataSource.getBookingsMade(
            page = 1,
            statuses = null,
            isExpedited = false,
            callback = { bookingsPage: BookingsMadePage?, _: Throwable? ->
                cacheRecentBooking(bookingsPage)
                onDone()
            },
        )
    }

    /** The booking, from the cache or else the server; null when it cannot be had. */
    fun getBooking(bookingId: Int, callback: (Booking?) -> Unit) {
        fetchBookings(bookingId, false, false) { booking, _ -> callback(booking) }
    }

    /**
     * The booking's details for the details screen: from the cache unless [forceRefresh]; [onLoaded] runs only
     * when a booking comes back (a failed fetch leaves the screen as it is).
     */
    fun getBookingDetails(bookingId: Int, forceRefresh: Boolean, onLoaded: (Booking) -> Unit) {
        fetchBookings(bookingId, forceRefresh, false) { booking, _ -> booking?.let(onLoaded) }
    }

    /**
     * Puts the vehicle [vehicleId] on the booking: the vehicle the driver picked on the booking details' vehicle
     * sheet (BookingTabListener hands it to the details view model's submitRating, which calls this). [callback]
     * gets Loading at once, then the changed booking or the error.
     */
    fun submitRating(bookingId: Int, vehicleId: Int, callback: (JpResult<Booking>) -> Unit) {
        callback(JpResult.Loading)
        changeBookingVehicle(bookingId, vehicleId) { booking, error ->
            callback(if (booking != null) JpResult.Success(booking) else JpResult.Error(error))
        }
    }

    /**
     * Cancels the booking as its driver, for [cancelRequest]'s reason. [callback] gets Loading at once, then the
     * cancellation or the error; after a cancellation the cached booking is dropped and the bookings reloaded.
     */
    fun cancel(bookingId: Int, cancelRequest: request.CancelRequest, callback: (JpResult<bookings.model.CancelledBookingData>) -> Unit) {
        callback(JpResult.Loading)
        bookingRemoteDataSource.jpApi.driverCancelBooking(bookingId, cancelRequest).enqueue(
            ApiCallback { result ->
                if (result is JpResult.Success) {
                    AsyncRunner.executeSerial { bookingsCacheDataSource.removeBooking(bookingId) }
                    refreshBookings()
                }
                callback(result)
            }
        )
    }

    /** The chargers (EVSE connectors) of an EV booking's space. */
    suspend fun getChargers(bookingId: Int) =
        bookingRemoteDataSource.remoteRequestHandler.doJpApiCall("task_get_chargers") {
            bookingRemoteDataSource.jpApi.getEvseConnectors(bookingId).data
        }

    /**
     * The answer to the review the form sent for [bookingId] (the booking, or the error): once saved, the booking is
     * no longer the one awaiting review. [callback] gets the answer either way.
     */
    fun onLeaveReviewResult(bookingId: Int, result: Any?, callback: (Any?) -> Unit) {
        if (result !is Throwable) clearCachedBooking(bookingId)
        callback(result)
    }

    /** Forgets the booking awaiting review if it is this one, so it is not offered for review again. */
    fun clearCachedBooking(bookingId: Int) {
        if (cachedBooking?.id == bookingId) {
            cachedBooking = null
        }
    }

    /**
     * Clears the booking from both caches. With refresh true, page 1 is reloaded afterwards.
     */
    fun removeBooking(booking: Booking, refresh: Boolean) {
        val bookingList = listOf(booking)
        geofencing.removeGeofences(bookingList)
        AsyncRunner.executeSerial {
            bookingsCacheDataSource.clearBookings(booking)
        }
        geofencing.addGeofences(listOf(booking))
        AsyncRunner.executeSerial {
            recentBookingsCache.clearBooking(booking)
        }
        if (refresh) {
            refreshBookings()
        }
    }

    /**
     * A null page clears the recent-bookings cache instead of keeping old entries.
     */
    fun cacheRecentBooking(bookingsPage: BookingsMadePage?) {
        if (bookingsPage != null) {
            AsyncRunner.executeSerial {
                recentBookingsCache.cacheBookings(bookingsPage)
            }
            return
        }
        recentBookingsCache.clearInBackground()
    }

    override fun onClearSession() {
        // Geofences come from cachedBookings, so they are read before that cache is cleared.
        bookingsCacheDataSource.cache?.let { entries ->
            geofencing.removeGeofences(entries.map { it.data })
        }
        bookingsCacheDataSource.clearInBackground()
        recentBookingsCache.clearInBackground()
        cachedBooking = null
    }

    /**
     * Repopulates the recent-bookings cache for the new session.
     */
    override fun onNewSession() {
        refreshBookings()
    }

    /**
     * Only a null user resets cachedBooking. Other updates keep it.
     */
    override fun onUserUpdated(user: User?) {
        if (user == null) {
            cachedBooking = null
        }
    }

    /** The recent bookings page as cached (page 1), while the cache holds one; the landing screen observes it. */
    val bookings: LiveData<BookingsMadePage>
        get() = getRecentBookings().map { it.getValue()?.data }.filterNotNull().asLiveData()

    /** [fetchBookings] for a caller that only needs the booking (a failure gives null). */
    fun fetchBookings(bookingId: Int, forceUpdate: Boolean, callback: (Booking?) -> Unit) {
        fetchBookings(bookingId, forceUpdate, false) { booking: Booking?, _: Throwable? -> callback(booking) }
    }

    /** The finished booking still waiting for the driver's review (the last one fetched), if any. */
    var pendingReviewBooking: LightBooking?
        get() = cachedBooking
        set(value) {
            cachedBooking = value
        }

    /** Where the review reminders are kept: this repository's booking awaiting review. */
    val reviewReminderStore: BookingRepository get() = this

    /** A review the driver put off: the booking is no longer offered for review until it is fetched again. */
    fun postponeReview(bookingId: Int) = clearCachedBooking(bookingId)

    /** The insurance price breakdown of the booking [bookingId], from the API. */
    /**
     * Sends the extras (input to value) for this booking; an extra without a value is sent as "",
     * as HolidayExtraViewModel.submitExtras does.
     */
    suspend fun submitHolidayExtras(extras: Map<String, String?>, bookingId: Int) =
        SubmitHolidayExtrasCoroutine(this, extras.mapValues { it.value.orEmpty() }, bookingId)()

    suspend fun fetchInsuranceBreakdown(bookingId: Int) = InsuranceBreakdownFetch(this, bookingId).fetch()
}
