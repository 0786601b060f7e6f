/*
 * Computes a caret rectangle at the selection end of a text field and, when enabled, passes it to
 * the platform input only if the session is still the current one. The offset is mapped into
 * transformed text, and a character box is taken from the layout. The box's corner is then
 * converted to window coordinates, while its width and height stay unchanged. Points and sizes
 * travel as 64-bit values that pack the raw bits of two floats, with x or width in the high half
 * and y or height in the low half.
 */
package app.callbacks

import geometry.CharacterBounds
import geometry.Rects
import nodes.ModifierNode
import textinput.InputSession
import textinput.OffsetTranslator
import androidx.compose.ui.text.input.TextFieldValue
import textlayout.TextLayoutResultHolder
import textlayout.TextRanges

/** Reports the cursor rectangle at the selection end of [value], in window coordinates, to the active [session]. */
object TextSelectionUtils {
    @JvmStatic
    fun updateSelectionHandles(
        value: TextFieldValue,
        loader: PageLoader,
        layoutResult: TextLayoutResultHolder,
        density: ModifierNode,
        session: InputSession,
        enabled: Boolean,
        offsetMapping: OffsetTranslator,
    ) {
        if (enabled) {
            val offset = offsetMapping.originalToTransformed(TextRanges.end(value.selection))
            TextFieldSizing.sampleText
            val length = layoutResult.layoutInput.text.raw.length
            val box: CharacterBounds
            // An offset inside the text uses its own character box. An offset at the end uses the
            // previous character's box, so offset 5 in a five-character text uses index 4.
            if (offset < length) {
                box = layoutResult.cursorRect(offset)
            } else if (offset != 0) {
                box = layoutResult.cursorRect(offset - 1)
            } else {
                // Empty text: a one pixel wide box as tall as a line.
                val size = TextFieldSizing.computeSize(loader.textStyle, loader.density, loader.fontFamilyResolver)
                // Only the low 32 bits of the packed size are read as the height. They are taken
                // as an Int and then converted to float.
                box = CharacterBounds(0f, 0f, 1f, (size and 0xffffffffL).toInt().toFloat())
            }
            val left = box.left
            val top = box.top
            val right = box.right
            val bottom = box.bottom
            // Left goes into the high word and top into the low word, which forms the packed point
            // that localToWindow takes.
            val topLeft = (left.toRawBits().toLong() shl 32) or
                (top.toRawBits().toLong() and 0xffffffffL)
            val position = density.localToWindow(topLeft)
            val startX = Float.fromBits((position shr 32).toInt())
            val startY = Float.fromBits((position and 0xffffffffL).toInt())
            val start = (startX.toRawBits().toLong() shl 32) or
                (startY.toRawBits().toLong() and 0xffffffffL)
            // The size comes from the box itself: a box from (10,20) to (12,38) gives width 2 and
            // height 18. Only the origin is moved into window space.
            val end = ((right - left).toRawBits().toLong() shl 32) or
                ((bottom - top).toRawBits().toLong() and 0xffffffffL)
            val handlePosition = Rects.fromOffsetAndSize(start, end)
            // When the service's current session is another one, the rectangle is computed but
            // dropped.
            if (session.service.currentSession.get() == session) session.platformInput.notifyFocusedRect(handlePosition)
            Unit
        }
    }
}
