/*
 * Runs one listing search. It takes coordinates, filters and times, adds an event-parking
 * capability read from a feature flag, and wraps the result with the time elapsed since startTime.
 * The shared data source supplies both the API and the flag lookup.
 */
package app.searchparking.remote

import app.camera3.FeatureFlagKey
import com.google.android.gms.maps.model.LatLng
import org.joda.time.DateTime
import parking.search.model.SearchData
import payment.BookingPaymentsType

class SearchParkingCoroutine(
    private val dataSource: SearchParkingRemoteDataSource,
    private val location: LatLng,
    private val query: String?,
    private val category: String,
    private val radius: Int?,
    private val filters: BookingPaymentsType,
    private val checkIn: String,
    private val checkOut: String,
    private val vehicleType: String,
    private val destination: LatLng?,
    private val currency: String,
    private val spaceTypes: List<Int>?,
    private val startTime: DateTime
) {

    suspend operator fun invoke(): SearchData {
        // A null query throws NullPointerException here, before any network call.
        val searchQuery = query!!
        // With no destination, both destination coordinates are sent as null.
        val destinationLat = destination?.latitude
        val destinationLng = destination?.longitude
        // The flag lookup uses key "event_parking_flow" with false as its other argument. The
        // result is sent to the API as 1 or 0.
        val eventParkingFlag = dataSource.featureFlagManager.getFlag(FeatureFlagKey(false, "event_parking_flow"))
        val supportsEventParking = if (eventParkingFlag) 1 else 0
        val searchResponse = dataSource.jpApi.searchListings(
            location.latitude,
            location.longitude,
            searchQuery,
            category,
            radius,
            filters,
            0,
            1,
            checkIn,
            checkOut,
            vehicleType,
            1,
            destinationLat,
            destinationLng,
            1,
            0,
            currency,
            spaceTypes,
            supportsEventParking
        )
        // Latency is measured in milliseconds from startTime to after the response arrives. For
        // example, a startTime 1,500 ms earlier gives 1500. toInt truncates the long difference.
        val searchLatency = (DateTime().getMillis() - startTime.getMillis()).toInt()

        return SearchData(searchResponse.parkingSearchResult, searchResponse.meta, searchLatency)
    }
}
