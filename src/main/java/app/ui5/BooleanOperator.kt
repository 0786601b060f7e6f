package app.ui5

import android.view.View
import android.view.ViewGroup

/**
 * The lazy initializer of [observeChildren] (an R8 lambda name; no class of the tree holds its body):
 * kind 0 looks up the child view with the given id in the ViewGroup, as `lazyFindView` does for views.
 */
class BooleanOperator(private val id: Int, private val kind: Int, private val target: Any?) : () -> Any? {
    override fun invoke(): Any? = (target as ViewGroup).findViewById<View>(id)
}
