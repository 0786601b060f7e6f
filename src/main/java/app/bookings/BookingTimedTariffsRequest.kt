/*
 * Reports the timed-tariffs request to one callback that takes data, metadata and error. onRequest
 * sends all nulls, success sends the response's data and metadata, and failure sends only the
 * exception. After any result, this task's entry is removed from the data handler.
 */
package app.bookings

import app.booking.flow.TariffsCallback
import app.places3.Request
import app.places3.DataResponse
import com.soldevex.base.request.SimpleDataRequest
import data.model.response.ApiMetaResponse

class BookingTimedTariffsRequest(
    private val dependencies: BookingRemoteDependencies,
    private val callback: TariffsCallback,
): SimpleDataRequest<Any>("task_booking_timed_tariffs") {

    override fun onResult(dataResponse: DataResponse) {
        super.onResult(dataResponse)

        dependencies.dataHandler.remove(dependencies, "task_booking_timed_tariffs")
    }

    override fun onRequest(request: Request) {
        super.onRequest(request)

        callback.invoke(null, null, null)
    }

    override fun onSuccess(result: Any) {
        // Throws ClassCastException if the result is not an ApiMetaResponse.
        val response = result as ApiMetaResponse<*, *>
        callback.invoke(response.data, response.metadata, null)
    }

    override fun onError(error: Exception) {
        super.onError(error)

        callback.invoke(null, null, error)
    }
}
