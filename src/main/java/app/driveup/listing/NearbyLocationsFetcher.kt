package app.driveup.listing

import app.booking.flow.BookingRepository
import com.google.android.gms.maps.model.LatLng
import app.driveup.DriveUpSearchResult
import driveup.DriveUpManager
import repository.DriveUpSearcher
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class NearbyLocationsFetcher(
    internal val bookingRepository: BookingRepository,
    internal val driveUpRepository: DriveUpSearcher,
    internal val driveUpManager: DriveUpManager
) {

    /** Drive-up listings around [latLng] within the default nearby radius. */
    suspend fun fetchNearbyListings(latLng: LatLng): List<DriveUpSearchResult> =
        fetchNearbyLocations(latLng, DEFAULT_NEARBY_RADIUS_METERS)

    companion object {
        /** The nearby radius in metres when no other is set (the nearby_search_radius flag's default). */
        const val DEFAULT_NEARBY_RADIUS_METERS = 300
    }

    /**
     * limit goes in the carId slot, which the API sends as distance_meters: a distance in metres, not a result count.
     */
    suspend fun fetchNearbyLocations(
        latlng: LatLng?, limit: Int
    ) = suspendCoroutine<List<DriveUpSearchResult>> { continuation ->
        driveUpRepository.searchDriveUps(
            query = null,
            location = latlng,
            carId = limit,
            includeInactiveListings = false,
            token = "get_nearby_locations",
            callback = { locations, error ->
                if (error != null) {
                    continuation.resumeWithException(error as Throwable)
                } else {
                    // Null locations with no error resume with an empty list.
                    continuation.resume((locations as List<DriveUpSearchResult>?) ?: emptyList())
                }
            }
        )
    }
}
