package app.compose

import androidx.compose.ui.focus.FocusState
import app.home.model.ContentStyle

// Mode 0 forwards a selected ContentStyle; any other mode forwards whether a focus state is focused.
internal class ForwardingCallback(private val mode: Int, private val callback: (Nothing) -> Unit) :
    (Any?) -> Unit {
    /**
     * These casts are unchecked, so a value of the wrong type throws ClassCastException. The
     * callback must accept a ContentStyle in mode 0 and a Boolean otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> (callback as (Any?) -> Unit).invoke(value as ContentStyle)
            else -> {
                val focusState: FocusState = value as FocusState
                (callback as (Any?) -> Unit).invoke(focusState.isFocused)
            }
        }
    }
}
