/*
 * Drives a forgot-password screen. submitPasswordReset posts the username from the form as a
 * one-off action for the screen. resetPassword then calls AuthRepository and passes either the
 * confirmation or the error to handlePasswordResetResult. That handler sorts the username into
 * phone or email, logs analytics, and then builds a confirmation dialog or shows the error.
 */
package app.usermanagement.viewmodel

import android.app.Application
import app.viewstate.Event
import app.viewstate.EventLiveData
import com.soldevex.networkutil.ApiResult
import analytics.AnalyticsProvider
import analytics.AuthStep
import app.account.ResetPasswordConfirmation
import app.booking.SharedHelpers
import app.camera3.AnalyticsTracker
import app.dialog5.AlertDialogV2
import app.requests.Request
import app.usermanagement.R
import androidx.lifecycle.MutableLiveData
import com.soldevex.networkutil.exceptions.ApiException
import referral.AuthRepository
import ui.viewmodel.BaseViewModel
import app.viewstate.hide
import app.viewstate.setBuilderState

class ForgotPasswordViewModel(
    val context: Application,
    val analytics: AnalyticsTracker,
    val authRepository: AuthRepository
) : BaseViewModel() {

    @JvmField val username: MutableLiveData<String> = MutableLiveData()

    /** The screen's submit requests, each carrying the username typed at the time. */
    val actions = EventLiveData<PasswordResetAction>()

    /** Asks the screen to check and submit the username now in the form. */
    fun submitPasswordReset() {
        actions.value = Event(PasswordResetAction.SubmitPasswordReset(username.value))
    }

    /** Requests the reset for [username] and shows its outcome. */
    suspend fun resetPassword(username: String) {
        // Each branch makes exactly one handler argument non-null. An error that is not an
        // Exception is wrapped as the cause of a new Exception.
        when (val result = authRepository.resetPassword(username)) {
            is ApiResult.SuccessResult -> handlePasswordResetResult(result.value, null)
            is ApiResult.ErrorResult -> handlePasswordResetResult(null, result.error as? Exception ?: Exception(result.error))
        }
    }

    /**
     * The username is nullable because the LiveData may still be unset when submit is pressed.
     */
    sealed class PasswordResetAction {
        data class SubmitPasswordReset(val username: String?) : PasswordResetAction()
    }

    /**
     * Sent as a Request from the confirmation dialog's negative button, one object for each kind
     * of login.
     */
    sealed class ResetOutcome : Request() {
        object OpenMessagingApp : ResetOutcome()

        object OpenEmailApp : ResetOutcome()
    }

    /**
     * The handler is an internal extension on the view model, and passwordResetCoroutine imports
     * it through this companion.
     */
    companion object {
        internal fun ForgotPasswordViewModel.handlePasswordResetResult(
            result: ResetPasswordConfirmation?,
            e: Exception?
        ) {
            // hide() comes before every branch, so it runs even when both arguments are null.
            hide()

            // The type check and the dialog text use the form's current value, not the username
            // passed to resetPassword.
            val username = username.value
            // A username that looks like a phone number is reported as a phone login
            val usernameType =
                if (username != null && Regex("(\\+[0-9]+[\\- \\.]*)?(\\([0-9]+\\)[\\- \\.]*)?([0-9][0-9\\- \\.]+[0-9])").matches(
                        username
                    )
                ) {
                    AuthStep.PHONE
                } else {
                    AuthStep.EMAIL
                }

            val map = SharedHelpers.mapOfPair("username_type", usernameType.name)

            if (result != null) {
                analytics.logTimedEvent(
                            R.string.analytics_password_reset_success,
                            map,
                            AnalyticsProvider.FIREBASE
                        )
                // Only a type exactly equal to "email" selects the email strings and icon; any
                // other value, including null, gets the phone set.
                val email = "email" == result.type
                // The four resource IDs are, in order: title, footnote text, negative button
                // label, positive button label.
                val (title, message, message2, message3) = if (email) {
                    arrayOf(
                        R.string.password_reset_dialog_title_email,
                        R.string.password_reset_dialog_message_email,
                        R.string.password_reset_dialog_message2_email,
                        R.string.password_reset_dialog_message3_email
                    )
                } else {
                    arrayOf(
                        R.string.password_reset_dialog_title_phone,
                        R.string.password_reset_dialog_message_phone,
                        R.string.password_reset_dialog_message2_phone,
                        R.string.password_reset_dialog_message3_phone
                    )
                }
                val builder = AlertDialogV2.Builder().apply {
                    if (email) setIcon(
                        R.drawable.ic_dialog_email
                    )
                    messageRes = title
                    footnote = (
                        context.getString(
                            message, username
                        )
                    )

                    // Opens the email app (or the messaging app for a phone login) through the fragment.
                    setNegativeButton(message2) { _, _ -> send(if (email) ResetOutcome.OpenEmailApp else ResetOutcome.OpenMessagingApp) }
                }
                builder.setPositiveButton(message3, null)
                setBuilderState(builder)

            } else if (e != null) {
                // Failure analytics are logged only for ApiException, but every non-null error
                // still reaches showError.
                if (e is ApiException) {
                    analytics.logTimedEvent(
                                R.string.analytics_password_reset_failure,
                                map,
                                AnalyticsProvider.FIREBASE
                            )
                }
                showError(null, e)
            }
        }
    }
}
