package actionbutton

import android.graphics.drawable.Drawable
import drawable.DrawableTarget

/**
 * Keeps the button itself, so the callback reads its state when it fires, not when this is
 * created.
 */
class AnimatedIconTarget(
    private val button: ActionButtonView
) : DrawableTarget() {
    override fun onDrawableReady(drawable: Drawable) {
        // Restart the spinner while the button is still loading
        if (button.state.state.isLoading) {
            button.icon?.start()
        }
    }
}
