package inputbinding

import android.text.Spanned
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener
import com.soldevex.common.ui.widget.LabelledInputForm
import com.soldevex.jp.R

// View tag id under which the current text watcher is kept
private const val TEXT_WATCHER_TAG_ID = R.id.textWatcher

@BindingAdapter("app:text")
fun setLabelledFormText(form: LabelledInputForm, text: String?) {
    val old = form.getText()
    // Skips when the same instance is passed, or when null meets an already empty form, so empty
    // text is left as is.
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
fun bindLabelledTextWatcher(form: LabelledInputForm, listener: InverseBindingListener?) {
    val newValue = if (listener == null) null else LabelledInputFormTextWatcher(listener)
    val view = form.getView()
    // Swap the tracked watcher so the previous one can be detached
    val v = view.getTag(TEXT_WATCHER_TAG_ID)
    // The tag always holds the watcher now attached, so the next binding can detach it first.
    view.setTag(TEXT_WATCHER_TAG_ID, newValue)
    val oldValue = v as LabelledInputFormTextWatcher?
    if (oldValue != null) {
        form.editText!!.removeTextChangedListener(oldValue)
    }
    if (newValue != null) {
        form.editText!!.addTextChangedListener(newValue)
    }
}

/**
 * True when exactly one side is null or any character differs; two nulls are unchanged.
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
