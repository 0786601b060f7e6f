/*
 * Decides at start-up whether onboarding should appear and, once the app is started, records that
 * the splash screen has been passed and emits a single StartApp event. showOnboarding is computed
 * once, when the model is built, from the location permission and the key_splash flag. startApp
 * then sets that flag, so any later instance of this model reports false.
 */
package com.soldevex.feature.splash.viewmodel

import analytics.AnalyticsTracker
import android.content.SharedPreferences
import android.net.Uri
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import auth.AuthController
import base.BaseViewModel
import com.google.android.gms.maps.model.LatLng
import com.soldevex.data.manager.location.LocationManager
import events.UiEvent

class SplashViewModel
constructor(
    private val analytics: AnalyticsTracker,
    locationManager: LocationManager,
    private val preferences: SharedPreferences,
    private val authController: AuthController,
) : BaseViewModel() {

    sealed class SplashAction : UiEvent() {
        data class StartApp(
            val firebasePendingLink: Uri?,
            val silentSignUpSuccess: Boolean,
            val latLngVoice: LatLng?,
            val isVoice: Boolean,
        ) : SplashAction()
    }

    // True only when both conditions hold: the location permission is missing and key_splash is
    // still unset. Granting the permission alone is enough to skip onboarding.
    val showOnboarding = MutableLiveData<Boolean?>().apply {
        value = !locationManager.hasLocationPermission() &&
            !preferences.getBoolean("key_splash", false)
    }
    var silentSignUpSuccess = false

    override fun onCleared() {
        super.onCleared()
        authController.clear()
    }

    companion object {

        /**
         * silentSignUpSuccess is read at the moment of the call, so it must be set before startApp
         * runs if it is to be carried in the event. The auth controller is cleared before the
         * event is sent.
         */
        fun startApp(model: SplashViewModel, uri: Uri? = null, lng: LatLng? = null, isVoice: Boolean = false) {
            model.preferences.edit {
                putBoolean("key_splash", true)
            }

            model.authController.clear()

            model.send(SplashAction.StartApp(uri, model.silentSignUpSuccess, lng, isVoice))
        }
    }
}
