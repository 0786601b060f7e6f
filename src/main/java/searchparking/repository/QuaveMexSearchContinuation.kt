package searchparking.repository

import app.searchparking.remote.QuaveMexSearchCoroutine
import com.google.android.gms.maps.model.LatLng

/**
 * Park-now search around the driver (GET api/v5/search/park-now), as an ApiResult of the results.
 */
suspend fun SearchParkingRepository.quaveMexSearch(
    origin: LatLng,
    destination: LatLng,
) = run {
    val dataSource = remoteDataSource
    dataSource.remoteRequestHandler.doJpApiCall("searchQuaveMex") {
        QuaveMexSearchCoroutine(dataSource, origin, destination)()
    }
}
