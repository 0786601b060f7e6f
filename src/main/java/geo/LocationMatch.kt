package geo

import com.google.android.gms.maps.model.LatLng

/** Whether both points are known and are the same point (same latitude and longitude). */
fun isSameLocation(first: LatLng?, second: LatLng?): Boolean =
    first != null && second != null && first.latitude == second.latitude && first.longitude == second.longitude
