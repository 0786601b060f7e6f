package signup

import android.view.View
import com.soldevex.feature.usermanagement.ui.fragment.RegisterUserFragment
import keyboard.KeyboardUtils

/**
 * Focus listener of a form's submit button; [kind] selects the form. Kind 0 (the registration
 * form): when the button takes the focus, the keyboard is hidden, as the form is complete.
 */
class SubmitFocusListener(private val kind: Int, private val target: Any?) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            else -> {
                if (hasFocus) {
                    val fragment = target as RegisterUserFragment
                    fragment.requireActivity().currentFocus?.let { KeyboardUtils.hideKeyboard(it) }
                }
            }
        }
    }
}
