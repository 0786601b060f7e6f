/*
 * Returns a listing by id from the repository's in-memory cache when a cached entry's jpListing id
 * matches. Otherwise it fetches the listing from the remote source. A successful fetch is added to
 * the cache, so later calls for that id skip the network.
 */
package app.listing.suspend

import app.listing.data.ListingData
import com.soldevex.data.model.Result
import com.soldevex.data.model.toResource
import com.soldevex.networkutil.ApiResult
import kotlin.coroutines.suspendCoroutine
import app.listing.remote.ListingResumeCallback

internal suspend fun DefaultListingRepository.getJpListing(listingId: Int): Result<ListingData> {
    // Serve the listing from the in-memory cache when it was already fetched
    val currentCached = synchronized(cachedListings) { cachedListings.find { it.jpListing?.id == listingId } }
    if (currentCached != null) {
        return Result.Success(currentCached)
    } else {
        // This bridges the callback-based fetch. The coroutine stays suspended until
        // ListingResumeCallback resumes the continuation with an ApiResult.
        val result = suspendCoroutine { continuation ->
            remoteDataSource.fetchListing(listingId, ListingResumeCallback(continuation))
        }
        // Failures are not cached, so the next call for the same id tries the remote fetch again.
        if (result is ApiResult.SuccessResult) {
            cachedListings.add(result.value)
        }
        return result.toResource()
    }
}
