/*
 * Drives a multi-factor sign-in screen. It holds the typed code and a countdown, merges both into
 * one UI state flow, and sends one-off events for the loader, errors and completion. The init
 * block starts the countdown and a collector that recomputes the button, the resend flag and the
 * mm:ss label whenever either input changes. Submitting sends the code with the current challenge
 * id to the auth controller. Resending swaps in a new challenge id, clears the code and error, and
 * restarts the timer.
 */
package app.auth.mfa

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AuthStep
import auth.AuthController
import auth.AuthControllerConfig
import com.soldevex.feature.usermanagement.data.MfaException
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import request.AuthRequest
import java.util.Locale

class MfaViewModel @AssistedInject constructor(
    @Assisted initialChallengeId: String,
    @Assisted private val authConfig: AuthControllerConfig,
    @Assisted userEmail: String,
    private val authController: AuthController,
) : ViewModel() {

    // One-off events for the UI
    private val eventBus = MutableSharedFlow<UiEvent>()
    /**
     * With no replay or buffer, emit suspends until the current collectors take the event, and an
     * event emitted while nothing collects is dropped.
     */
    val events: SharedFlow<UiEvent> = eventBus

    private val timerSeconds = 60 // after 1 minute the resend code button is activated.
    private val _timeLeft = MutableStateFlow(timerSeconds)

    private val _code = MutableStateFlow("")
    /**
     * The empty label and disabled button only last until the combine in init first runs, once
     * both source flows have a value.
     */
    private val _uiState = MutableStateFlow(
        UiState(
            isButtonEnabled = false,
            isError = false,
            errorMessage = null,
            canResendCode = false,
            timeLeft = "",
            email = userEmail,
            code = "",
        )
    )
    val state: StateFlow<UiState> = _uiState

    /** The typed code, as the code-input step writes it; the same flow as [updateCode] sets. */
    internal val codeInput: MutableStateFlow<String>
        get() = _code

    /** The same state as [state], under the name the code-input and resend steps read and update. */
    internal val uiState: MutableStateFlow<UiState>
        get() = _uiState

    // Variables
    private var challengeId: String = initialChallengeId
    private var timerJob: Job? = null

    init {
        // Each timer tick and each code change rerun the combine below.
        startTimer()

        // When _timeLeft or _code change the state gets updated
        combine(_timeLeft, _code) { timeLeft, code ->
            _uiState.update {
                // The button also reads the error flag as it stands in the state. After a failed
                // attempt it stays off until refreshChallenge clears that flag. Example: 75
                // seconds would format as "01:15", and the label reads "00:00" only once resend is
                // enabled.
                it.copy(
                    isButtonEnabled = !it.isError && code.isSixDigitCode(),
                    canResendCode = timeLeft <= 0,
                    timeLeft = String.format(
                        Locale.getDefault(),
                        "%02d:%02d",
                        timeLeft / 60,
                        timeLeft % 60,
                    ),
                    code = code,
                )
            }
        }.launchIn(viewModelScope)
    }

    private fun startTimer() {
        // Cancelling first stops an older countdown from writing _timeLeft alongside the new one.
        timerJob?.cancel()
        timerJob = countdownFlow()
            .onEach { _timeLeft.value = it }
            .launchIn(viewModelScope)
    }
    private fun countdownFlow(): Flow<Int> = flow {
        // Emits 61 values, from 60 down to 0, one second apart.
        for (i in timerSeconds downTo 0) {
            emit(i)
            delay(1000)
        }
    }

    suspend fun authenticate(code: String) {
        val authRequest = AuthRequest(
            mfaCode = code,
            mfaChallengeId = challengeId,
        )
        try {
            // The loader is shown inside the try, so the finally hides it on every path.
            eventBus.emit(UiEvent.ToggleLoader(show = true))
            val mfaResponse =
                authController.loginWithPassword(authRequest, AuthStep.MFA, authConfig)
            mfaResponse.fold(
                onSuccess = {
                    eventBus.emit(UiEvent.MfaComplete)
                },
                onFailure = {
                    val mfaException = it as? MfaException
                    _uiState.update {
                        it.copy(
                            isError = true,
                            errorMessage = mfaException?.message,
                        )
                    }
                },
            )
        } catch (e: Exception) {
            eventBus.emit(UiEvent.ShowError(e))
        } finally {
            eventBus.emit(UiEvent.ToggleLoader(show = false))
        }
    }

    suspend fun refreshChallenge() {
        eventBus.emit(UiEvent.ToggleLoader(show = true))
        try {
            // The challenge id is replaced only when the request returns. On an exception the old
            // id stays in use.
            challengeId = withContext(Dispatchers.IO) {
                authController.requestMfaCode(challengeId)
            }
            // Clearing the code reruns the combine, and an empty code turns the button off.
            _code.value = ""
            _uiState.update { it.copy(isError = false) }
            // Restarting resets the count to 60, which turns canResendCode off again.
            startTimer()
        } catch (e: Exception) {
            eventBus.emit(UiEvent.ShowError(e))
        } finally {
            eventBus.emit(UiEvent.ToggleLoader(show = false))
        }
    }

    /** The typed code (the screen's six fields joined); the form state follows it. */
    fun updateCode(code: String) {
        _code.value = code
    }

    /** Submits the typed code. */
    suspend fun submitCode() {
        // Sends whatever is typed, even if it is not six digits. Only the button state checks the
        // length.
        authenticate(_code.value)
    }

    /** Asks for a new code (allowed once the timer has run out). */
    suspend fun resendCode() {
        // No timer check here. The gating is only the canResendCode flag in the state.
        refreshChallenge()
    }

    override fun onCleared() {
        timerJob?.cancel()
        timerJob = null

        // Zero is written after the cancel, so no further tick can overwrite it.
        _timeLeft.value = 0

        super.onCleared()
    }

    companion object {
        /** The call form that takes the code as its argument. */
        internal fun isSixDigitCode(code: String): Boolean = code.isSixDigitCode()

        private fun String.isSixDigitCode(): Boolean {
            // Accepts any Unicode digit, not only ASCII. For example, "123456" passes and "12345a"
            // fails.
            return this.length == 6 && this.all { it.isDigit() }
        }
    }

    // Data object for the UI state
    data class UiState(
        val isButtonEnabled: Boolean,
        val isError: Boolean,
        val errorMessage: String?,
        val canResendCode: Boolean,
        val timeLeft: String,
        val email: String,
        val code: String,
    )

    // Events emitted by this viewmodel to communicate with the user
    sealed interface UiEvent {
        data class ToggleLoader(val show: Boolean) : UiEvent
        data class ShowError(val error: Exception? = null) : UiEvent
        data object MfaComplete : UiEvent {
            override fun toString() = "OnMfaComplete"
        }
    }

    @AssistedFactory
    interface Factory {
        /**
         * Supplies the values known only at screen start. The auth controller comes from
         * injection.
         */
        fun create(
            initialChallengeId: String,
            authControllerConfig: AuthControllerConfig,
            userEmail: String,
        ): MfaViewModel
    }
}
