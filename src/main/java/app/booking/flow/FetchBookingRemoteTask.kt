/*
 * Starts a server fetch of one booking and routes its result through a BookingResultHandler to
 * callback. Each request is keyed by a tag built from the booking id. A fetch still pending for
 * the same id is cancelled, removed from the request manager and dropped from the request list.
 * Only then is the new request added, its listener registered and the request executed.
 */
package app.booking.flow

import app.data.driveup.CallbackDataRequest
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

internal class FetchBookingRemoteTask(
        private val repository: BookingRepository,
        private val id: Int,
        private val requestAndroidSource: Boolean,
        private val refreshAndroidListing: Boolean,
        private val callback: (Booking?, Throwable?) -> Unit) : Function0<Unit> {
    override fun invoke() {
        val remoteDataSource = repository.bookingRemoteDataSource
        val resultHandler = BookingResultHandler(repository, refreshAndroidListing, callback)
        // For id 42 the tag is task_booking_remote_42. The old request and the new listener are
        // matched on this key.
        val tag = "task_booking_remote_$id"
        val requests = remoteDataSource.requests
        // Cancel a pending request for the same booking before starting a new one
        val previousRequest = requests.firstOrNull { it.key == tag }
        val requestManager = remoteDataSource.dataHandler
        if (previousRequest != null) {
            previousRequest.cancel()
            requestManager.remove(remoteDataSource, previousRequest.key)
            requests.remove(previousRequest)
        }
        val request = remoteDataSource.jpRequestFactory.createBuilder(tag).getBooking(id, requestAndroidSource)
        requests.add(request)
        requestManager.addListener(remoteDataSource, CallbackDataRequest(tag, resultHandler as (Any?, Exception?) -> Unit, remoteDataSource))
        requestManager.execute(remoteDataSource, request)
    }
}
