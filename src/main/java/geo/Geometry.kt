package geo

import com.google.android.gms.maps.model.LatLng

/** Where a place lies: its location, when the place details give one. */
data class Geometry(
    val location: LatLng?,
)
