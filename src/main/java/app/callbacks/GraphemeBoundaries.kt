/*
 * Finds the next or previous character boundary in a string. It prefers EmojiCompat's emoji ranges
 * when an instance is configured with loadState 1. When that instance is missing, or its lookup
 * yields -1, it falls back to a JDK character BreakIterator built fresh over the whole text on
 * each call.
 */
package app.callbacks

import android.text.Spanned
import androidx.emoji2.text.EmojiCompat
import app.emoji.EmojiMarkSpan
import app.emoji.EmojiTextProcessor
import app.util.Checks
import java.text.BreakIterator
import kotlin.math.max
import kotlin.math.min

/** Character boundaries that prefer EmojiCompat's emoji ranges once it has loaded. */
object GraphemeBoundaries {

    fun followingBoundary(offset: Int, text: String): Int {
        val emojiCompat = getEmojiCompat()
        var boundary: Int? = null
        if (emojiCompat != null) {
            Checks.checkState("Not initialized yet", emojiCompat.loadState == 1)
            Checks.checkNotNull(text, "charSequence cannot be null")
            val processor = emojiCompat.e.b
            val chars: CharSequence = text
            val spanEnd = run {
                if (offset < 0 || offset >= text.length) return@run -1
                if (chars is Spanned) {
                    val spans = chars.getSpans(offset, offset + 1, EmojiMarkSpan::class.java)
                    if (spans.isNotEmpty()) return@run chars.getSpanEnd(spans[0])
                }
                // Only a window of up to 16 characters on each side of offset is scanned, clamped
                // to the text. For offset 5 in a 100-character string the window is 0 to 21, and
                // the scan result's end becomes the boundary.
                processor.scan(
                    text,
                    max(0, offset - 16),
                    min(text.length, offset + 16),
                    Int.MAX_VALUE,
                    true,
                    EmojiTextProcessor.EndFinder(offset)
                ).end
            }
            if (spanEnd != -1) boundary = spanEnd
        }
        if (boundary != null) return boundary

        // following returns BreakIterator.DONE when offset is the last boundary.
        val iterator = BreakIterator.getCharacterInstance()
        iterator.setText(text)
        return iterator.following(offset)
    }

    fun precedingBoundary(offset: Int, text: String): Int {
        val emojiCompat = getEmojiCompat()
        var boundary: Int? = null
        if (emojiCompat != null) {
            // The argument is clamped, so an offset of 0 passes 0 rather than -1.
            val start = emojiCompat.b(max(0, offset - 1), text)
            if (start != -1) boundary = start
        }
        if (boundary != null) return boundary

        val iterator = BreakIterator.getCharacterInstance()
        iterator.setText(text)
        return iterator.preceding(offset)
    }

    fun getEmojiCompat(): EmojiCompat? =
        if (EmojiCompat.isConfigured()) {
            val emojiCompat = EmojiCompat.get()
            if (emojiCompat.loadState == 1) emojiCompat else null
        } else null
}
