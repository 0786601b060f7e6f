/*
 * Builds a fade in and out tween transition from a fixed size value.
 */
package ui.model

import app.gallery.model.SizeSpec

/**
 * Splits value in half for enter duration, exit duration and enter delay, so 600 gives 300 each
 * with exit delay left at 0; integer division drops an odd remainder, so 301 gives 150.
 */
internal fun SizeSpec.FixedSize.toTransitionUiModel(): TransitionUiModel {
    val animTime = value / 2
    val durationType = AnimationType.FadeInOutWithTween
    return TransitionUiModel(
        enterDuration = animTime,
        exitDuration = animTime,
        enterDelay = animTime,
        enterAnimationType = durationType,
        exitAnimationType = durationType,
    )
}
