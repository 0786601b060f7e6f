/*
 * Fetches the price configurations of one listing through the remote request handler under
 * "get_listing_prices" and wraps the ApiResult as a Result. Nothing is cached.
 */
package app.listing.suspend

import app.listing.remote.PricesSuspendLambda
import com.soldevex.data.model.Result
import com.soldevex.data.model.toResource

internal suspend fun DefaultListingRepository.getListingPrices(
    listingId: Int
): Result<List<PriceConfig>> {
    return remoteDataSource.remoteRequestHandler.doJpApiCall(
        "get_listing_prices",
        PricesSuspendLambda(remoteDataSource, listingId)
    ).toResource()
}
