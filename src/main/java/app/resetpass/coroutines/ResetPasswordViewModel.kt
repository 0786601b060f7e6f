/*
 * Keeps the reset-password input and a success-dialog snapshot in a state flow, and sends one-off
 * events through a shared flow. showSuccessDialog records a snapshot after a reset succeeds. The
 * dialog's positive button then clears it and emits either the email-app event or the
 * home-navigation event, while dismissing only clears it. Loading and error events are emitted by
 * suspend helpers in this package, and result analytics are tagged by whether the input looks like
 * an email.
 */
package app.resetpass.coroutines

import analytics.AnalyticsProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.R
import app.camera3.AnalyticsTracker
import app.cardscan.PhoneNumberValidator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import referral.AuthRepository

public class ResetPasswordViewModel(
  internal val authRepository: AuthRepository,
  private val analytics: AnalyticsTracker,
) : ViewModel() {

  private val _state: MutableStateFlow<ResetPasswordState> = MutableStateFlow(ResetPasswordState())

  val state: MutableStateFlow<app.resetpass.coroutines.ResetPasswordViewModel.ResetPasswordState> =
    _state
  /**
   * Created with no replay and no buffer, so emit suspends until every current collector has
   * received the event, and an event emitted while nothing collects is dropped.
   */
  internal val _events: MutableSharedFlow<app.resetpass.coroutines.ResetPasswordViewModel.ResetPasswordEvent> =
    MutableSharedFlow()

  public val eventFlow: SharedFlow<ResetPasswordEvent> = _events

  /** The same flow as [_events], for the suspend steps of this screen that emit into it. */
  internal val events: MutableSharedFlow<ResetPasswordEvent>
    get() = _events

  /**
   * Sends the error alone: unlike onAuthErrorEffect it does not end the loading state first.
   */
  internal suspend fun showPlainError(error: java.lang.Exception) {
    _events.emit(ResetPasswordEvent.ErrorEvent(error))
  }

  fun trackResetPasswordResult(isSuccess: Boolean) {
    // Any input that fails the email check is reported as PHONE.
    val params = mapOf("username_type" to
        if (PhoneNumberValidator.isEmail(state.value.emailOrPhoneNumber)) "EMAIL" else "PHONE")
    val eventName = if (isSuccess) R.string.analytics_reset_password_success
        else R.string.analytics_reset_password_failure
    analytics.logTimedEvent(eventName, params, AnalyticsProvider.FIREBASE)
  }

  fun showSuccessDialog() {
    // The dialog keeps its own copy of the input and its email flag as they are now, so later
    // edits do not change an open dialog.
    _state.update {
      it.copy(successDialogData = SuccessDialogData(PhoneNumberValidator.isEmail(it.emailOrPhoneNumber),
          it.emailOrPhoneNumber))
    }
  }

  /**
   * The success dialog was dismissed without its positive button: it is cleared and no event goes
   * out.
   */
  fun onDialogDismissed() {
    _state.update { it.copy(successDialogData = null) }
  }

  fun onDialogPositiveClicked() {
    val successDialogData = _state.value.successDialogData
    // Nothing happens when no dialog is shown, so a repeated click is ignored.
    if (successDialogData != null) {
      // State is cleared before the coroutine starts, so the dialog disappears at once and a
      // second click finds null instead of emitting the event twice.
      _state.update { it.copy(successDialogData = null) }
      viewModelScope.launch {
        if (successDialogData.isEmail) {
          _events.emit(ResetPasswordEvent.ShowEmailAppEvent)
        } else {
          _events.emit(ResetPasswordEvent.NavigateToHomeScreenEvent)
        }
      }
    }
  }

  public data class ResetPasswordState(
    val emailOrPhoneNumber: String = "",
    val successDialogData: app.resetpass.coroutines.ResetPasswordViewModel.SuccessDialogData? = null,
  ) {
    /**
     * Null dialog data adds 0, so for input "a" (hash 97) with no dialog the result is 31 * 97 =
     * 3007.
     */
    override fun hashCode(): Int {
      var result = emailOrPhoneNumber.hashCode()
      result = 31 * result + (successDialogData?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
      "ResetPasswordScreenState(emailOrPhoneNumber=${emailOrPhoneNumber}, successDialogData=${successDialogData})"

    override fun equals(other: kotlin.Any?): Boolean {
      if (this === other) return true
      if (other !is app.resetpass.coroutines.ResetPasswordViewModel.ResetPasswordState) return false
      if (this.emailOrPhoneNumber != other.emailOrPhoneNumber) return false
      if (this.successDialogData != other.successDialogData) return false
      return true
    }
  }

  public data class SuccessDialogData(
    val isEmail: Boolean,
    val emailOrPhoneNumber: String,
  ) {
    /**
     * For isEmail true (Boolean hash 1231) and "a" (hash 97), the result is 31 * 1231 + 97 =
     * 38258.
     */
    override fun hashCode(): Int {
      var result = isEmail.hashCode()
      result = 31 * result + emailOrPhoneNumber.hashCode()
      return result
    }

    override fun toString(): String =
      "SuccessDialogData(isEmail=${isEmail}, emailOrPhoneNumber=${emailOrPhoneNumber})"

    override fun equals(other: kotlin.Any?): Boolean {
      if (this === other) return true
      if (other !is app.resetpass.coroutines.ResetPasswordViewModel.SuccessDialogData) return false
      if (this.isEmail != other.isEmail) return false
      if (this.emailOrPhoneNumber != other.emailOrPhoneNumber) return false
      return true
    }
  }

  /**
   * Because the interface is sealed, a when over these events can be exhaustive without an else
   * branch.
   */
  public sealed interface ResetPasswordEvent {
    public data class LoadingEvent(
      val isLoading: Boolean,
    ) : ResetPasswordEvent {
      override fun hashCode(): Int {
        return isLoading.hashCode()
      }

      override fun toString(): String = "Loading(isLoading=${isLoading})"

      override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is app.resetpass.coroutines.ResetPasswordViewModel.ResetPasswordEvent.LoadingEvent) return false
        if (this.isLoading != other.isLoading) return false
        return true
      }

    }

    public data class ErrorEvent(
      val throwable: java.lang.Exception,
    ) : ResetPasswordEvent {
      override fun hashCode(): Int {
        return throwable.hashCode()
      }

      override fun toString(): String = "Error(throwable=${throwable})"

      override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is app.resetpass.coroutines.ResetPasswordViewModel.ResetPasswordEvent.ErrorEvent) return false
        // Exceptions that do not override equals compare by identity, so two error events match
        // only when they wrap the same exception object.
        if (this.throwable != other.throwable) return false
        return true
      }

    }

    /**
     * A data object is a singleton, so every emission of this event is the same instance.
     */
    public data object ShowEmailAppEvent : ResetPasswordEvent {
      public override fun toString(): String = "ShowEmailApp"

    }

    public data object NavigateToHomeScreenEvent : ResetPasswordEvent {
      public override fun toString(): String = "NavigateToHomeScreen"

    }
  }
}
