package maps

import com.google.android.gms.maps.model.LatLng

/** A marker to place on a map, at [position]. */
data class MapMarker(val position: LatLng)
