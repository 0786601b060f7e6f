package util

import android.location.Location
import com.google.android.gms.maps.model.LatLng

/** Whether the user's location is known and is the same point as [target]. */
fun isSameLocation(target: LatLng, location: Location?): Boolean =
    location != null && target.latitude == location.latitude && target.longitude == location.longitude
