/*
 * Forwards each edit's final text to the callback as a String, or null when the Editable is null.
 */
package app.ui.layout

import android.text.Editable
import app.navigation.handlers.NavigationCallbackHandler
import app.ui.text.SimpleTextWatcher

class FunctionTextWatcher
(val callback: NavigationCallbackHandler) : SimpleTextWatcher() {
    override fun afterTextChanged(editable: Editable?) {
        callback.invoke(editable?.toString())
    }
}
