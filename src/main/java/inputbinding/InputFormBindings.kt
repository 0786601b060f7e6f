@file:JvmName("InputFormBindings")

package inputbinding

import android.text.Spanned
import android.widget.TextView
import app.ui.layout.InputState
import com.soldevex.jp.R
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.soldevex.common.ui.widget.InputForm

// View tag id under which the current text watcher is kept
private const val TEXT_WATCHER_TAG_ID = R.id.textWatcher

@InverseBindingAdapter(attribute = "app:text", event = "app:textAttrChanged")
fun getFormText(form: InputForm): String? = form.getText()?.toString()

@BindingAdapter("app:text")
fun setFormText(form: InputForm, text: String?) {
    val old = form.getText()?.toString()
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
    form.setText(text)
}

@BindingAdapter("app:textAttrChanged")
fun bindTextWatcher(form: InputForm, listener: InverseBindingListener?) {
    val newValue = if (listener == null) null else InputFormTextWatcher(listener)
    val view = form.getView()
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

/** The form's text-change listener, under the name the listing edit binding calls. */
fun setFormTextListener(form: InputForm, listener: InverseBindingListener?) {
    bindTextWatcher(form, listener)
}

/** The form's text-change listener, under the name the card form binding calls. */
fun setTextChangedListener(form: InputForm, listener: InverseBindingListener?) {
    bindTextWatcher(form, listener)
}

/** Shows [message] as the form's error, or hides the error when there is none. */
@BindingAdapter("app:error")
fun setError(form: InputForm, message: String?) {
    if (message == null) {
        form.hideError()
    } else {
        form.setErrorText(message)
        form.showError()
    }
}

/**
 * The error the form shows: none once an edit has put the form back to its normal state (its own
 * text watcher does that), so a two-way error binding is cleared by typing.
 */
@InverseBindingAdapter(attribute = "app:error", event = "app:textAttrChanged")
fun getErrorMessage(form: InputForm): String? {
    if (form.getState() != InputState.INVALID) {
        return null
    }
    return form.findViewById<TextView>(R.id.error_text)?.text?.toString()
}
