package splash2

import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.ui.viewmodel.StatefulViewModel
import app.ui.viewmodel.ViewModelHolder
import app.camera3.AnalyticsTracker
import networkutil.callbacks.SuspendRequestHandler
import app.location.LocationProvider
import app.prompts.PermissionPrompt
import auth.AuthController
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.internal.common.CommonUtils
import kotlinx.coroutines.launch

internal class SplashScreenViewModel(
    val analytics: AnalyticsTracker,
    val locationManager: LocationProvider,
    val sharedPreferences: SharedPreferences,
    val authController: AuthController,
    featureFlagInitializer: SuspendRequestHandler
) : StatefulViewModel() {
    val splashState = mutableStateOf<SplashState?>(null)

    /**
     * A start requested before feature flags finish is held here and sent once they do.
     */
    private var pendingEvent: SplashEvent.StartApp? = null

    var silentSignUpSuccess = false

    init {
        viewModelScope.launch {
            // Navigation waits for the feature flags, so any pending start is emitted from their
            // completion.
            // The flags finish on an IO thread while startApp runs on the main thread: one lock, or a start asked between
            // the two reads is held after its hand-on and never sent.
            featureFlagInitializer.execute { synchronized(this@SplashScreenViewModel) {
                navigationReady = true
                pendingEvent?.let { mutableFlow.value = it }
            } }
        }

        if (CommonUtils.isRooted()) {
            mutableFlow.value = SplashEvent.ShowRootedDevice
        }

        // The location prompt is skipped when precise location is granted or the splash has been
        // passed before.
        val permissionsRequirement = locationManager.isPreciseLocationGranted()
                || sharedPreferences.getBoolean("key_splash", false)

        splashState.value = if (permissionsRequirement.not())
            SplashState.PermissionsRequest(PermissionPrompt.LOCATION)
        else SplashState.Splash
    }

    private var navigationReady = false

    @Synchronized
    fun startApp(
        latLngVoice: LatLng? = null,
        isVoice: Boolean = false
    ) {
        val editor = sharedPreferences.edit()
        // This flag is what lets later launches skip the location prompt.
        editor.putBoolean("key_splash", true)
        editor.apply()

        // Outstanding auth requests are cancelled before leaving the splash.
        authController.cancelRequests()

        // Before flags are ready the latest request replaces any earlier pending one.
        when (navigationReady) {
            true -> mutableFlow.value = SplashEvent.StartApp(silentSignUpSuccess, latLngVoice, isVoice)
            false -> pendingEvent = SplashEvent.StartApp(silentSignUpSuccess, latLngVoice, isVoice)
        }
    }

    /** Once the system permission dialog has answered, granted or not, the splash moves on. */
    fun onEvent(event: PermissionResult) {
        startApp()
    }

    /** The settings screen is opened by the activity, which holds the context. */
    fun onGoToSettingsClick(request: PermissionPrompt) {
        mutableFlow.value = SplashEvent.OpenSettings(request)
    }

    override fun onCleared() {
        super.onCleared()
        authController.cancelRequests()
    }

    internal sealed class SplashState {
        data object Splash : SplashState()
        data class PermissionsRequest(val request: PermissionPrompt) : SplashState()
    }

    sealed class SplashEvent : ViewModelHolder() {
        data class StartApp(
            val silentSignUpSuccess: Boolean,
            val latLngVoice: LatLng?,
            val isVoice: Boolean
        ) : SplashEvent() {
            override fun toString(): String =
                "StartApp(firebasePendingLink=null, silentSignUpSuccess=$silentSignUpSuccess, latLngVoice=$latLngVoice, isVoice=$isVoice)"
        }

        data object ShowRootedDevice : SplashEvent()

        /** A plain class, so that each click is a new value of the state flow. */
        class OpenSettings(val request: PermissionPrompt) : SplashEvent()
    }
}

/** The answers of the system permission dialog: pairs of permission and grant, or single grants. */
class PermissionResult(val results: List<Any>)
