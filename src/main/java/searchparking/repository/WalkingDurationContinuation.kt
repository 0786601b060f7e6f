/*
 * Requests walking times to each listing. The destination becomes a "lat,lng" string, for example
 * 51.5 and -0.12 give "51.5,-0.12", and each id is keyed by its index. The call goes through the
 * service helper, and its result is returned via run.
 */
package searchparking.repository

import com.google.android.gms.maps.model.LatLng

suspend fun SearchParkingRepository.getWalkingDurationForListings(
    destination: LatLng,
    listingIds: ArrayList<Int>,
) = run {
    val dataSource = remoteDataSource
    val originLatLng = "${destination.latitude},${destination.longitude}"
    // Listing ids are sent as indexed parameters: listing_ids[0], listing_ids[1], ...
    val listingIdParams = listingIds.mapIndexed { idx, listingId ->
        "listing_ids[$idx]" to listingId
    }.toMap()
    dataSource.serviceHelper.execute("walkingTimesForListings") {
        dataSource.api.getWalkingTimesForListings(originLatLng, listingIdParams)
    }
}
