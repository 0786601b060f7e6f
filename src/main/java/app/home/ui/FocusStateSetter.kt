/*
 * Wraps a MutableState<Boolean> as an (Any?) -> Unit callback; with fromFocusState set it stores
 * the FocusState's isFocused, otherwise it stores the value as a Boolean.
 */
package app.home.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/** Sets boolean from FocusState (isFocused) or Boolean (passthrough). */
class FocusStateSetter(
    private val state: MutableState<Boolean>,
    private val fromFocusState: Boolean,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (fromFocusState) {
            state.value = (value as FocusState).isFocused
        } else {
            state.value = value as Boolean
        }
    }
}
