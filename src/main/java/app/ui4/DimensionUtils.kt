package app.ui4

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.view.Window
import kotlin.math.roundToInt

/** Density-independent pixels to screen pixels, and the window size of the app's dialogs. */
object DimensionUtils {

    /** [dp] in whole pixels of the context's screen, rounded. */
    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density).roundToInt()

    /** [dp] in pixels of the context's screen, unrounded (elevations, radii). */
    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    @JvmStatic
    fun dp(dp: Int, context: Context): Int = dpToPx(dp, context)

    @JvmStatic
    fun toPx(dp: Int, context: Context): Int = dpToPx(dp, context)

    @JvmStatic
    fun toPixels(dp: Int, context: Context): Int = dpToPx(dp, context)

    @JvmStatic
    fun getDimensionPixelSize(dp: Int, context: Context): Int = dpToPx(dp, context)

    /** Full-width dialog window, as tall as its content. */
    @JvmStatic
    fun configureWindow(window: Window) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
