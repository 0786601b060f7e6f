package app.text.spans

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import colors.getColorCompat

/** Appends a space and [text], and colours only [text] with the colour resource [color]. */
fun ResourceSpannableBuilder.appendColored(@ColorRes color: Int, text: CharSequence) {
    append(" ")
    val start = length
    append(text)
    setSpan(ForegroundColorSpan(context.getColorCompat(color)), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
