/*
 * Finishes the requiring-review request for a BookingRemoteDataSource. onResult drops its
 * DataHandler registration under the constructor's key and nulls bookingsRequiringReviewRequest.
 * Success passes result.data, possibly null, with a null error, and failure passes null with the
 * exception.
 */
package app.bookings

import app.booking.TaskFunction
import app.places3.DataResponse
import com.soldevex.base.request.SimpleDataRequest
import data.model.response.ApiResponse

class BookingReviewRequest(
    private val owner: BookingRemoteDataSource,
    private val callback: TaskFunction<Any?, Exception?>
) : SimpleDataRequest<ApiResponse<BookingTaskModel?>>("task_driver_booking_requiring_review") {

    override fun onResult(dataResponse: DataResponse) {
        super.onResult(dataResponse)
        owner.dataHandler.remove(owner, "task_driver_booking_requiring_review")
        owner.bookingsRequiringReviewRequest = null
    }

    override fun onSuccess(result: ApiResponse<BookingTaskModel?>) {
        callback.invoke(result.data, null)
    }

    override fun onError(error: Exception) {
        super.onError(error)
        callback.invoke(null, error)
    }
}
