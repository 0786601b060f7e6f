/*
 * Draws its text range in a given typeface by setting it on the paint at draw time.
 */
package app.text.spans

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.CharacterStyle

class TypefaceSpan(private val typeface: Typeface?) : CharacterStyle() {
    override fun updateDrawState(paint: TextPaint?) {
        paint?.typeface = typeface
    }
}
