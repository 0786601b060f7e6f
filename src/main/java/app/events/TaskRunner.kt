package app.events

import android.view.ViewGroup
import android.view.ViewParent
import belritec.widget.BaseBelriTecView

/**
 * Runs one of several unrelated tasks chosen by `kind`. An unlisted kind treats `target` as a
 * BaseBelriTecView and detaches it from its parent.
 */
class TaskRunner(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            else -> {
                val view = target as BaseBelriTecView
                val parent: ViewParent? = view.parent
                // A detached overlay is left alone. A non-null parent is assumed to be a
                // ViewGroup.
                if (parent != null) {
                    (parent as ViewGroup).removeView(view)
                }
            }
        }
    }
}
