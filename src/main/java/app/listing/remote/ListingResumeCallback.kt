/*
 * Adapts the two-argument listing callback to a coroutine, resuming the continuation with an
 * ApiResult built from the listing data or the error.
 */
package app.listing.remote

import app.listing.data.ListingData
import com.soldevex.networkutil.ApiResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * A callback object for resuming coroutines
 * Invoked once the getListing call is complete
 */
class ListingResumeCallback(
    private val continuation: Continuation<ApiResult<ListingData>>
) : (ListingData?, Exception?) -> Unit {

    override fun invoke(listingData: ListingData?, error: Exception?) {
        // Data wins over an error; when both are null, the result is an error wrapping "Unknown
        // error".
        when {
            listingData != null -> {
                continuation.resume(ApiResult.SuccessResult(listingData))
            }
            error != null -> {
                continuation.resume(ApiResult.ErrorResult(error))
            }
            else -> continuation.resume(ApiResult.ErrorResult(Exception("Unknown error")))
        }
    }
}
