package app.auth.mfa

/** Lambda that reacts to focus changes for the field at [index]. */
class FocusChangeLambda1(
    private val index: Int,
    private val fields: g1.n_2<androidx.compose.ui.text.input.TextFieldValue>,
    private val focusManager: androidx.compose.runtime.MutableIntState,
) : (androidx.compose.ui.focus.FocusState) -> Unit {

    /**
     * Losing focus clears the index only if this field is still recorded, so a field that lost
     * focus does not clear the field that gained it.
     */
    override fun invoke(state: androidx.compose.ui.focus.FocusState) {
        val focused = state.isFocused
        if (focused) {
            focusManager.intValue = index
            val text = fields[index].a.d
            // Empty text is left unchanged. For "abc" the selection becomes 3..3.
            if (text.length > 0) {
                val length = text.length
                // Move the cursor to the end of the existing text
                fields[index] = androidx.compose.ui.text.input.TextFieldValue(text, ub.b_2.c(length, length), 4)
            }
        } else if (focusManager.intValue == index) {
            focusManager.intValue = -1
        }
    }
}
