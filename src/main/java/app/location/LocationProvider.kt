package app.location

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.provider.Settings
import androidx.databinding.j
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import nl.e_2
import places.ColdFlow
import places.CurrentPlace
import settings.SettingsListener
import tracking.LocationCallback

/**
 * Device location access: permission and settings state, last known position, and update
 * registration.
 */
interface LocationProvider {

    /**
     * One Intent instance is created with the companion and shared by every caller.
     */
    companion object {
        // Opens the system location settings screen
        val LOCATION_SETTINGS_INTENT = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    }

    val locationStatus: j

    var isEnabled: Boolean

    val lastLocation: Location?
    val lastKnownLatLng: LatLng?
    val currentPlace: CurrentPlace?
    val isValidLocationAccuracy: Boolean
    /**
     * Device-level location switch, kept separate from the app permission flags below.
     */
    val isLocationServicesOn: Boolean
    val isBackgroundAllowed: Boolean
    val isPreciseLocationAllowed: Boolean
    val hasLocationPermission: Boolean
    val countryCode: String
    val locale: Locale

    fun isServicesAvailable(): Boolean
    fun isGpsProvider(): Boolean

    fun requestLocationUpdates(request: LocationRequest, locationCallback: LocationCallback)
    fun addLocationCallback(locationCallback: LocationCallback)

    fun setEnabledForUpdates(enabled: Boolean)
    /**
     * rationaleCallback is nullable and receives a String when invoked.
     */
    fun requestPermissions(activity: Activity, rationaleCallback: ((String) -> Unit)?)
    @e_2
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
    fun setSettingsListener(settingsListener: SettingsListener)

    fun createBoundsForRadius(radius: Float?): ColdFlow


}
