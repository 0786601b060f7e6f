package app.booking.flow

import advertising.AsyncRunner
import app.account.SessionManager
import app.booking3.isActiveStartStopSession
import app.bookings.BookingRemoteDependencies
import app.booking.flow.BookingLoadCallback
import app.util3.DispatcherProvider
import bookings.cache.BookingTimedTariffsCache
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.await
import kotlinx.coroutines.sync.Mutex
import api.errors.ApiError

/**
 * Keeps start/stop session state in step with the booking cache, and drops timed tariffs when the
 * session is cleared.
 */
class StartStopSessionRepository(
    private val applicationScope: CoroutineScope,
    private val bookingRepository: BookingRepository,
    internal val bookingTimedTariffsCache: BookingTimedTariffsCache,
    private val bookingTimedTariffsRemote: BookingRemoteDependencies,
    session: SessionManager,
    dispatcherProvider: DispatcherProvider,
    /** The ongoing notification, max-stay alarm and low-battery reminder of the active session. */
    internal val reminders: StartStopSessionReminders,
) : SessionManager.SessionListener {

    private val mutex = Mutex()

    /** The booking cache, for the session collector. */
    internal val cachedBookings get() = bookingRepository.bookingsCacheDataSource

    init {
        // Registers itself so that onClearSession runs whenever the session is cleared.
        session.onSessionChangedListeners.add(this)

        applicationScope.launch {
            SessionCollectorJob(this@StartStopSessionRepository).invoke()
        }
    }

    fun updateStartStopBooking(startStopBooking: Booking) {
        val id = startStopBooking.id
        val bookingsCacheDataSource = bookingRepository.bookingsCacheDataSource
        // Drops the cached booking off the main thread
        AsyncRunner.executeSerial { bookingsCacheDataSource.removeBooking(id) }
        bookingRepository.refreshBookings()
        // Tariffs cached for the old booking state are dropped along with it.
        bookingTimedTariffsCache.clearInBackground()
    }

    /** Drops the stored session of [booking] (its cached booking and tariffs); bookings are loaded again. */
    fun clearActiveSession(booking: Booking) = updateStartStopBooking(booking)

    fun loadBookingRemote(
        id: Int,
        callback: (Result<Booking>?, List<ApiError>?) -> Unit,
        requestAndroidSource: Boolean
    ) {
        val loadCallback = BookingLoadCallback(this, callback)

        bookingRepository.fetchBookings(id, requestAndroidSource, false, loadCallback)
    }

    /**
     * Null when the cache is absent or holds no active start/stop session; otherwise the first
     * match.
     */
    fun getActiveStartStopBooking(): Booking? {
        return bookingRepository
            .bookingsCacheDataSource
            .cache
            ?.firstOrNull { it.data.isActiveStartStopSession() }
            ?.data
    }

    override fun onClearSession() {
        // Cached timed tariffs do not outlive a cleared session.
        bookingTimedTariffsCache.clearInBackground()
    }

    override fun onNewSession() {
    }


    /**
     * Ends [activeBooking]'s start/stop session with the booking as just fetched ([fetched], when
     * the fetch gave one): the cached session booking is replaced and bookings are refreshed.
     */
    fun stopSession(activeBooking: Booking, fetched: Booking?) {
        updateStartStopBooking(fetched ?: activeBooking)
    }

    /** Ends [session]: its booking, as last known, replaces the cached session booking. */
    fun stopSession(session: bookings.session.ActiveStartStopSession) = stopSession(session.booking, null)

    /**
     * Loads booking [id] from the server (see [loadBookingRemote]) and then the session's timed tariffs
     * (its price by minutes parked, which the shown price and the end of the session rest on), and
     * hands [callback] its start/stop session (null when no booking came back) with the error of a
     * failed load.
     */
    fun fetchSession(
        id: Int,
        callback: (bookings.session.ActiveStartStopSession?, Throwable?) -> Unit,
        requestAndroidSource: Boolean
    ) {
        loadBookingRemote(id, { result, _ ->
            val booking = result?.getOrNull()
            if (booking == null) {
                callback(null, result?.exceptionOrNull())
            } else {
                applicationScope.launch(kotlinx.coroutines.Dispatchers.Main) {
                    val tariffs = runCatching { bookingTimedTariffsRemote.jpApi.getTimedTariff(booking.id).await() }
                    val session = bookings.session.ActiveStartStopSession(
                        booking = booking,
                        timedTariffs = tariffs.getOrNull()?.data,
                        fees = tariffs.getOrNull()?.metadata?.additionalFees,
                    )
                    callback(session, tariffs.exceptionOrNull())
                }
            }
        }, requestAndroidSource)
    }

    /**
     * The session of booking [id] for the start/stop checkout to resume: loaded as [fetchSession] does,
     * from the server ([forceRefresh] skips the cached booking), then handed to [callback] with the error
     * of a failed load.
     */
    fun openBarrier(
        id: Int,
        callback: (bookings.session.ActiveStartStopSession?, Throwable?) -> Unit,
        forceRefresh: Boolean
    ) = fetchSession(id, callback, forceRefresh)
}
