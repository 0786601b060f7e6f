/*
 * Tracks a collapsible header's offset in shared state, kept within the range from -maxOffset to
 * 0. Upward drags are absorbed before the content scrolls, and downward drags the content leaves
 * over are absorbed afterwards. The caller owns both states, and maxOffset is read fresh on every
 * event.
 */
package app.listing2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class OffsetScrollConnection(
    val offset: MutableState<Float>,
    val maxOffset: MutableState<Float>,
) : NestedScrollConnection {
    // Upward scrolls collapse the header before the content consumes them
    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        if (available.y >= 0f) {
            return Offset.Zero
        }
        val oldOffset = offset.value
        // With maxOffset 100 and offset -90, an upward drag of -30 is clamped to -100.
        val newOffset = (oldOffset + available.y).coerceIn(-maxOffset.value, 0f)
        offset.value = newOffset
        // Only the amount actually applied is reported as consumed, -10 in that case, so the
        // remaining -20 still reaches the scrolling content.
        return Offset(0f, newOffset - oldOffset)
    }

    // Downward scrolls left over by the content expand the header again
    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        // Upward or zero leftovers are ignored, so collapsing happens only in onPreScroll.
        if (available.y <= 0f) {
            return Offset.Zero
        }
        val oldOffset = offset.value
        val newOffset = (oldOffset + available.y).coerceIn(-maxOffset.value, 0f)
        offset.value = newOffset
        return Offset(0f, newOffset - oldOffset)
    }
}
