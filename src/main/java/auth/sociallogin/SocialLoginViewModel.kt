/*
 * Holds the login sheet's state and an event stream that handleAuthResult writes to through the
 * internal channel.
 */
package auth.sociallogin

import androidx.lifecycle.ViewModel
import auth.AuthController
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

public class SocialLoginViewModel internal constructor(val authController: AuthController) : ViewModel() {

    public sealed class UiEvent {
        public data object ShowLoading : UiEvent()
        public data object HideLoading : UiEvent()
        public data class GoogleSignInError(public val message: String) : UiEvent()
        public data object NavigateToTerms : UiEvent()
        public data object NavigateToPrivacy : UiEvent()
        public data class ShowTaskComplete(public val isNewUser: Boolean) : UiEvent()
    }

    /**
     * A read-only view of a flow created here with the value true; nothing in this class changes
     * it.
     */
    public val sheetVisible: StateFlow<Boolean> = MutableStateFlow(true).asStateFlow()

    /**
     * The channel is buffered, so senders can queue events while no collector is active, and
     * receiveAsFlow hands each event to a single collector.
     */
    internal val _events = Channel<UiEvent>(capacity = Channel.BUFFERED)
    public val eventsFlow: Flow<UiEvent> = _events.receiveAsFlow()

    public val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(value = false)

    override fun onCleared() {
        super.onCleared()
        // Cancels any pending auth controller requests when the view model is destroyed.
        authController.cancelRequests()
    }
}
