/*
 * On every global layout pass, runs a UiThunk for the dropdown and this listener, but only when
 * more than 15% of the root view's height lies below the visible window frame.
 */
package app.ui5

import android.view.ViewTreeObserver
import app.login.UiThunk
import com.google.android.material.textfield.MaterialAutoCompleteTextView

class DropdownLayoutListener(
    private val dropdown: MaterialAutoCompleteTextView
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        dropdown.whenKeyboardVisible(
            UiThunk(
               3
                ,
                dropdown,
            this
        )
        )
    }
}
