/*
 * Helpers that evaluate a float tween between two values and wrap a default spec.
 */
package ui.animation

object AnimationHelpers {

    /**
     * 评估浮点动画
     */
    fun evaluateFloat(
        animation: TweenAnimation<Float>,
        startValue: Float,
        endValue: Float
    ): Float {
        // Wraps both endpoints as Dimension and evaluates the vectorized animation, then casts
        // back to read the float. A non-Dimension result throws ClassCastException.
        return (animation.vectorize().evaluate(Dimension(startValue), Dimension(endValue)) as Dimension).value
    }

    /**
     * 创建默认规格
     */
    fun createDefaultSpec() = SpecWrapper(DefaultSpec())
}
