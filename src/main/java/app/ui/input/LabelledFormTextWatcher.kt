/*
 * After each text change, this puts the labelled form back to the normal state unless its state is
 * null.
 */
package app.ui.input

import android.text.Editable
import app.ui.layout.InputState
import app.ui.text.SimpleTextWatcher
import com.soldevex.common.ui.widget.LabelledInputForm

class LabelledFormTextWatcher(private val form: LabelledInputForm) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        form.takeIf { it.getState() != null }?.setState(InputState.NORMAL)
    }
}
