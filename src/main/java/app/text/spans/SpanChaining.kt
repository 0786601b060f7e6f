package app.text.spans

import androidx.annotation.ColorRes
import androidx.annotation.FontRes

/** Chainable form of applyForegroundColor: colours the tag's occurrences (or the whole text) and returns the builder. */
fun ResourceSpannableBuilder.setForegroundColor(@ColorRes color: Int, tag: String? = null): ResourceSpannableBuilder =
    apply { applyForegroundColor(color, tag) }

/** Chainable form of applyTypeface: sets the font on the tag's occurrences (or the whole text) and returns the builder. */
fun ResourceSpannableBuilder.setTypeface(@FontRes fontRes: Int, tag: String? = null): ResourceSpannableBuilder =
    apply { applyTypeface(fontRes, tag) }

/** Function form of the concat infix: the two texts joined, spans kept. */
fun concat(first: CharSequence, second: CharSequence?): CharSequence = first concat second
