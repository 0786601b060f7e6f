/*
 * Requests the offer for a listing over a start and end time for a given device. It runs
 * DailyDealSuspendLambda through the remote request handler under the call name
 * "fetch_listing_offers" and converts the ApiResult into a Result. Nothing is cached, so every
 * call reaches the handler.
 */
package app.listing.suspend

import app.listing.remote.DailyDealSuspendLambda
import com.soldevex.data.model.Result
import com.soldevex.data.model.toResource
import org.joda.time.DateTime

internal suspend fun DefaultListingRepository.getListingDailyDeal(
    listingId: Int,
    start: DateTime,
    end: DateTime,
    deviceId: String
): Result<app.listing.data.ListingOffer> {
    return remoteDataSource.remoteRequestHandler.doJpApiCall(
        "fetch_listing_offers",
        DailyDealSuspendLambda(
            remoteDataSource,
            listingId,
            start,
            end,
            deviceId
        )
    ).toResource()
}
