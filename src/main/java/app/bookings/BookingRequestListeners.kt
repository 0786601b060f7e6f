package app.bookings

import app.places3.DataResponse
import bookings.model.LightBooking
import com.soldevex.base.request.SimpleDataRequest
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import data.model.response.ApiResponse

/**
 * Result listeners of the booking requests that BookingRepository starts on [BookingRemoteDataSource]. Each one
 * unregisters itself and clears its request field once a result arrives, so a later call has nothing finished
 * to cancel (as the listing data source's TaskListingRequest does).
 */
class ChangeBookingVehicleListener(
    private val dataSource: BookingRemoteDataSource,
    private val callback: (Booking?, Throwable?) -> Unit,
) : SimpleDataRequest<Any?>("task_change_booking_vehicle") {
    override fun onResult(dataResponse: DataResponse) {
        super.onResult(dataResponse)
        dataSource.dataHandler.remove(dataSource, "task_change_booking_vehicle")
        dataSource.changeVehicleRequest = null
    }

    override fun onSuccess(output: Any?) {
        callback((output as ApiResponse<*>).data as Booking?, null)
    }

    override fun onError(e: Exception) {
        super.onError(e)
        callback(null, e)
    }
}

class BookingRequiringReviewListener(
    private val dataSource: BookingRemoteDataSource,
    private val callback: (LightBooking?, Throwable?) -> Unit,
) : SimpleDataRequest<Any?>("task_driver_booking_requiring_review") {
    override fun onResult(dataResponse: DataResponse) {
        super.onResult(dataResponse)
        dataSource.dataHandler.remove(dataSource, "task_driver_booking_requiring_review")
        dataSource.bookingsRequiringReviewRequest = null
    }

    override fun onSuccess(output: Any?) {
        callback((output as ApiResponse<*>).data as LightBooking?, null)
    }

    override fun onError(e: Exception) {
        super.onError(e)
        callback(null, e)
    }
}

/** The barrier call answers no body: the callback only learns whether it failed. */
class OpenBarrierListener(
    private val dataSource: BookingRemoteDataSource,
    private val callback: (Throwable?) -> Unit,
) : SimpleDataRequest<Any?>("task_open_barrer") {
    override fun onResult(dataResponse: DataResponse) {
        super.onResult(dataResponse)
        dataSource.dataHandler.remove(dataSource, "task_open_barrer")
        dataSource.openBarrierRequest = null
    }

    override fun onSuccess(output: Any?) {
        callback(null)
    }

    override fun onError(e: Exception) {
        super.onError(e)
        callback(e)
    }
}

/** The leave-review request's listener: the callback gets the response (the reviewed booking) or the error. */
class RequestCallbackAdapter(
    private val dataSource: BookingRemoteDataSource,
    private val callback: (Any?) -> Unit,
) : SimpleDataRequest<Any?>("task_leave_booking_review") {
    override fun onResult(dataResponse: DataResponse) {
        super.onResult(dataResponse)
        dataSource.dataHandler.remove(dataSource, "task_leave_booking_review")
        dataSource.leaveReviewRequest = null
    }

    override fun onSuccess(output: Any?) {
        callback(output)
    }

    override fun onError(e: Exception) {
        super.onError(e)
        callback(e)
    }
}
