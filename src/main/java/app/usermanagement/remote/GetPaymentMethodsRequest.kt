/*
 * Listener for the task_get_payment_methods request. On success it maps the answered list through
 * toPaymentMethod and passes it to the callback with a null error. On error it passes an empty
 * list with the exception. On any result it unregisters itself.
 */
package app.usermanagement.remote

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.LegacyPaymentMethod
import app.places3.DataResponse
import com.soldevex.base.request.SimpleDataRequest
import payment.PaymentMethod2
import data.model.response.ApiResponse
import payment.toPaymentMethod

class GetPaymentMethodsRequest(
    private val callback: (List<PaymentMethod2>, Exception?) -> Unit,
    private val dataSource: PaymentMethodsRemoteDataSource
) : SimpleDataRequest<kotlin.Any?>("task_get_payment_methods") {

    override fun onResult(dataResponse: DataResponse) {
        super.onResult(dataResponse)
        // Base handling runs first; then the request drops its key from dataHandler and clears the
        // data source's activeRequest.
        dataSource.dataHandler.remove(dataSource, "task_get_payment_methods")
        dataSource.activeRequest = null
    }

    override fun onSuccess(response: kotlin.Any?) {
        // Requires a non-null data list, because the !! throws if the response carries none.
        @Suppress("UNCHECKED_CAST", "UnsafeCallOnNullableType")
        val paymentMethods = (response as ApiResponse<List<PaymentMethod2>>)
            .data!!
            .map {
                it.toPaymentMethod()
            }

        callback(paymentMethods, null)
    }

    override fun onError(exception: Exception) {
        super.onError(exception)
        callback(listOf(), exception)
    }
}
