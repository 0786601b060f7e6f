package checkout.repository

import app.checkout6.CheckoutRemoteDataSource
import app.places3.DataResponse
import checkout.model2.CheckoutSummary
import checkout.model2.CheckoutSummaryMeta
import com.soldevex.base.request.SimpleDataRequest
import data.model.response.ApiMetaResponse

/**
 * Hands the checkout summary response to [callback] (summary and meta, or the error), and takes
 * itself off the data source's listeners once the response is in, before handing it on.
 */
class CheckoutSummaryListener(
    private val dataSource: CheckoutRemoteDataSource,
    private val callback: (CheckoutSummary?, CheckoutSummaryMeta?, Throwable?) -> Unit
) : SimpleDataRequest<Any?>(TASK) {

    override fun onResult(dataResponse: DataResponse) {
        // Taken off first: a summary asked again while this one is handled keeps its own listener.
        dataSource.dataHandler.listeners[dataSource]?.remove(this)
        super.onResult(dataResponse)
    }

    override fun onSuccess(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        val response = data as ApiMetaResponse<CheckoutSummary, CheckoutSummaryMeta>
        callback(response.data, response.metadata, null)
    }

    override fun onError(exception: Exception) {
        super.onError(exception)
        callback(null, null, exception)
    }

    companion object {
        const val TASK = "task_checkout_summary"
    }
}
