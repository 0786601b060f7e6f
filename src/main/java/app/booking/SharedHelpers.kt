package app.booking

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

/**
 * Small static helpers that the minified build shared between unrelated callers (encoder property
 * maps, one-entry analytics maps, the end of a transformed draw).
 */
object SharedHelpers {

    /** A fresh mutable map holding the one property [type] -> [value] (an encoder field's properties). */
    @JvmStatic
    fun newClassMap(type: Class<*>?, value: Any?): HashMap<Any?, Any?> {
        val map = HashMap<Any?, Any?>()
        map[type] = value
        return map
    }

    /** A one-entry map of event properties. */
    @JvmStatic
    fun mapOfPair(key: String, value: Any?): Map<String, Any?> = mapOf(key to value)

    /** Ends a transformed draw: restores the canvas saved before it and puts back the size read then
     * (packed as width bits high, height bits low). */
    @JvmStatic
    fun commitTime(drawContext: DrawContext, size: Long) {
        drawContext.canvas.restore()
        drawContext.size = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))
    }
}
