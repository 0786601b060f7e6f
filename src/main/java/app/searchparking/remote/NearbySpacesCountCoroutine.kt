/*
 * Fetches the nearby count around one location and returns the response's data field.
 */
package app.searchparking.remote

import com.google.android.gms.maps.model.LatLng

class NearbySpacesCountCoroutine(private val dataSource: SearchParkingRemoteDataSource, private val location: LatLng) {

    suspend operator fun invoke() =
        dataSource.jpApi.getNearbyCount(SEARCH_CIRCLE_RADIUS, location.latitude, location.longitude).data

    private companion object {
        /**
         * Sent as the first argument of getNearbyCount, ahead of latitude and longitude.
         */
        const val SEARCH_CIRCLE_RADIUS = .8
    }
}
