/*
 * Holds geofencing UI state in a StateFlow and handles the background location permission result.
 * The enabled flag is read once from the geofencing_notification feature flag at construction.
 * After a permission result, the popup is hidden, an Ampli event records whether the permission
 * was granted, and the preference store is cleared.
 */
package app.geofencing

import androidx.lifecycle.ViewModel

import app.analytics4.Ampli
import app.analytics3.AnalyticsEvent

import app.camera3.AnalyticsTracker
import app.camera3.FeatureFlagKey
import app.camera3.FeatureFlagSource

import app.geofencing3.GeofencingInitializer

import networkutil.callbacks.PreferenceStore

import app.sdk.SdkVersionProvider

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class GeofencingViewModel(
    internal val geofencingHandler: GeofencingInitializer,
    private val analytics: AnalyticsTracker,
    private val preferenceStorage: PreferenceStore,
    private val androidVersionProvider: SdkVersionProvider,
    featureFlagManager: FeatureFlagSource,
    private val ampli: Ampli,
) : ViewModel() {
    /**
     * Starts with the popup hidden; here only onBackgroundLocationPermissionResult changes it, and
     * only to false.
     */
    private val stateFlow = MutableStateFlow(
        State(
                isGeofencingEnabled = featureFlagManager.getFlag(FeatureFlagKey(false, "geofencing_notification")),
                shouldShowPopup = false,
            )
    )

    /**
     * Exposed as StateFlow so callers can observe the state but not set it.
     */
    val state: StateFlow<State> = stateFlow

    fun onBackgroundLocationPermissionResult(isGranted: Boolean) {
        stateFlow.update { it.copy(shouldShowPopup = false) }

        val event = AnalyticsEvent()
        event.eventType = "background_location_permission_result"
        event.eventProperties = linkedMapOf("is_granted" to isGranted)
        ampli.track(event)

        preferenceStorage.clear()
    }
}
