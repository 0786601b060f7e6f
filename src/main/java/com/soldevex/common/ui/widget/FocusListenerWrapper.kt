package com.soldevex.common.ui.widget

import android.view.View

/**
 * Focus listener installed on a form's inner view that passes each focus change on to the listener
 * set on the form (none: the change is ignored). [kind] tells which form installed it.
 */
class FocusListenerWrapper(val kind: Int, val listener: View.OnFocusChangeListener?) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        listener?.onFocusChange(view, hasFocus)
    }
}
