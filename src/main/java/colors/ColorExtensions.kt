package colors

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The colour of a resource, themed on API 23+ and plain before. */
fun Context.getColorCompat(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)
