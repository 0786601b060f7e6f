/*
 * Finishes a change-vehicle call for a BookingRemoteDataSource, and onResult removes the
 * DataHandler entry under its task key. Success passes result.data, possibly null, with a null
 * error. Failure calls super.onError and then passes null with the exception.
 */
package app.bookings

import app.callbacks2.PairHandler
import app.places3.DataResponse
import com.soldevex.base.request.SimpleDataRequest
import data.model.response.ApiResponse

class ChangeBookingVehicleRequest(
    private val owner: BookingRemoteDataSource,
    private val callback: PairHandler<Any?, Exception?>
) : SimpleDataRequest<ApiResponse<BookingModel?>>("task_change_booking_vehicle") {
    override fun onResult(dataResponse: DataResponse) {
        super.onResult(dataResponse)
        owner.dataHandler.remove(owner, "task_change_booking_vehicle")
        owner.activeBookingsRequest = null
    }

    override fun onSuccess(result: ApiResponse<BookingModel?>) {
        callback.invoke(result.data, null)
    }

    override fun onError(error: Exception) {
        super.onError(error)
        callback.invoke(null, error)
    }
}
