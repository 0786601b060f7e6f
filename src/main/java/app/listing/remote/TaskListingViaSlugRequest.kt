/*
 * Listener for the "task_listing_via_slug" tag: it unregisters itself on completion and passes the
 * response's data, or the error, to the callback.
 */
package app.listing.remote

import app.places3.DataResponse
import com.soldevex.base.request.SimpleDataRequest
import data.model.response.ApiResponse

/**
 * A class encapsulating a api request made to get a listings by its slug
 */
class TaskListingViaSlugRequest(
    private val callback: (Any?, Exception?) -> Unit,
    private val dataSource: ListingRemoteDataSource
) : SimpleDataRequest<Any?>("task_listing_via_slug") {
    override fun onResult(result: DataResponse) {
        super.onResult(result)
        dataSource.dataHandler.remove(dataSource, "task_listing_via_slug")
        dataSource.listingRequest = null
    }

    override fun onSuccess(output: Any?) {
        // The output must be an ApiResponse; its data is passed on untyped and may be null.
        val response = output as ApiResponse<*>
        val listing = response.data
        callback.invoke(listing, null)
    }

    override fun onError(e: Exception) {
        super.onError(e)
        callback.invoke(null, e)
    }
}
