/*
 * Requests active bookings from the remote source on behalf of a producer scope, then waits on
 * that scope's close.
 */
package home.viewmodel

import app.booking.flow.DeferredAction
import app.callbacks.Offer2
import app.providers2.LazyProvider
import bookings.model.BookingStatus
import kotlinx.coroutines.channels.ProducerScope
import home.viewmodel.awaitClose

class RemoteActiveBookingsFetch(private val state: HomeStateHolder) {
    suspend operator fun invoke(collector: ProducerScope<*>) {
        val repository = state.bookingsRepository
        val callback = Offer2(2, collector)
        // An unauthenticated session skips the request; the callback receives two nulls.
        if (!repository.session.isAuthenticated()) {
            callback(null, null)
        } else {
            val statuses: List<BookingStatus> = state.activeStatuses
            val deferred = DeferredAction(1, repository, callback, statuses)
            // The same status list goes to the request and to the deferred action wrapping the
            // callback.
            repository.bookingRemoteDataSource.fetchBookings(1, statuses, false, deferred)
        }
        collector.awaitClose(LazyProvider(7))
    }
}
