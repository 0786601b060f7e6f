package dimens

import android.content.Context
import kotlin.math.roundToInt

/** This many density-independent pixels in pixels of the context's screen. */
fun Int.dp(context: Context): Int = (this * context.resources.displayMetrics.density).roundToInt()
