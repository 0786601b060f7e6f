package ui.model

/**
 * How a transition animates in and out.
 */
enum class AnimationType {
    FadeInOutWithTween,
}
