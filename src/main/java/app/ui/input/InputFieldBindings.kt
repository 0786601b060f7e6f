package app.ui.input

import android.text.InputFilter
import androidx.core.widget.NestedScrollView
import app.ui.layout.EditorActionListener
import com.soldevex.common.ui.widget.NewInputField

fun NewInputField.setOnEditorAction(actionId: Int, handledAction: () -> Boolean) {
    editTextView.setOnEditorActionListener(EditorActionListener(actionId, handledAction))
}

fun NewInputField.scrollOnFocus(scrollView: NestedScrollView) {
    // The listener is set on the field itself, not its inner edit text.
    setOnFocusChangeListener(ScrollOnFocusListener(this, scrollView))
}

fun NewInputField.setInputFilters(vararg inputFilters: InputFilter) {
    // Replaces all existing filters rather than adding to them; passing none clears them.
    editTextView.filters = inputFilters
}

/**
 * The IME action actionId runs validate; the key is consumed (focus stays) only when validate
 * gives null, i.e. the field is invalid.
 */
@JvmName("setOnEditorActionValidated")
fun <T : NewInputField> T.setOnEditorAction(actionId: Int, validate: () -> Any?) {
    editTextView.setOnEditorActionListener(EditorActionListener(actionId) { validate() == null })
}
