/*
 * Adapts a Kotlin lambda to the animator's update listener, passing each update through.
 */
package app.ui.input

import android.animation.ValueAnimator

class ValueAnimatorUpdateListener(
    private val onUpdate: (animation: ValueAnimator) -> Unit
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) = onUpdate(animation)
}
