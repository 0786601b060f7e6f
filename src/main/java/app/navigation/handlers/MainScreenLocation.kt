package app.navigation.handlers

import android.app.Activity
import app.location.LocationProvider

// The location questions the main screen's request handler (NavigationCallbackHandler kind 3)
// asks of the location provider.

/** Whether the user's country (the provider's country code) is the US. */
fun LocationProvider.isUsRegion(): Boolean = getCountryCode().equals("US", ignoreCase = true)

/**
 * Asks the user to turn location on: opens the system's location settings. [onResult] is handed
 * on as with requestPermissions; the settings screen gives no answer to hand it.
 */
@Suppress("UNUSED_PARAMETER")
fun LocationProvider.requestLocation(activity: Activity, onResult: ((String) -> Unit)?) {
    activity.startActivity(LocationProvider.LOCATION_SETTINGS_INTENT)
}
