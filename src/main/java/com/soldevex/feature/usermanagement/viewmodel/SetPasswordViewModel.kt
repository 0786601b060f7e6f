/*
 * Checks the entered password locally, then sends it through `AuthRepository` on the repository's
 * IO dispatcher. Too short or missing input posts a `PasswordInvalid` effect and makes no request.
 * A repeated submit cancels the one in flight via `submitJob`. Success is tracked, the user is
 * refreshed, and only then `PasswordSetSuccess` is dispatched. Failures are shown through
 * `showError`.
 */
package com.soldevex.feature.usermanagement.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import auth.AuthRepository
import com.soldevex.data.model.DataResult
import com.soldevex.data.task.JpRequest
import com.soldevex.jp.R
import event.UiEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import analytics.AnalyticsProvider
import app.ui4.BaseViewModel
import ui.StateUpdate
import analytics.AnalyticsTracker
import app.payment.intent.UserManager

internal class SetPasswordViewModel constructor(
    private val application: Application,
    private val analytics: AnalyticsTracker,
    private val userManager: UserManager,
    private val authRepository: AuthRepository
): BaseViewModel() {

    internal val password = MutableLiveData<String>()

    private var isSubmitting = false
    /**
     * Kept so a second `submit` or `onCleared` can cancel a request still in flight.
     */
    private var submitJob: Job? = null

    fun submit() {
        val password = password.value
        // Needs at least 8 characters: "abc1234" (7) or a null value posts `PasswordInvalid`
        // instead of calling the server.
        if (password != null && password.length >= 8) {
            submitJob?.cancel()
            setLoading()
            submitJob = viewModelScope.launch {
                val result = withContext(authRepository.dispatchers.io()) {
                    authRepository.setPassword(password)
                }
                // Loading is hidden before branching, so both outcomes end with the indicator off.
                hideLoading()
                when(result) {
                    is DataResult.SuccessResult -> {
                        analytics.track(R.string.event_set_password_success, AnalyticsProvider.FIREBASE)
                        // The success event waits for the refresh callback, whose two arguments
                        // are ignored, so it is dispatched whatever the refresh reports.
                        userManager.refreshUser(true) { _, _ ->
                            hideLoading()
                            dispatch(PasswordEvent.PasswordSetSuccess)
                        }
                    }
                    is DataResult.ErrorResult -> {
                        val error = result.error
                        // Only API exceptions are tracked as a failed password set; every non-null
                        // error is still shown.
                        if (error is JpRequest.ApiException) {
                            analytics.track(R.string.event_set_password_fail, AnalyticsProvider.FIREBASE)
                        }
                        error?.let { showError(it, null) }
                    }
                    is DataResult.LoadingResult -> throw IllegalStateException()
                }
            }
        } else {
            stateUpdates.value = StateUpdate(PasswordEffect.PasswordInvalid)
        }
    }

    override fun onCleared() {
        super.onCleared()
        submitJob?.cancel()
    }

    /* STATES, EVENTS, and EFFECTS */

    sealed class PasswordEvent : UiEvent() {
        object PasswordSetSuccess : PasswordEvent()
    }

    sealed class PasswordEffect {
        object PasswordInvalid : PasswordEffect()
    }
}
