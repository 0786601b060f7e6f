package app.location

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.provider.Settings
import androidx.databinding.ObservableBoolean
import app.callback.NameCallback
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import java.util.Locale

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

    /** The place at the device's location, resolved from the first location it reports. */
    val currentPlace: Flow<LatLng>?

    fun setEnabled(enabled: Boolean)
    fun hasLocationPermission(): Boolean
    fun isEnabled(): Boolean
    fun setEnabledForUpdates(value: Boolean)
    fun isServicesAvailable(): Boolean
    fun isGpsProvider(): Boolean
    fun isNetworkEnabled(): Boolean
    /**
     * Device-level location switch, kept separate from the app permission flags.
     */
    fun isLocationServicesOn(): Boolean

    /** Whether a location can be had now: the app may read it and the device's location is on. */
    fun isLocationAvailable(): Boolean = hasLocationPermission() && isLocationServicesOn()
    fun getLastLocation(): Location?
    fun getLocationStatus(): ObservableBoolean
    /**
     * preciseLocationGranted is nullable and receives a String when invoked.
     */
    fun requestPermissions(activity: Activity, preciseLocationGranted: ((String) -> Unit)?)
    fun getLastKnownLatLng(): LatLng?
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
    fun setSettingsListener(permissionRequester: NameCallback)
    fun isPreciseLocationGranted(): Boolean
    fun createBoundsForRadius(radius: Float?): Flow<Location?>
    fun isBackgroundAllowed(): Boolean
    fun getCountryCode(): String

    /** Whether the user's location is in the US, by the country code of the location. */
    val isUSLocation: Boolean get() = getCountryCode().equals("US", ignoreCase = true)

    fun getLocale(): Locale
    fun addLocationCallback(listener: LocationCallback)
    fun requestUpdates(locationRequest: LocationRequest, listener: LocationCallback)
}
