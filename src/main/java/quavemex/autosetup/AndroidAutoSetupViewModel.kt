package quavemex.autosetup

import app.camera3.AnalyticsTracker
import app.payment.intent.UserManager
import app.preferences.CarAndVoicePreferencesHolder
import app.preferences.PreferencesAndProfileState
import networkutil.callbacks.PreferenceStore
import paymentrepo.VehicleRepository
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ui.viewmodel.BaseViewModel
import app.viewstate.Event
import app.viewstate.EventLiveData

class AndroidAutoSetupViewModel(
    val carAndVoicePreferencesUtil: CarAndVoicePreferencesHolder,
    val analytics: AnalyticsTracker,
    val preferenceStorage: PreferenceStore,
    val userManager: UserManager,
    val vehiclesRepository: VehicleRepository,
) : BaseViewModel() {
    var state: PreferencesAndProfileState? = null

    /** The state the screen showed last, to tell when it turns fully ready (the same as [state]). */
    var lastState: PreferencesAndProfileState?
        get() = state
        set(value) {
            state = value
        }

    /** The stored preferences, such as which users have already seen the ready dialog. */
    val preferences: PreferenceStore get() = preferenceStorage

    /** What the screen opens for a requirement row tapped: sign-in, a vehicle, the microphone permission. */
    val setupEvents = EventLiveData<SetupEvent>()

    sealed class SetupEvent {
        object SignIn : SetupEvent()
        object AddVehicle : SetupEvent()
        object RequestMicrophone : SetupEvent()
    }

    fun onTurnOnSession() {
        setupEvents.value = Event(SetupEvent.SignIn)
    }

    fun onVehicleButtonClicked() {
        setupEvents.value = Event(SetupEvent.AddVehicle)
    }

    fun onTurnOnMicrophonePermission() {
        setupEvents.value = Event(SetupEvent.RequestMicrophone)
    }
    val preferencesFlow = carAndVoicePreferencesUtil.state
    /**
     * Preferences are fetched once per view model instance; the launch is cancelled when
     * viewModelScope is cleared.
     */
    init {
        viewModelScope.launch {
            carAndVoicePreferencesUtil.fetchPreferences()
        }
    }
}
