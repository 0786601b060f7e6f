/*
 * Decides once, when created, whether the location prompt still has to be shown. It also cancels
 * the auth controller's requests when the view model is cleared.
 */
package splash2

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import app.camera3.AnalyticsTracker
import app.location.LocationProvider
import auth.AuthController
import ui.viewmodel.BaseViewModel

internal class SplashFallbackViewModel(
    private val analytics: AnalyticsTracker,
    locationManager: LocationProvider,
    sharedPreferences: SharedPreferences,
    private val authController: AuthController,
) : BaseViewModel() {

    /** True while the location prompt is still to be shown. */
    val showPermissionsRequest = MutableLiveData<Boolean>()

    init {
        // The prompt is skipped when precise location is already granted or the "key_splash" flag
        // is stored as true. With neither, showPermissionsRequest becomes true.
        val permissionsRequirement = locationManager.isPreciseLocationGranted()
                || sharedPreferences.getBoolean("key_splash", false)

        showPermissionsRequest.value = permissionsRequirement.not()
    }

    override fun onCleared() {
        super.onCleared()
        authController.cancelRequests()
    }
}
