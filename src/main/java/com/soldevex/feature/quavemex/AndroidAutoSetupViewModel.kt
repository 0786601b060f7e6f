/*
 * Exposes the car-and-voice preference state to observers and starts one preference fetch in
 * viewModelScope when the view model is created; reading carSetupStatus before something assigns
 * it throws UninitializedPropertyAccessException.
 */
package com.soldevex.feature.quavemex

import app.payment.intent.UserManager
import androidx.lifecycle.viewModelScope
import ui.viewmodel.BaseViewModel
import app.preferences.CarAndVoicePreferencesHolder
import app.preferences.PreferencesAndProfileState
import kotlinx.coroutines.launch
import networkutil.callbacks.PreferenceStore
import app.camera3.AnalyticsTracker
import paymentrepo.VehicleRepository

class AndroidAutoSetupViewModel(
    private val carAndVoicePreferencesUtil: CarAndVoicePreferencesHolder,
    private val analytics: AnalyticsTracker,
    private val preferenceStorage: PreferenceStore,
    private val userManager: UserManager,
    private val vehiclesRepository: VehicleRepository
): BaseViewModel(){
    lateinit var carSetupStatus: PreferencesAndProfileState
    val carAndVoicePreferences = carAndVoicePreferencesUtil.state

    init {
        viewModelScope.launch {
            carAndVoicePreferencesUtil.fetchPreferences()
        }
    }
}
