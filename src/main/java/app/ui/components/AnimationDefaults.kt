package app.ui.components

/**
 * Animation defaults
 */
object AnimationDefaults {
    /** Standard animation spec: 300 ms, no delay */
    val DefaultAnimationSpec: ui.animation.C0_2 = k0.l_2.e(300, 0, ui.animation.D_2.a, 2)

    /**
     * A plain Float with no unit fixed here; inlined as a compile-time constant.
     */
    const val DefaultCornerRadius = 16f
}
