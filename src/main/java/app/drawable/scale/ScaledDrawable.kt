/*
 * Wraps a child drawable and draws it at its intrinsic size, scaled by a factor that is recomputed
 * on every bounds change and shifted to the wrapper's top-left corner. onBoundsChange stores an
 * offset and a factor in three fields, and draw reads them, so drawing before any bounds change
 * draws the child untransformed. Alpha, tint, colour filter, level and state calls pass straight
 * to the child. The wrapper registers as the child's callback, so invalidation and scheduling from
 * the child reach whatever hosts the wrapper, and Animatable calls reach the child only when it
 * implements Animatable.
 */
package app.drawable.scale

import Ak.d_2
import El.c_2
import Ik.g_2
import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

internal class ScaledDrawable(
    val child: Drawable,
    val scale: g_2,
) : Drawable(),
    Drawable.Callback,
    Animatable {

    /**
     * Starts at 1 with zero offsets, so a draw that runs before the first bounds change leaves the
     * canvas unchanged.
     */
    private var scaleFactor = 1f

    private var offsetX = 0f

    private var offsetY = 0f

    init {
        // Without this, invalidate and schedule calls from the child would never reach the
        // callbacks below.
        child.callback = this
    }

    override fun onBoundsChange(bounds: Rect) {

        val width = child.intrinsicWidth
        val height = child.intrinsicHeight

        // A child that reports no intrinsic size (a non-positive width or height) just fills the
        // bounds, with no scaling and no offset.
        if (width > 0 && height > 0) {

            val targetWidth = bounds.width()
            val targetHeight = bounds.height()

            val zoomFactor = d_2.b(
                width,
                height,
                targetWidth,
                targetHeight,
                scale,
            )

            // Worked case: intrinsic width 100, target 300 and a zoom of 2 give (300 - 200) / 2 =
            // 50.0, which is passed to c_2.a.
            val centreX = c_2.a((targetWidth - (width * zoomFactor)) / 2.0)

            val centreY = c_2.a((targetHeight - (height * zoomFactor)) / 2.0)

            child.setBounds(centreX, centreY, width + centreX, height + centreY)

            // The translation is applied before the scale in draw, so the wrapper's corner becomes
            // the origin and the child's own bounds are measured from there.
            offsetX = bounds.left.toFloat()
            offsetY = bounds.top.toFloat()
            scaleFactor = zoomFactor.toFloat()
        } else {
            child.setBounds(bounds)
            offsetX = 0f
            offsetY = 0f
            scaleFactor = 1f
        }
    }

    override fun draw(canvas: Canvas) {
        // Restoring to the saved count in finally keeps the translate and scale off the caller's
        // canvas, even if the child's draw throws.
        val state = canvas.save()
        try {
            canvas.translate(offsetX, offsetY)
            canvas.scale(scaleFactor, scaleFactor)
            child.draw(canvas)
        } finally {
            canvas.restoreToCount(state)
        }
    }

    override fun setAlpha(alpha: Int) {
        child.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        child.colorFilter = colorFilter
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = child.opacity

    override fun setTint(tintColor: Int) {
        child.setTint(tintColor)
    }

    override fun setTintList(tint: ColorStateList?) {
        child.setTintList(tint)
    }

    override fun setTintMode(tintMode: PorterDuff.Mode?) {
        child.setTintMode(tintMode)
    }

    override fun setTintBlendMode(blendMode: BlendMode?) {
        child.setTintBlendMode(blendMode)
    }

    override fun getAlpha(): Int = child.alpha

    override fun getColorFilter(): ColorFilter? = child.colorFilter

    override fun getIntrinsicWidth(): Int = child.intrinsicWidth

    override fun getIntrinsicHeight(): Int = child.intrinsicHeight

    override fun onLevelChange(level: Int): Boolean = child.setLevel(level)

    override fun onStateChange(state: IntArray): Boolean = child.setState(state)

    override fun start() {
        (child as? Animatable)?.start()
    }

    override fun stop() {
        (child as? Animatable)?.stop()
    }

    /**
     * Reports false whenever the child does not implement Animatable.
     */
    override fun isRunning(): Boolean = (child as? Animatable)?.isRunning ?: false

    override fun invalidateDrawable(who: Drawable) {
        invalidateSelf()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        scheduleSelf(what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        unscheduleSelf(what)
    }
}
