package app.location

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The last known position, as a property (see [LocationProvider.getLastKnownLatLng]). */
val LocationProvider.lastKnownLatLng: LatLng? get() = getLastKnownLatLng()

/**
 * The device's positions as they come in (see [LocationProvider.createBoundsForRadius]), as map
 * coordinates; null while there is none.
 */
fun LocationProvider.locationUpdates(radius: Float?): Flow<LatLng?> =
    createBoundsForRadius(radius).map { location -> location?.let { LatLng(it.latitude, it.longitude) } }

/** Whether the app may read the location, as a property (see [LocationProvider.hasLocationPermission]). */
val LocationProvider.hasLocationPermission: Boolean get() = hasLocationPermission()
