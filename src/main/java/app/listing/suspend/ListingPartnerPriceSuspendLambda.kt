/*
 * Asks the remote request handler, under "getPartnerListingPrice", for a listing's partner price
 * between two times and returns it as a Result of Double. The DateTime values go to the lambda as
 * they are, without the string formatting used for disruptions.
 */
package app.listing.suspend

import app.listing.remote.PartnerListingPriceSuspendLambda
import com.soldevex.data.model.Result
import com.soldevex.data.model.toResource
import org.joda.time.DateTime

internal suspend fun DefaultListingRepository.getListingPartnerPrice(
    listingId: Int,
    startTime: DateTime,
    endTime: DateTime
): Result<Double> {
    return remoteDataSource.remoteRequestHandler.doJpApiCall(
        "getPartnerListingPrice",
        PartnerListingPriceSuspendLambda(
            remoteDataSource,
            listingId,
            startTime,
            endTime
        )
    ).toResource()
}
