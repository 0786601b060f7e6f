package app.checkout3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.viewstate.showDialog
import kotlinx.coroutines.launch
import app.payment.intent.UserManager
import ui.viewmodel.BaseViewModel

/**
 * userManager is public because SmsPreferencesNextClicked reads it through with(viewModel).
 */
internal class SmsPreferencesViewModel(val userManager: UserManager) : BaseViewModel() {
    /** Whether the SMS preferences are still shown: false once they are saved */
    val smsPreferencesVisible = MutableLiveData<Boolean>()

    /** Job that is cancelled when the view model is cleared */
    private var pendingJob: kotlinx.coroutines.Job? = null

    /**
     * Saves the two choices of the screen (the first and the second option pair); a save still
     * running is replaced. Loading shows until SmsPreferencesNextClicked hides it.
     */
    fun onActionButtonClicked(emailOptIn: Boolean, smsOptIn: Boolean) {
        pendingJob?.cancel(null)
        showDialog(false)
        pendingJob = viewModelScope.launch {
            SmsPreferencesNextClicked(this@SmsPreferencesViewModel, emailOptIn, smsOptIn)(this)
        }
    }

    /** Cancels any pending jobs */
    override fun onCleared() {
        super.onCleared()
        // kill any pending jobs
        pendingJob?.cancel(null)
        // Dropping the reference means a second clear cancels nothing.
        pendingJob = null
    }
}
