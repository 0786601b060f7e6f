/*
 * Base for location listeners that name themselves by logTag in log lines. A result is turned into
 * a LatLng only when it carries a last location.
 */
package app.location

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import logging.AppLogger

abstract class LocationUpdateCallback : LocationCallback() {

    abstract val logTag: String

    /**
     * Final, so every subclass only logs availability changes and cannot react to them.
     */
    final override fun onLocationAvailability(locationAvailability: LocationAvailability) {
        AppLogger.logger.log("$logTag on location availability")
    }

    override fun onLocationResult(locationResult: LocationResult) {
        var location: LatLng? = null
        if (locationResult.lastLocation != null) {
            location = LatLng(
                locationResult.lastLocation!!.latitude,
                locationResult.lastLocation!!.longitude
            )
        }
    }
}
