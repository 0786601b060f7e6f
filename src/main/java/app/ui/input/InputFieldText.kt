package app.ui.input

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import com.soldevex.common.ui.widget.NewInputField

/*
 * Data-binding adapters of NewInputField: two-way text (getTextString / setTextIfChanged /
 * setTextWatcher) and its label.
 */

/** The field's current text, or null when it has none. */
fun getTextString(field: NewInputField): String? = field.text?.toString()

/** Sets [text] only when it differs, so a two-way binding does not loop or move the cursor. */
fun setTextIfChanged(field: NewInputField, text: CharSequence?) {
    if (field.text?.toString() != text?.toString()) {
        field.setText(text)
    }
}

/** After every edit, runs [after] and tells the binding that the text attribute changed. */
fun setTextWatcher(
    field: NewInputField,
    after: TextViewBindingAdapter.AfterTextChanged?,
    textAttrChanged: InverseBindingListener?
) {
    field.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            after?.afterTextChanged(s)
            textAttrChanged?.onChange()
        }
    })
}

/** The label shown in the empty field. */
fun setLabel(field: NewInputField, label: CharSequence?) {
    field.editTextView.hint = label
}
