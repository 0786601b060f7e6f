package app.ui.layout

import com.google.android.material.appbar.AppBarLayout

/**
 * Drag callback that keeps the app bar from being dragged open or closed.
 */
class AppBarBehavior : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
}
