/*
 * Sends a booking review and passes either the response data or the exception to a two-argument
 * callback. Once a result arrives, this task's entry is removed from the data handler and the data
 * source's fetchRequest field is set to null.
 */
package app.bookings

import app.textselection.contextmenu.ResponseCallback
import app.places3.DataResponse
import com.soldevex.base.request.SimpleDataRequest
import data.model.response.ApiResponse

class LeaveBookingReviewRequest(
    private val dataSource: BookingRemoteDataSource,
    callback: ResponseCallback<Any>,
) : SimpleDataRequest<Any>("task_leave_booking_review") {

    private val callback: ResponseCallback<Any> = callback

    override fun onResult(dataResponse: DataResponse) {
        super.onResult(dataResponse)

        dataSource.dataHandler.remove(dataSource, "task_leave_booking_review")
        dataSource.fetchRequest = null
    }

    override fun onSuccess(result: Any) {
        // Throws ClassCastException if the result is not an ApiResponse.
        val response = result as ApiResponse<*>
        callback.invoke(response.data, null)
    }

    override fun onError(error: Exception) {
        super.onError(error)

        callback.invoke(null, error)
    }
}
