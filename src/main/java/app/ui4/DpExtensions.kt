package app.ui4

import android.content.Context

/** This many dp in whole pixels of the context's screen (receiver form of [DimensionUtils.dpToPx]). */
fun Int.dpToPx(context: Context): Int = DimensionUtils.dpToPx(this, context)
