package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/**
 * The typeface of a font resource; the default typeface when it can't be loaded. A text style array
 * (font, colour, size, as the formatters pass) gives the typeface of its font item.
 */
fun getResourcesFont(fontRes: Int, context: Context): Typeface =
    ResourcesCompat.getFont(context, styleFont(fontRes, context)) ?: Typeface.DEFAULT

/** The font of a text style array resource (its first item); any other resource is taken as the font. */
private fun styleFont(res: Int, context: Context): Int {
    if (context.resources.getResourceTypeName(res) != "array") return res
    val items = context.resources.obtainTypedArray(res)
    return try { items.getResourceId(0, res) } finally { items.recycle() }
}
