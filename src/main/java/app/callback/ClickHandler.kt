package app.callback

import android.view.View

/**
 * The click callback a data binding layout sets on its views: every click goes to the binding
 * with the id of the listener expression that made it, and the binding runs that expression.
 */
class ClickHandler(val listener: Listener, val sourceId: Int) : View.OnClickListener {

    interface Listener {
        fun onClick(sourceId: Int)
    }

    override fun onClick(view: View) {
        listener.onClick(sourceId)
    }
}
