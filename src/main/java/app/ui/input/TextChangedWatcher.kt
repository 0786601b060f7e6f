/*
 * A text watcher that passes each change, as it happens, to an optional callback and then notifies
 * the optional data binding listener. The before and after hooks do nothing.
 */
package app.ui.input

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.InverseBindingListener

internal class TextChangedWatcher(
    private val onTextChanged: ((CharSequence) -> Unit)?,
    private val changeListener: InverseBindingListener?
) : TextWatcher {
    override fun afterTextChanged(s: Editable) {}
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        onTextChanged?.invoke(s)
        changeListener?.onChange()
    }
}
