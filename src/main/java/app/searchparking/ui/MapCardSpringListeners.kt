package app.searchparking.ui

import androidx.dynamicanimation.animation.DynamicAnimation
import app.ui.binding.DropSearchPinBinding

/** Keeps the drop-pin card's bottom divider moving with the card container while it springs. */
class MapCardSpringUpdateListener(
    private val binding: DropSearchPinBinding,
) : DynamicAnimation.OnAnimationUpdateListener {
    override fun onAnimationUpdate(animation: DynamicAnimation<*>?, value: Float, velocity: Float) {
        binding.bottomDivider.translationY = value
    }
}

/** Runs [onSettled] once the card container's spring has come to rest (not when it is cancelled). */
class MapCardSpringEndListener(
    private val binding: DropSearchPinBinding,
    private val onSettled: () -> Unit,
) : DynamicAnimation.OnAnimationEndListener {
    override fun onAnimationEnd(animation: DynamicAnimation<*>?, canceled: Boolean, value: Float, velocity: Float) {
        if (!canceled) onSettled()
    }
}
