package com.raltetia.roktsdk

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.math.roundToInt

/**
 * A place an app layout reserves for an embedded offer. Its key in the placeholders passed to
 * execute must equal the plugin's target element selector.
 */
class Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)

private fun Int.dpToPx(context: Context): Int {
    // Rounds to the nearest pixel: 10 dp at density 2.625 gives 26.25, so 26.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        context.resources.displayMetrics
    ).roundToInt()
}

// Re-measures with the current width fixed and an unconstrained height, then lays out in place.
internal fun View.measureUnspecifiedAndLayout() {
    measure(
        MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.UNSPECIFIED)
    )
    layout(left, top, right, bottom)
}

internal fun Int.pxToDp(): Int {
    // Uses system metrics, not a view's context, and truncates: 100 px at density 2.625 gives 38.
    val metrics: DisplayMetrics = Resources.getSystem().displayMetrics
    return (this / metrics.density).toInt()
}

fun View.setMarginDp(start: Int, top: Int, end: Int, bottom: Int) {
    // Returns without change when the params are null or not margin params.
    val layoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    val startPx = start.dpToPx(context)
    val topPx = top.dpToPx(context)
    val endPx = end.dpToPx(context)
    val bottomPx = bottom.dpToPx(context)
    layoutParams.marginStart = startPx
    layoutParams.topMargin = topPx
    layoutParams.marginEnd = endPx
    layoutParams.bottomMargin = bottomPx
    this.layoutParams = layoutParams
}
