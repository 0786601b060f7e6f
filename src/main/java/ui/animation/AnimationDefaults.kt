/*
 * Shared easing curves: three cubic Bézier curves plus one identity easing.
 */
package ui.animation

import androidx.compose.animation.core.CubicBezierEasing

object AnimationDefaults {
    val EaseInOut = CubicBezierEasing(0.4f, 0f, 0.2f, 1f)
    val EaseOut = CubicBezierEasing(0f, 0f, 0.2f, 1f)
    val EaseIn = CubicBezierEasing(0.4f, 0f, 1f, 1f)
    /**
     * Returns the fraction unchanged, so progress stays linear.
     */
    val DefaultSpring: Easing = object : Easing {
        override fun transform(fraction: Float): Float = fraction
    }
}
