/*
 * Clamps offsets that pack two floats into one Long, with the raw bits of one in the upper 32 bits
 * and the other in the lower 32, and converts them between the anchor and parent coordinate
 * objects before querying scaleSpec. offsetFor and isWithinRange clamp, convert through
 * toLocalCoordinates, then ask the layout. The anchor and parent fields are read on every call, so
 * reassigning them changes later results; with either one null, both conversions return the offset
 * unchanged.
 */
package app.callbacks

class BoundsClamper(
    var parent: androidx.compose.ui.layout.LayoutCoordinates?,
    val scaleSpec: androidx.compose.ui.text.TextLayoutResult
) {
    var anchor: androidx.compose.ui.layout.LayoutCoordinates? = null

    fun clampToBounds(offset: Long): Long {
        val anchorField = anchor
        val e = androidx.compose.ui.geometry.Rect.e
        // Rect.e stays in use when anchor is null, anchor.f() is false, parent is null or c0
        // yields null.
        var bounds: androidx.compose.ui.geometry.Rect? = e
        if (anchorField != null) {
            val p1 = if (anchorField.f()) {
                val parentField = parent
                parentField?.c0(anchorField, true)
            } else null
            bounds = if (p1 != null) p1 else bounds

        }
        // Example: high float 150 and low float 5 against bounds with a=0, c=100, b=10, d=50 give
        // a result packing 100 and 10.
        val f1 = Float.fromBits((offset shr 32).toInt())
        val p2 = bounds!!
        val f0 = if (f1 < p2.a) {
            p2.a
        } else {
            val f2 = Float.fromBits((offset shr 32).toInt())
            val e3 = p2.c
            if (f2 > e3) e3 else Float.fromBits((offset shr 32).toInt())

        }
        val f3 = Float.fromBits((offset and 0xFFFFFFFFL).toInt())
        if (f3 < p2.b) {
            return (f0.toRawBits().toLong() shl 32) or (p2.b.toRawBits().toLong() and 4294967295L)
        } else {
            val e8 = p2.d
            if (f3 > e8) {
                return (f0.toRawBits().toLong() shl 32) or (e8.toRawBits().toLong() and 4294967295L)
            } else {
                return (f0.toRawBits().toLong() shl 32) or (f3.toRawBits().toLong() and 4294967295L)
            }
        }
    }

    fun offsetFor(
        inclusive: Boolean,
        offset: Long,
    ): Int {
        // When inclusive is false the offset is converted as given, so a point outside the bounds
        // reaches paragraph.g unclamped.
        val localOffset = toLocalCoordinates(
            offset = if (inclusive) clampToBounds(offset) else offset
        )
        val paragraph = scaleSpec.b
        return paragraph.g(localOffset)
    }

    fun isWithinRange(offset: Long): Boolean {
        val localOffset = toLocalCoordinates(offset = clampToBounds(offset))
        val paragraph = scaleSpec.b
        val lineIndex = paragraph.e(Float.fromBits((localOffset and 0xFFFFFFFFL).toInt()))
        val boundedLineStart = scaleSpec.e(lineIndex)
        // True only when the clamped high-half value lies between what scaleSpec.e and scaleSpec.f
        // return for the line index that paragraph.e picks from the low half.
        return Float.fromBits((localOffset shr 32).toInt()) >= boundedLineStart &&
                Float.fromBits((localOffset shr 32).toInt()) <= scaleSpec.f(lineIndex)
    }

    fun toLocalCoordinates(offset: Long): Long {
        val anchorField = anchor
        val parentField = parent
        return if (anchorField != null && anchorField.f() && parentField != null && parentField.f()) {
            anchorField.I(parentField, offset)
        } else {
            offset
        }
    }

    fun toAncestorCoordinates(offset: Long): Long {
        val anchorField = anchor
        val parentField = parent
        return if (anchorField != null && anchorField.f() && parentField != null && parentField.f()) {
            parentField.I(anchorField, offset)
        } else {
            offset
        }
    }

}
