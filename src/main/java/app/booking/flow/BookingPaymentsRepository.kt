/*
 * Holds the remote source, file cache and session used for booking payments. At construction it
 * registers itself as a session listener, so clearing the session clears the payment cache in the
 * background. A new session does nothing.
 */
package app.booking.flow

import app.bookings.BookingPaymentsRemoteDataSource
import app.util3.DispatcherProvider
import bookings.cache.BookingPaymentsFileCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.account.SessionManager

class BookingPaymentsRepository(
    internal val remoteDataSource: BookingPaymentsRemoteDataSource,
    internal val cacheDataSource: BookingPaymentsFileCache,
    internal val session: SessionManager,
    private val dispatcherProvider: DispatcherProvider
) : SessionManager.SessionListener {

    init {
        session.onSessionChangedListeners.add(this)
    }

    suspend fun clearFor(bookingId: Int) {
        withContext(Dispatchers.IO) {
            // Stores null as this booking's payments. The write runs on Dispatchers.IO, not on
            // dispatcherProvider.
            cacheDataSource.storeBookingPayments(bookingId, null)
        }
    }

    override fun onClearSession() {
        cacheDataSource.clearInBackground()
    }

    override fun onNewSession() {
    }

}
