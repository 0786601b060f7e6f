/*
 * Declares the state and message types for a password reset screen: a status string, effects for
 * going back or reporting failure, and a submit event carrying a possibly null username. No reset
 * logic runs in this class.
 */
package com.soldevex.feature.usermanagement.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import referral.AuthRepository
import ff.UiEvent
import app.ui4.BaseViewModel
import analytics.AnalyticsTracker

class ForgotPasswordViewModel(
  val application: Application?,
  val analytics: AnalyticsTracker,
  val authRepository: AuthRepository
) : BaseViewModel() {

  val resetStatus = MutableLiveData<String>()

  sealed class ForgotPasswordEffect : UiEvent() {
    object NavigateBack : ForgotPasswordEffect()
    object ShowResetFailed : ForgotPasswordEffect()
  }

  sealed class ForgotPasswordEvent {
    data class SubmitPasswordReset(val username: String?) : ForgotPasswordEvent()
  }
}
