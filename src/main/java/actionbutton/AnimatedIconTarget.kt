package actionbutton

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

/**
 * Keeps the button itself, so the callback reads its state when it fires, not when this is
 * created.
 */
class AnimatedIconTarget(
    private val button: ActionButtonView
) : Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable?) {
        // Restart the spinner while the button is still loading
        if (button.state.state.isLoading) {
            button.icon?.start()
        }
    }
}
