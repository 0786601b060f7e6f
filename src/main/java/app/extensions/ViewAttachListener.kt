/*
 * Requests insets on insetsView the first time attachedView attaches, then stops listening.
 */
package app.extensions

import android.view.View

class ViewAttachListener(
        private val attachedView: View,
        private val insetsView: View
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        // Removal goes through attachedView, so this listener must be registered on that view for
        // it to fire only once.
        attachedView.removeOnAttachStateChangeListener(this)
        insetsView.requestApplyInsets()
    }

    override fun onViewDetachedFromWindow(view: View) {
        // Do nothing in here.
    }
}
