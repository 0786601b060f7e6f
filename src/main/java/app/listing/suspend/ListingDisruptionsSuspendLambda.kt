/*
 * Fetches disruptions for a listing and turns the remote models into payment-side disruption
 * objects. The optional date range is first formatted to strings with a pattern taken from a
 * string resource. The request then runs through the remote request handler, and only a successful
 * result's list is mapped.
 */
package app.listing.suspend

import app.callbacks.ResultMapper
import app.listing.remote.DisruptionsSuspendLambda
import app.remote.price.DisruptionModel
import com.soldevex.data.model.Result
import com.soldevex.data.model.mapSuccess
import com.soldevex.data.model.toResource
import envelope.DateRange
import org.joda.time.format.DateTimeFormat

internal suspend fun DefaultListingRepository.getListingDisruptions(
    listingId: Int,
    range: DateRange?
): Result<List<payment.ListingDisruption>> {
    val dateFormatter = DateTimeFormat.forPattern(remoteDataSource.context.getString(2132083355))
    // A null range, or a null bound within it, gives null here, and the lambda receives that null
    // instead of a formatted date.
    val start = range?.start?.let(dateFormatter::print)
    val end = range?.end?.let(dateFormatter::print)

    // mapSuccess applies the ResultMapper only to a success value, and any other Result passes
    // through unchanged.
    return remoteDataSource.remoteRequestHandler.doJpApiCall(
        "get_listing_disruptions",
        DisruptionsSuspendLambda(
            remoteDataSource,
            listingId,
            start,
            end
        )
    ).toResource().mapSuccess(ResultMapper(20) as (List<DisruptionModel>) -> List<payment.ListingDisruption>)
}
