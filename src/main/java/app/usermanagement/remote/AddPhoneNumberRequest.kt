/*
 * Listener for the task_add_phone_number request. It passes null on success, or the exception on
 * error, to the ForwardingLambda1 callback. On any result it removes its key from the data
 * source's dataHandler and clears addPhoneRequest.
 */
package app.usermanagement.remote

import app.auth.mfa.ForwardingLambda1
import app.places3.DataResponse
import com.soldevex.base.request.SimpleDataRequest
import data.model.response.ApiResponse

class AddPhoneNumberRequest(
    private val callback: ForwardingLambda1,
    private val dataSource: PhoneNumberRemoteDataSource
) : SimpleDataRequest<kotlin.Any?>("task_add_phone_number") {

    override fun onResult(dataResponse: DataResponse) {
        super.onResult(dataResponse)
        dataSource.dataHandler.remove(dataSource, "task_add_phone_number")
        dataSource.addPhoneRequest = null
    }

    override fun onSuccess(response: kotlin.Any?) {
        // The cast only checks that the response is an ApiResponse; the Unit payload is never
        // read.
        @Suppress("UNCHECKED_CAST")
        response as ApiResponse<Unit>

        callback(null)
    }

    override fun onError(exception: Exception) {
        super.onError(exception)
        callback(exception)
    }
}
