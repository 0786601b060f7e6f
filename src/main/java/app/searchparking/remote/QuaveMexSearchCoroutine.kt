/*
 * Calls searchQuaveMex with origin and destination coordinates and returns the response's data
 * field.
 */
package app.searchparking.remote

import com.google.android.gms.maps.model.LatLng

class QuaveMexSearchCoroutine(private val dataSource: SearchParkingRemoteDataSource, private val origin: LatLng, private val destination: LatLng) {

    /**
     * Between the coordinate pairs it sends a fixed 1, and it ends with the platform string
     * "ANDROID".
     */
    suspend operator fun invoke() =
        dataSource.jpApi.searchQuaveMex(
            origin.latitude,
            origin.longitude,
            1,
            destination.latitude,
            destination.longitude,
            "ANDROID"
        ).data
}
