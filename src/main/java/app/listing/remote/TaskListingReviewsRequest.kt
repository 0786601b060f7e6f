/*
 * Listener for the "task_listing_reviews" tag: it unregisters itself when done and passes the
 * envelope's data and meta, or the error, to a three-argument callback.
 */
package app.listing.remote

import app.places3.DataResponse
import com.soldevex.base.request.SimpleDataRequest
import envelope.MetaEnvelope

/**
 * A class encapsulating a api request made to get a listing's reviews
 */
class TaskListingReviewsRequest(
    private val reviewsCallback: (Any?, Any?, Throwable?) -> Unit,
    private val dataSource: ListingRemoteDataSource
) : SimpleDataRequest<Any?>("task_listing_reviews") {
    override fun onResult(result: DataResponse) {
        super.onResult(result)
        dataSource.dataHandler.remove(dataSource, "task_listing_reviews")
        dataSource.listingRequest = null
    }

    override fun onSuccess(output: Any?) {
        // The output must be a MetaEnvelope, or this cast throws; its data and meta go out
        // untyped.
        val response = output as MetaEnvelope<*, *>
        val items = response.data
        val meta = response.meta
        reviewsCallback.invoke(items,meta,null)
    }

    override fun onError(e: Exception) {
        super.onError(e)
        reviewsCallback.invoke(null,null, e)
    }
}
