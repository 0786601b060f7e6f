package app.location

import A8.e_2
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import logging.AppLogger

/**
 * Subclasses supply logTag, which prefixes every log line this callback writes.
 */
abstract class LocationUpdateCallback : e_2() {

    abstract val logTag: String

    /**
     * Final, so subclasses cannot change availability handling; it only logs.
     */
    final override fun b(locationAvailability: LocationAvailability) {
        AppLogger.logger.log("$logTag on location availability")
    }

    override fun c(locationResult: LocationResult) {
        var location: LatLng? = null
        // No LatLng is built when the result carries no last location.
        if (locationResult.lastLocation != null) {
            location = LatLng(
                locationResult.lastLocation!!.latitude,
                locationResult.lastLocation!!.longitude
            )
        }
    }
}
