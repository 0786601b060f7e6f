/*
 * Handles the (User?, Throwable?) result of a password-change request for a SetPasswordViewModel
 * target. An error is checked first and reported through setError. Otherwise a non-null user
 * produces a success dialog, configured on an AlertDialogV2.Builder and published through
 * setBuilderState. When both arguments are null nothing happens, and invoke always returns Unit.
 */
package app.booking

import com.soldevex.jp.R

import app.booking3.fullName
import app.viewstate.setBuilderState
import app.viewstate.setError
import app.dialog5.AlertDialogV2
import app.usermanagement.viewmodel.SetPasswordViewModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import kotlin.jvm.functions.Function2

class CallbackDispatcher(val kind: Int, val target: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * The first Int is discarded; only the second becomes the kind.
     */
    constructor(unused: Int, kind: Int, target: Any?) : this(kind, target)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(user: Any?, error: Any?): Any? {
        // The when has only an else branch, so the value of kind never changes the behaviour.
        return when (kind) {
            else -> {
                val userOrNull = user as User?
                val errorOrNull = error as Throwable?
                val viewModel = target as SetPasswordViewModel
                // A non-null error wins even when a user is also present, so no success dialog
                // appears in that case.
                if (errorOrNull != null) {
                    viewModel.setError(errorOrNull, null)
                } else if (userOrNull != null) {
                    // The footnote string is formatted with the user's full name and email as its
                    // two arguments.
                    val content = viewModel.context.getString(R.string.text_change_password_sent, userOrNull.fullName(), userOrNull.email)
                    val builder = AlertDialogV2.Builder()
                    builder.messageRes = R.string.text_change_password_success
                    builder.footnote = content
                    builder.negativeButtonRes = R.string.text_dialog_ok
                    builder.negativeHandler = null
                    // Closing the dialog (OK or back) ends the screen: the fragment finishes on this event.
                    builder.pendingAction = { viewModel.sendEffect(SetPasswordViewModel.SetPasswordEvent.PasswordSetEvent) }
                    // The builder is handed over only after every field, including the pending
                    // action, has been set.
                    viewModel.setBuilderState(builder)
                }
                Unit
            }
        }
    }
}
