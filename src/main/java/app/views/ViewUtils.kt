package app.views

import android.animation.LayoutTransition
import android.view.ViewGroup

/** Binding adapters that animate a container's layout changes. */
object ViewUtils {

    /** Children appearing, disappearing and resizing are animated. */
    @JvmStatic
    fun setupLayoutTransitions(view: ViewGroup) {
        view.layoutTransition = LayoutTransition().apply { enableTransitionType(LayoutTransition.CHANGING) }
    }

    /** Children appearing and disappearing are animated. */
    @JvmStatic
    fun setupFrameTransitions(view: ViewGroup) {
        view.layoutTransition = LayoutTransition()
    }
}
