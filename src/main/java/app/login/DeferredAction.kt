package app.login

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * No-argument callback whose behaviour is selected by [kind], acting on [target] with [argument].
 */
class DeferredAction(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            else -> {
                val newValue = target as TextFieldValue
                val state = argument as MutableState<Any?>
                val selection = (state.value as TextFieldValue).selection
                // Only store the new value when its selection or composition differs
                if (newValue.selection == selection) {
                    // When TextRange.b reports a match, the state is written only if c differs. When it
                    // reports no match, the state is always written.
                    val composition = (state.value as TextFieldValue).composition
                    if (newValue.composition != composition) {
                        state.value = newValue
                    }
                } else {
                    state.value = newValue
                }
                Unit
            }
        }
    }
}
