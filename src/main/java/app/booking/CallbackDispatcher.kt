package app.booking

import com.soldevex.jp.R

import app.booking3.fullName
import app.viewstate.setBuilderState
import app.viewstate.setError
import app.dialog5.AlertDialog2
import app.usermanagement.viewmodel.SetPasswordViewModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import kotlin.jvm.functions.Function2

class CallbackDispatcher(val kind: Int, val target: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * The first Int is discarded; only i2 becomes the kind.
     */
    constructor(i: Int, i2: Int, o: Any?) : this(i2, o)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?): Any? {
        return when (kind) {
            else -> {
                val userOrNull = o as User?
                val errorOrNull = o1 as Throwable?
                val d = target as SetPasswordViewModel
                // An error wins even when a user is also present; the success dialog needs a
                // non-null user for its name and email.
                if (errorOrNull != null) {
                    d.setError(errorOrNull, null)
                } else if (userOrNull != null) {
                    val content = d.context.getString(R.string.text_change_password_sent, userOrNull.fullName(), userOrNull.email)
                    val builder = AlertDialog2.Builder()
                    builder.messageRes = R.string.text_change_password_success
                    builder.footnote = content
                    builder.negativeButtonRes = R.string.text_dialog_ok
                    builder.negativeHandler = null
                    // Closing the dialog (OK or back) ends the screen: the fragment finishes on this event.
                    builder.pendingAction = { d.sendEffect(SetPasswordViewModel.SetPasswordEvent.PasswordSetEvent) }
                    d.setBuilderState(builder)
                }
                Unit
            }
        }
    }
}
