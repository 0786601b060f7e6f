package app.checkout3

import androidx.lifecycle.MutableLiveData
import app.camera3.AnalyticsTracker
import app.flowview.BaseFlowView
import checkout.state.PersonalDetailsFieldState as LoginState
import app.requests.Request
import app.checkout.ui2.AnchorPointIndex
import databinding.PersonalDetailsBaseBinding

interface LoginFlowView : BaseFlowView {
    /**
     * Login events are requests; Login may carry an email, null by default.
     */
    abstract class LoginEvent : Request() {
        object LoginCancelled : LoginEvent()
        data class Login(val email: String? = null) : LoginEvent()
    }

    /**
     * Destination is either Dismissed or Retried.
     */
    abstract class Destination {
        object Dismissed : Destination()
        object Retried : Destination()
    }

    /** The login field's states as the checkout bindings branch on them. */
    sealed class UiState {
        sealed class LoginState : UiState() {
            object LoginViewState : LoginState()
            object LoginSuccessfulViewState : LoginState()
            object LoginLoadingViewState : LoginState()
            data class ErrorVerifyingPhoneViewState(val message: String?) : LoginState()
        }

        sealed class FormErrorsState : UiState() {
            data class InvalidEmailFormat(val error: String?) : FormErrorsState()
            data class InvalidPhoneFormat(val error: String?) : FormErrorsState()
            data class EmptyPhone(val error: String?) : FormErrorsState()
            object NoErrors : FormErrorsState()
        }
    }

    val uiState: MutableLiveData<LoginState>
    fun onResult(result: Any)
    val eventTracker: AnalyticsTracker
    fun onRetry()
    fun onDismiss()
    fun showError()
    fun hideProgress()

    /** The registration screen's result, handed to the login flow as its result. */
    fun onRegisterResult(result: Boolean) = onResult(result)

    /** Whether the pay button may run the checkout: the registration form allows submitting. */
    val isButtonEnabled: Boolean get() = submitEnabled.value == true

    /**
     * The position in binding.anchorPoints (AnchorPointIndex order) of the first form field that
     * still needs attention: the email, then the phone; the form top when neither does.
     */
    fun getAnchorPointIndex(binding: PersonalDetailsBaseBinding): Int {
        val errors = formErrors.value
        return when {
            email.value.isNullOrBlank() || errors?.emailError != null -> AnchorPointIndex.EMAIL.value
            phoneNumber.value.isNullOrBlank() || errors?.phoneNumberError != null -> AnchorPointIndex.PHONE.value
            else -> AnchorPointIndex.TOP.value
        }
    }
}
