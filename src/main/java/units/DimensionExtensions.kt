package units

import android.content.Context
import app.ui4.DimensionUtils

/** This many dp in pixels for the context's display density (receiver form of DimensionUtils.toPx). */
fun Int.toPx(context: Context): Int = DimensionUtils.toPx(this, context)
