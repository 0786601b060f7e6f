package app.checkout3

import androidx.lifecycle.MutableLiveData
import app.camera3.AnalyticsTracker
import app.flowview.BaseFlowView
import checkout.state.PersonalDetailsFieldState as LoginState
import app.requests.Request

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

    val uiState: MutableLiveData<LoginState>
    fun onResult(result: Any)
    fun getEventTracker(): AnalyticsTracker
    fun onRetry()
    fun onDismiss()
    fun showError()
    fun hideProgress()
}
