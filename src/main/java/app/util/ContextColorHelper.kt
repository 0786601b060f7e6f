package app.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** Reads theme-independent drawables and colours from resources, as ContextCompat does on every API level. */
object ContextColorHelper {
    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
