/*
 * Validates and submits a new password for the signed-in user. submitPassword rejects short input
 * through events; otherwise it cancels any earlier submission, shows loading, sends the request on
 * the IO dispatcher and hides loading back on viewModelScope. Success logs an analytics event and
 * refreshes the user through userManager. Errors are shown, with an extra analytics event for API
 * errors. onCleared cancels a submission that is still running.
 */
package app.usermanagement.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsProvider
import app.booking.CallbackDispatcher
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import app.camera3.AnalyticsTracker
import app.payment.intent.UserManager
import app.requests.Request
import app.viewstate.Event
import com.soldevex.data.model.Result
import com.soldevex.networkutil.exceptions.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import referral.AuthRepository
import ui.viewmodel.BaseViewModel
import app.viewstate.hide
import com.soldevex.jp.R

class SetPasswordViewModel(val context: Application, val analytics: AnalyticsTracker, val userManager: UserManager, val authRepository: AuthRepository) :
    BaseViewModel() {

    sealed class SetPasswordUiState {
        object PasswordTooShort : SetPasswordUiState()
    }

    sealed class SetPasswordEvent : Request() {
        object PasswordSetEvent : SetPasswordEvent()
    }

    val password = MutableLiveData<String>()

    /** One-off form states for the fragment (a too-short password). */
    val events = MutableLiveData<Event<SetPasswordUiState>>()

    var submitJob: Job? = null
    var isSubmitting = false

    fun submitPassword() {
        val password = password.value
        // A null password counts as too short, and eight characters is the minimum, so a
        // seven-character entry posts PasswordTooShort instead of a request.
        if (password != null && password.length >= 8) {
            // Cancelling first keeps at most one request in flight when the user submits twice.
            submitJob?.cancel(null)
            showLoading()
            submitJob = viewModelScope.launch {
                val result = withContext(Dispatchers.IO) {
                    authRepository.setPasswordRequest(password)
                }
                hide()
                when (result) {
                    is Result.Error -> {
                        // Only ApiException errors are counted in analytics; other errors are just
                        // shown.
                        if (result.error is ApiException) {
                            analytics.fetchConfig(R.string.event_set_password_error, AnalyticsProvider.FIREBASE)
                        }
                        result.error?.let { showError(null, it) }
                    }
                    is Result.Success -> {
                        analytics.fetchConfig(R.string.event_set_password_done, AnalyticsProvider.FIREBASE)
                        // The user is fetched again after the change, with the callback bound to
                        // this view model.
                        userManager.fetchUser(true, CallbackDispatcher(13, this@SetPasswordViewModel) as (User?, Throwable?) -> Unit)
                    }
                    else -> throw IllegalStateException()
                }
            }
        } else {
            events.value = Event(SetPasswordUiState.PasswordTooShort)
        }
    }

    override fun onCleared() {
        super.onCleared()
        submitJob?.cancel(null)
    }
}
