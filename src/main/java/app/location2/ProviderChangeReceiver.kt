/*
 * Copies the GPS provider's on/off state into the injected LocationProvider's bindable status and
 * into the car and voice preferences state whenever the provider-change broadcast arrives.
 * Dependencies are injected lazily on the first broadcast, so the fields are unset until onReceive
 * has run once.
 */
package app.location2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import app.location.LocationProvider
import app.preferences.CarAndVoicePreferencesHolder
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager

class ProviderChangeReceiver : BroadcastReceiver() {

    /**
     * Set by injection in registerReceiverOnce; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appLocationManager: LocationProvider

    lateinit var carAndVoicePreferencesUtil: CarAndVoicePreferencesHolder

    /**
     * Double-checked flag: the volatile read skips the lock once injection is done, and the second
     * check under the lock keeps two threads from both injecting.
     */
    @Volatile
    private var registered = false
    private val lock = Any()

    fun registerReceiverOnce(context: Context, intent: Intent) {
        if (!registered) synchronized(lock) {
            if (!registered) {
                (BroadcastReceiverComponentManager.generatedComponent(context) as UserSession).inject(this)
                registered = true
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        registerReceiverOnce(context, intent)
        when (intent.action) {
            LocationManager.PROVIDERS_CHANGED_ACTION -> {
                // Reads the GPS provider only, as isGpsProvider does, not the device-wide location
                // switch.
                val locationEnabled =
                    (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                        .isProviderEnabled(LocationManager.GPS_PROVIDER)

                // update GPS status from provider state
                appLocationManager.getLocationStatus().let { current ->
                    if (locationEnabled != current.get()) current.set(locationEnabled)
                }
                // update car and voice preferences state
                carAndVoicePreferencesUtil.state.let {
                    // Copies the current value with hasTurnedOnLocation replaced; a null value
                    // stays null.
                    it.value = it.value?.copy(hasTurnedOnLocation = locationEnabled)
                }
            }
        }
    }
}
