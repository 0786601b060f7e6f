package com.soldevex.common.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A container whose height follows an expansion fraction: 0 shows nothing, 1 shows all of its
 * children. Every change of the fraction is reported to the [OnExpansionUpdateListener].
 */
class ExpandableLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    enum class ExpansionState { COLLAPSED, COLLAPSING, EXPANDING, EXPANDED }

    interface OnExpansionUpdateListener {
        fun onExpansionUpdate(expansionFraction: Float, state: ExpansionState)
    }

    private var listener: OnExpansionUpdateListener? = null
    private var animator: ValueAnimator? = null
    var expansionFraction = 0f
        private set
    var state = ExpansionState.COLLAPSED
        private set

    fun setOnExpansionUpdateListener(listener: OnExpansionUpdateListener?) {
        this.listener = listener
    }

    /** Runs towards fully shown ([expand]) or hidden, animated or at once. */
    fun expandOrCollapse(expand: Boolean, animate: Boolean) {
        val target = if (expand) 1f else 0f
        animator?.cancel()
        animator = null
        if (!animate || target == expansionFraction) {
            update(target, if (expand) ExpansionState.EXPANDED else ExpansionState.COLLAPSED)
            return
        }
        val moving = if (expand) ExpansionState.EXPANDING else ExpansionState.COLLAPSING
        animator = ValueAnimator.ofFloat(expansionFraction, target).apply {
            duration = ANIMATION_DURATION_MS
            addUpdateListener {
                val fraction = it.animatedValue as Float
                update(fraction, if (fraction == target) {
                    if (expand) ExpansionState.EXPANDED else ExpansionState.COLLAPSED
                } else moving)
            }
            start()
        }
    }

    private fun update(fraction: Float, newState: ExpansionState) {
        expansionFraction = fraction
        state = newState
        visibility = if (fraction == 0f) GONE else VISIBLE
        listener?.onExpansionUpdate(fraction, newState)
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, Math.round(measuredHeight * expansionFraction))
    }

    private companion object {
        const val ANIMATION_DURATION_MS = 300L
    }
}
