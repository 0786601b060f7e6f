package app.home.ui

import androidx.compose.runtime.MutableState

/** Sets the boolean state: to false for any string, or to the given boolean. */
class BooleanStateSetter(
    private val state: MutableState<Boolean>,
    private val forString: Boolean,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (forString) {
            // Casting a null or non-string value throws before the state changes; any string sets
            // it false.
            requireNotNull(value as String)
            state.value = false
        } else {
            state.value = value as Boolean
        }
    }
}
