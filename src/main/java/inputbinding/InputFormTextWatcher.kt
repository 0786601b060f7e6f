/*
 * Text watcher that forwards each text change to a data-binding inverse listener, so two-way
 * bindings re-read the form; its other callbacks do nothing.
 */
package inputbinding

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.InverseBindingListener

class InputFormTextWatcher (val callback: InverseBindingListener?) : TextWatcher {

    override fun afterTextChanged(s: Editable) = Unit
    
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        callback?.onChange();
    }
}
