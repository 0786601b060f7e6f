package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/** The typeface of a font resource; the default typeface when it can't be loaded. */
fun getResourcesFont(@FontRes fontRes: Int, context: Context): Typeface =
    ResourcesCompat.getFont(context, fontRes) ?: Typeface.DEFAULT
