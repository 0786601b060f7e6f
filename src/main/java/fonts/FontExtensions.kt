package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/** The typeface of a font resource; the default typeface when it can't be loaded. */
fun getResourcesFont(@FontRes fontRes: Int, context: Context): Typeface =
    ResourcesCompat.getFont(context, styleFont(fontRes, context)) ?: Typeface.DEFAULT

/** A text style (an R.array.object_style_* array: font, colour, size) given where a font is wanted stands for its font. */
private fun styleFont(res: Int, context: Context): Int {
    if (context.resources.getResourceTypeName(res) != "array") return res
    val style = context.resources.obtainTypedArray(res)
    try {
        return style.getResourceId(0, res)
    } finally {
        style.recycle()
    }
}
