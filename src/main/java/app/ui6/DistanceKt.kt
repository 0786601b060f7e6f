/*
 * Measures the distance between two LatLng points using Android's Location.distanceBetween.
 */
package app.ui6

import android.location.Location
import com.google.android.gms.maps.model.LatLng

/**
 * Distance in metres between [location1] and [location2].
 */
fun distanceBetween(location1: LatLng, location2: LatLng): Float {
    // A one-slot array receives only the distance; longer arrays would also receive bearings.
    val results = FloatArray(1)
    Location.distanceBetween(
        location1.latitude, location1.longitude,
        location2.latitude, location2.longitude,
        results,
    )
    return results[0]
}
