package geo

import com.google.android.gms.maps.model.LatLng

/**
 * Geometry of a looked-up place: its location (null when the lookup gave none).
 */
data class Geometry(
    val location: LatLng?,
)
