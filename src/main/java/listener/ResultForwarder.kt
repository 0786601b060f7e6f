package listener

import app.checkout6.CheckoutRemoteDataSource
import com.soldevex.base.request.SimpleDataRequest
import app.places3.DataResponse
import fees.EndStartStopResponse
import data.model.response.ApiResponse

/**
 * Result listener of the end-of-session request that the start/stop checkout starts on
 * [CheckoutRemoteDataSource]: it unregisters itself and clears the data source's request field once
 * a result arrives (as the booking data source's listeners do), then hands [callback] the response
 * or the error.
 */
class ResultForwarder(
    private val dataSource: CheckoutRemoteDataSource,
    private val callback: (EndStartStopResponse?, Throwable?) -> Unit,
) : SimpleDataRequest<Any?>("task_checkout_end_start_stop") {
    override fun onResult(dataResponse: DataResponse) {
        super.onResult(dataResponse)
        dataSource.dataHandler.remove(dataSource, "task_checkout_end_start_stop")
        dataSource.endStartStopRequest = null
    }

    override fun onSuccess(output: Any?) {
        // The call answers the API's envelope; the response sits in its data.
        callback((output as ApiResponse<*>?)?.data as EndStartStopResponse?, null)
    }

    override fun onError(error: Exception) {
        super.onError(error)
        callback(null, error)
    }
}
