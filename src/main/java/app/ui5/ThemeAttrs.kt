package app.ui5

import android.content.Context
import android.util.TypedValue
import androidx.annotation.Px
import androidx.annotation.StyleableRes

@Px
fun Context.resolveDimensionPixelSize(@StyleableRes dimensionAttr: IntArray): Int {
    // A fresh TypedValue's data is 0, so no extra style resource is applied
    val array = obtainStyledAttributes(TypedValue().data, dimensionAttr)
    // Index 0 is the first entry of dimensionAttr, and the result is 0 when that attribute is
    // unset.
    val dimensionPixelSize = array.getDimensionPixelSize(0, 0)
    array.recycle()
    return dimensionPixelSize
}
