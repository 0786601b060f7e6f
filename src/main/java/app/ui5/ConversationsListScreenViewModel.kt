package app.ui5

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup

/**
 * The Runnable that [postInsetsUpdate] posts on the parent (an R8 lambda name; no class of the tree
 * holds its body): after layout, the view's hit rectangle grows by the four insets and becomes the
 * parent's touch delegate, so taps just outside the view reach it.
 */
class ConversationsListScreenViewModel(
    private val view: View,
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
    private val parent: ViewGroup,
) : Runnable {
    override fun run() {
        val rect = Rect()
        view.getHitRect(rect)
        rect.left -= left
        rect.top -= top
        rect.right += right
        rect.bottom += bottom
        parent.touchDelegate = TouchDelegate(rect, view)
    }
}
