package com.soldevex.feature.quavemex

import account.UserManager
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import carsettings.CarAndVoicePreferencesUtil
import carsettings.CarSetupStatus
import kotlinx.coroutines.launch
import storage.PreferenceStorage
import tracking.AnalyticsTracker
import vehicles.VehiclesRepository

class AndroidAutoSetupViewModel(
    private val carAndVoicePreferencesUtil: CarAndVoicePreferencesUtil,
    private val analytics: AnalyticsTracker,
    private val preferenceStorage: PreferenceStorage,
    private val userManager: UserManager,
    private val vehiclesRepository: VehiclesRepository
): BaseViewModel(){
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException; nothing in
     * this class assigns it.
     */
    lateinit var carSetupStatus: CarSetupStatus
    val carAndVoicePreferences = carAndVoicePreferencesUtil.carAndVoicePreferences

    init {
        // Loading runs in viewModelScope, so it is cancelled when the ViewModel is cleared, and
        // carAndVoicePreferences can be read before it finishes.
        viewModelScope.launch {
            carAndVoicePreferencesUtil.loadPreferences()
        }
    }
}
