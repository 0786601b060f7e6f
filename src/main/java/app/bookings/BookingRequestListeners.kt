package app.bookings

import app.places3.DataResponse
import com.soldevex.base.request.SimpleDataRequest

/**
 * Result listener of a booking request that BookingRepository (or the review form) starts on [BookingRemoteDataSource]
 * under [task]. It unregisters itself and clears the request's field ([clearRequest]) once a result arrives, so a later
 * call has nothing finished to cancel (as the listing data source's TaskListingRequest does); [success] gets the
 * response, [failure] the error.
 */
class BookingRequestListener(
    private val dataSource: BookingRemoteDataSource,
    private val task: String,
    private val clearRequest: BookingRemoteDataSource.() -> Unit,
    private val success: (Any?) -> Unit,
    private val failure: (Exception) -> Unit,
) : SimpleDataRequest<Any?>(task) {
    override fun onResult(dataResponse: DataResponse) {
        super.onResult(dataResponse)
        dataSource.dataHandler.remove(dataSource, task)
        dataSource.clearRequest()
    }

    override fun onSuccess(output: Any?) {
        success(output)
    }

    override fun onError(e: Exception) {
        super.onError(e)
        failure(e)
    }
}
