/*
 * Holds one center-aligned Paint that is shared by drawing setup and text measurement, so each
 * call overwrites what the other set.
 */
package app.chart

import android.graphics.Paint
import android.graphics.Typeface

internal class PaintMeasurer (var typeface: Typeface?) {
    val paint = Paint()

    init {
        paint.textAlign = Paint.Align.CENTER
    }

    /**
     * Every call sets fill style and stroke width 4 and clears the shader.
     */
    fun configurePaint(
        textSize: Float = 15f,
        color: Int,
        typeface: Typeface? = null
    ) {
        val style = Paint.Style.FILL
        paint.apply {
            this.textSize = textSize
            this.color = color
            this.style = style
            this.strokeWidth = 4f
            shader = null
            this.typeface = typeface
        }
    }

    /**
     * Uses the stored typeface, not the one passed to configurePaint, and sets the text size to
     * the given size before measuring.
     */
    fun measureText(text: String, size: Float): Float {
        paint.apply {
            typeface = this@PaintMeasurer.typeface
            textSize = size + 0
        }
        return paint.measureText(text)
    }
}
