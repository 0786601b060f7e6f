package com.soldevex.common.ui.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.graphics.Color
import android.util.TypedValue

/**
 * The ring drawn around the running timer of an active start/stop session: an arc from [startAngle]
 * to [endAngle], in degrees clockwise from twelve o'clock. The screen's timer runnable drives it in
 * four [tick]s: two fill the ring half by half and two then clear it the same way, each with an
 * animator from [createAnimator] kept in [animatorSet] so the next tick can cancel it.
 */
class ActiveTimerCircle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var startAngle = 0f
    var endAngle = 0f

    /** Which quarter of the fill/clear cycle the next timer step animates (0 to 3). */
    var tick = 0

    /** The animation of the current step; cancelled before a new step replaces it. */
    var animatorSet: AnimatorSet? = null

    private val strokeWidthPx = 4f * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        strokeCap = Paint.Cap.ROUND
        // The theme's accent colour, or black when the theme defines none.
        val value = TypedValue()
        color = if (context.theme.resolveAttribute(android.R.attr.colorAccent, value, true)) value.data else Color.BLACK
    }
    private val bounds = RectF()

    /**
     * An animator over [from]..[to] degrees lasting one timer step; [onUpdate] receives it on each
     * frame and moves one of the two angles.
     */
    fun createAnimator(from: Float, to: Float, onUpdate: (ValueAnimator) -> Any?): Animator {
        val animator = ValueAnimator.ofFloat(from, to)
        animator.duration = STEP_MILLIS
        animator.addUpdateListener { onUpdate(it) }
        return animator
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = strokeWidthPx / 2f
        bounds.set(
            paddingLeft + inset,
            paddingTop + inset,
            width - paddingRight - inset,
            height - paddingBottom - inset,
        )
        // -90 puts angle 0 at the top; nothing is drawn while the two angles meet.
        canvas.drawArc(bounds, startAngle - 90f, endAngle - startAngle, false, paint)
    }

    companion object {
        /** Length of one step of the ring. */
        const val STEP_MILLIS = 1000L
    }
}
