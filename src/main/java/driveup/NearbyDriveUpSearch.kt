package driveup

import app.driveup.DriveUpSearchResult
import com.google.android.gms.maps.model.LatLng
import repository.DriveUpSearcher

/**
 * Searches drive-up spaces within [radius] metres of [location] (the API's distance_meters slot),
 * handing the found list, or null on failure, to [onResult].
 */
fun DriveUpSearcher.search(
    query: String?,
    location: LatLng?,
    radius: Int?,
    includeInactiveListings: Boolean,
    onResult: (List<DriveUpSearchResult>?) -> Unit,
) {
    searchDriveUps(query, location, radius, includeInactiveListings) { list, _ ->
        @Suppress("UNCHECKED_CAST")
        onResult(list as List<DriveUpSearchResult>?)
    }
}
