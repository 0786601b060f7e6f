package app.ui5

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.tasks.MultiTaskRunnable
import kotlin.jvm.functions.Function0

// Kind 0: first is an ImageView that gets a runnable built from second posted on a().
// Any other kind: first and second are optional callbacks run on b() and a().
class DrawableTarget(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback() {

    /**
     * Kind 0 posts the runnable to the ImageView's queue rather than running it here. Other kinds
     * invoke second directly and skip it when it is null.
     */
    override fun onAnimationEnd(drawable: Drawable?) {
        when (kind) {
            0 -> (first as ImageView).post(MultiTaskRunnable(6, second as androidx.vectordrawable.graphics.drawable.Animatable2Compat))
            else -> (second as Function0<*>?)?.invoke()
        }
    }

    /**
     * Only kind 1 reacts here, so kind 0 and any other kind ignore b().
     */
    override fun onAnimationStart(drawable: Drawable?) {
        when (kind) {
            1 -> (first as Function0<*>?)?.invoke()
            else -> {}
        }
    }

}
