/*
 * Once the window gains focus, posts an ActionRunnable for the EditText if the field is focused.
 */
package app.ui5

import android.view.ViewTreeObserver
import android.widget.EditText
import app.tasks4.ActionRunnable

class WindowFocusPoster(private val editText: EditText) : ViewTreeObserver.OnWindowFocusChangeListener {

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) { // Window gained focus
            // Removed on the first focus gain even when the field is unfocused, so it acts at most
            // once.
            editText.viewTreeObserver.removeOnWindowFocusChangeListener(this)
            if (editText.isFocused) {
                editText.post(
                    ActionRunnable(
                    4
                    ,
                    editText
                )
                )
            }
        }
    }
}
