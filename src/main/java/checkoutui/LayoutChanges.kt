package checkoutui

import android.animation.LayoutTransition
import android.view.ViewGroup

/** Animates this container's own size changes as its children appear, go and resize. */
fun ViewGroup.animateLayoutChanges() {
    val transition = layoutTransition ?: LayoutTransition().also { layoutTransition = it }
    transition.enableTransitionType(LayoutTransition.CHANGING)
}
