package app.ui.components

/**
 * Animation defaults
 */
object AnimationDefaults {
    /** Standard animation spec: 300 ms, no delay */
    val DefaultAnimationSpec: ui.animation.C0_2 = androidx.compose.animation.core.tween(300, easing = ui.animation.D_2.a)

    /**
     * A plain Float with no unit fixed here; inlined as a compile-time constant.
     */
    const val DefaultCornerRadius = 16f
}
