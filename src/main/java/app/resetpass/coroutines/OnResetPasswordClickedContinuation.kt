/*
 * Requests a password reset for the email or phone number in state after emitting a loading event.
 * Throwing an ErrorResult's error sends API failures into the same catch as other errors, where
 * only ApiException is tracked as failed before the error is shown.
 */
package app.resetpass.coroutines

import androidx.lifecycle.viewModelScope
import com.soldevex.networkutil.ApiResult
import com.soldevex.networkutil.exceptions.ApiException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

suspend fun ResetPasswordViewModel.onResetPasswordClicked() {
    events.emit(ResetPasswordViewModel.ResetPasswordEvent.LoadingEvent(isLoading = true))

    val emailAddress = state.value.run { emailOrPhoneNumber }

    try {
        val result = authRepository.resetPassword(emailAddress)
        if (result is ApiResult.ErrorResult) throw result.error

        trackResetPasswordResult(isSuccess = true)
        events.emit(ResetPasswordViewModel.ResetPasswordEvent.LoadingEvent(isLoading = false))
        showSuccessDialog()
    } catch (e: CancellationException) {
        // Rethrown so that cancellation ends the coroutine instead of being shown as an error.
        throw e
    } catch (e: Exception) {
        if (e is ApiException) trackResetPasswordResult(isSuccess = false)

        viewModelScope.launch { showPlainError(e) }
    }
}
