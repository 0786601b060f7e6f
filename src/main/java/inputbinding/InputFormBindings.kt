package inputbinding

import android.text.Spanned
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.soldevex.common.ui.widget.InputForm

// View tag id under which the current text watcher is kept
private const val TEXT_WATCHER_TAG_ID = 2131429506

@InverseBindingAdapter(attribute = "app:text", event = "app:textAttrChanged")
fun getFormText(form: InputForm): String? = form.text

@BindingAdapter("app:text")
fun setFormText(form: InputForm, text: String?) {
    val old = form.text
    // Skips when the same instance is passed, or when null meets an already empty form, so binding
    // null never clears existing empty text.
    if (text === old || text == null && old != null && old.isEmpty()) {
        return
    }
    if ((text as CharSequence?) is Spanned) {
        if (text == old) {
            return  // No need to update if Spans are unchanged
        }
    } else if (!haveContentsChanged(text, old)) {
        return  // No content changes, so no updating needed.
    }
    form.text = text
}

@BindingAdapter("app:textAttrChanged")
fun bindTextWatcher(form: InputForm, listener: InverseBindingListener?) {
    val newValue = if (listener == null) null else InputFormTextWatcher(listener)
    val view = form.view
    // Swap the tracked watcher so the previous one can be detached
    val v = view.getTag(TEXT_WATCHER_TAG_ID)
    // The tag always holds the watcher now attached, so the next binding can remove it before
    // adding its own.
    view.setTag(TEXT_WATCHER_TAG_ID, newValue)
    val oldValue = v as InputFormTextWatcher?
    if (oldValue != null) {
        form.editText!!.removeTextChangedListener(oldValue)
    }
    if (newValue != null) {
        form.editText!!.addTextChangedListener(newValue)
    }
}

/**
 * True when exactly one side is null or any character differs; two nulls are unchanged. Example:
 * "ab" and "ac" differ at index 1.
 */
private fun haveContentsChanged(str1: CharSequence?, str2: CharSequence?): Boolean {
    if ((str1 == null) != (str2 == null)) {
        return true
    } else if (str1 == null) {
        return false
    }
    val length = str1.length
    if (length != str2!!.length) {
        return true
    }
    for (i in 0 until length) {
        if (str1[i] != str2[i]) {
            return true
        }
    }
    return false
}
