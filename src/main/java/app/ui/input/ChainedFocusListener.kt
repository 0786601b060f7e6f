package app.ui.input

import android.view.View

/**
 * Runs the listener a form had already set on its edit text, then the one set later (which may
 * be null).
 */
class ChainedFocusListener(
    private val first: View.OnFocusChangeListener,
    private val second: View.OnFocusChangeListener?
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        first.onFocusChange(view, hasFocus)
        second?.onFocusChange(view, hasFocus)
    }
}
