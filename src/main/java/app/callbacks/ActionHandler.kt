package app.callbacks

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.HandleState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Single-argument callback that runs the action selected by [kind] against [target].
 */
class ActionHandler(val kind: Int, val target: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (kind) {
        else -> {
            val value = input as TextFieldValue
            val text = value.a.d
            val state = target as LegacyTextFieldState
            val layoutText = state.j
            // The flags change only when the text differs from the one held in j. Only one flag is
            // cleared per change, and t takes precedence over s.
            if (text != layoutText?.d) {
                state.k.value = HandleState.None
                val primaryFlag = state.t
                if (primaryFlag.value as Boolean) {
                    primaryFlag.value = false
                } else {
                    state.s.value = false
                }
            }
            // The two range resets, the callback and the invalidate run on every input, changed or
            // not.
            val emptyRange = TextRange.b
            state.f(emptyRange)
            state.e(emptyRange)
            state.u.invoke(value)
            state.b.invalidate()
            Unit
        }
    }
}
