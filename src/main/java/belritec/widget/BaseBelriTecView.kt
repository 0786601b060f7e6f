/*
 * When attached while fully transparent, the view starts one height above its place, slides down
 * and fades in, then posts a TaskRunnable on the main thread after hideDelay. The pending task is
 * kept in hideTask: it is cancelled before a new one is posted and again on detach, so at most one
 * stays pending. hide() reverses the slide and fade and runs a TaskRunner when the animation ends.
 */
package belritec.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.tasks4.TaskRunnable
import app.events.TaskRunner
import advertising.MainThreadPoster

abstract class BaseBelriTecView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Milliseconds before the posted task runs; -1 skips posting and 0 posts it with no delay.
     */
    var hideDelay = 0L
    private var hideTask: MainThreadPoster.Task? = null
    abstract val message: CharSequence?

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Only an alpha of exactly 0 starts the entrance, so a view that is already shown is not
        // animated again.
        if (alpha == 0f) {
            translationY = -height * 1f
            animate().alpha(1f).translationY(0f).start()
            // A delay of -1 keeps the alert shown until it is closed
            if (hideDelay != -1L) {
                val task = this.hideTask
                if (task != null) {
                    task.cancel()
                }
                val runnable = TaskRunnable(9, this)
                val poster = MainThreadPoster()
                poster.handler.postDelayed(runnable, hideDelay)
                this.hideTask = poster.Task(runnable)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val task = this.hideTask
        if (task != null) {
            task.cancel()
        }
    }

    fun hide() {
        // Skipped when already transparent, so the exit animation is not started on a hidden view.
        if (0.0f < alpha) {
            animate().alpha(0f)
                .translationY(((-this.height).toFloat()) * 1.0f)
                .withEndAction(TaskRunner(13, this))
                .start()
        }
    }
}
