/*
 * Sets how filled in the floating action button looks as the user types: the constructor picks a
 * case and a target fragment. Each text value, given to invoke directly or through onChanged, is
 * checked and the result goes to setFabTint.
 */
package app.fragment.base

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.soldevex.feature.usermanagement.ui.fragment.SetPasswordFragment
import com.soldevex.feature.usermanagement.ui.fragment.EnterNameFragment
import app.ui.layout.setFabTint

class CallbackAdapter(
    val caseIndex: Int,
    val target: Any?,
) : (Any?) -> Any?, androidx.lifecycle.Observer<Any?> {
    /** As a LiveData observer (the set-password field's text), each value goes to invoke. */
    override fun onChanged(value: Any?) {
        invoke(value)
    }

    override fun invoke(p1: Any?): Any? {
        // Case 9 needs an EnterNameFragment target and any other index a SetPasswordFragment, so a
        // wrong pairing throws ClassCastException.
        return when (caseIndex) {
            9 -> {
                val text = p1 as String?
                val binding = (target as EnterNameFragment).binding
                val button: FloatingActionButton = binding.fab
                button.setFabTint(
                    text != null && text.isNotEmpty() && EnterNameFragment.NAME_PATTERN.matcher(text).matches()
                )
                Unit
            }
            else -> {
                val text = p1 as String?
                val fragment = target as SetPasswordFragment
                val binding = fragment.binding
                val button: FloatingActionButton = binding.fab
                fragment.viewModel
                // For example, a seven-character text gives false, an eight-character one true,
                // and null false.
                button.setFabTint(text != null && text.length >= 8)
                Unit
            }
        }
    }
}
