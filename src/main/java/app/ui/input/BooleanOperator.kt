package app.ui.input

import android.view.KeyEvent
import android.widget.TextView

/**
 * Editor action listener of a form field: any editor action runs handledAction and is consumed
 * (returns true), whatever its id, as bindEditorAction does.
 */
class BooleanOperator(private val handledAction: () -> Any?) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        handledAction()
        return true
    }
}
