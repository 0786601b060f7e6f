/*
 * Helpers that bind a field's text both ways. A new value is written only when it differs from
 * what is shown. Each field keeps one change watcher in its view tag, so binding again swaps out
 * the old watcher.
 */
package app.ui.input

import com.soldevex.jp.R

import android.text.Spanned
import android.text.TextWatcher
import androidx.databinding.InverseBindingListener
import com.soldevex.common.ui.widget.NewInputField

fun NewInputField.getTextString(): String? = text.toString()

fun NewInputField.setTextValue(value: CharSequence?) {
    // This sets the helper text, not the text typed in the field.
    setHelperText(value)
}

fun NewInputField.setTextIfChanged(value: String?) {
    val text = this.text
    // No setText happens when both are the same object or when the value is null and the shown
    // text is empty. Plain strings are compared char by char; for example "ab" against an editable
    // holding "ab" matches and is skipped. Spanned values fall back to equals.
    if (value !== text && (value != null || text == null || !text.isEmpty()) && if ((value as CharSequence?) !is Spanned) {
              // compare the contents character by character
              value == null != (text == null) || value != null && text != null && (value.length != text.length || (0 until value.length).any { value[it] != text[it] })
        } else value != text) {
        setText(value)
    }
}

fun NewInputField.setTextWatcher(
    onTextChanged: ((CharSequence) -> Unit)?,
    changeListener: InverseBindingListener?
) {
    // The old watcher is looked up before the tag is overwritten, so it can still be removed.
    val oldWatcher = getTag(R.id.textWatcher) as TextWatcher?
    (if (onTextChanged != null || changeListener != null)
        TextChangedWatcher(onTextChanged, changeListener) else null)
        .also { newWatcher ->
            setTag(R.id.textWatcher, newWatcher)
            if (oldWatcher != null) editTextView.removeTextChangedListener(oldWatcher)
            if (newWatcher != null) addTextChangedListener(newWatcher)
        }
}
