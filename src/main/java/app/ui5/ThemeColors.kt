/*
 * Color helpers for alpha scaling and theme color lookup.
 */
package app.ui5

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import kotlin.math.roundToInt

fun Int.withAlpha(alpha: Float): Int {
    // Scales the existing alpha rather than replacing it: alpha 255 with 0.5 gives 127.5, which
    // rounds to 128.
    val a = (Color.alpha(this) * alpha).roundToInt()
    return Color.argb(a, Color.red(this), Color.green(this), Color.blue(this))
}

fun Context.resolveThemeColor(attrId: Int): Int {
    val tv = TypedValue()
    theme.resolveAttribute(attrId, tv, true)
    return tv.data
}
