/*
 * Requests a password reset and passes either the confirmation or the failure to
 * handlePasswordResetResult.
 */
package app.usermanagement.viewmodel

import app.account.ResetPasswordConfirmation
import app.usermanagement.viewmodel.ForgotPasswordViewModel.Companion.handlePasswordResetResult
import com.soldevex.data.model.toResource
import com.soldevex.data.model.value
import com.soldevex.networkutil.ApiResult

internal suspend fun passwordResetCoroutine(
    viewModel: ForgotPasswordViewModel,
    username: String
) {
    try {
        val result = viewModel.authRepository.resetPassword(username)
        // Rethrowing the returned error sends failures down the same catch path as thrown
        // exceptions.
        if (result is ApiResult.ErrorResult) throw result.error
        viewModel.handlePasswordResetResult(
            result.toResource().value as ResetPasswordConfirmation?,
            null
        )
    } catch (e: Exception) {
        viewModel.handlePasswordResetResult(null, e)
    }
}
