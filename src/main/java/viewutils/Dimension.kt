package viewutils

import android.view.View
import android.view.ViewTreeObserver

/**
 * Runs work once the view is measured, just before its next draw.
 */
object Dimension {
    /**
     * Runs [action] once, at the view's next pre-draw pass; the listener removes itself first, so
     * later frames don't run it again.
     */
    fun attach(view: View, action: Runnable) {
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (view.viewTreeObserver.isAlive) {
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                }
                action.run()
                return true
            }
        })
    }
}
