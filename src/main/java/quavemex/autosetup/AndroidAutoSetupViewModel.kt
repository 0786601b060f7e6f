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

class AndroidAutoSetupViewModel(
    val carAndVoicePreferencesUtil: CarAndVoicePreferencesHolder,
    val analytics: AnalyticsTracker,
    val preferenceStorage: PreferenceStore,
    val userManager: UserManager,
    val vehiclesRepository: VehicleRepository,
) : BaseViewModel() {
    var state: PreferencesAndProfileState? = null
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
