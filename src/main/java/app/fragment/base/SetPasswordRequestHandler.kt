package app.fragment.base

import app.usermanagement.viewmodel.SetPasswordViewModel
import com.soldevex.feature.usermanagement.ui.fragment.SetPasswordFragment

/**
 * An R8-merged request handler of the app. Its one
 * case here (kind 8) is the set-password screen's: once the password is set and its dialog closed,
 * the screen ends with an OK result. Returns true when the request was consumed.
 */
class SetPasswordRequestHandler(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(request: Any?): Any? {
        val fragment = target as SetPasswordFragment
        return if (request is SetPasswordViewModel.SetPasswordEvent.PasswordSetEvent) {
            SetPasswordDismissListener(fragment).onDismiss(null)
            true
        } else {
            false
        }
    }
}
