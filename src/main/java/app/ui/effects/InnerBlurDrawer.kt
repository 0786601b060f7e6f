/*
 * Paints an inner-shadow effect for a rounded-corner shape over drawn content. It fills the whole
 * draw area with the colour and draws the shape geometry in that colour. It then redraws the
 * geometry, after k receives the offsets, with a DST_OUT paint, which erases the colour where that
 * second, optionally blurred shape lands.
 */
package app.ui.effects

import androidx.compose.foundation.shape.RoundedCornerShape
import android.graphics.BlurMaskFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import p1.U_2
import p1.k_2
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class InnerBlurDrawer(
    private val offset: Float,
    private val brush: RoundedCornerShape,
    private val color: Long,
    private val offsetX: Float,
    private val offsetY: Float,
    private val blurRadius: Float,
) : Function1<ContentDrawScope, Unit> {

    override fun invoke(drawScope: ContentDrawScope): Unit = with(drawScope) {
        K1()
        val canvas = t1().a()
        // draw size grown by the offset, packed as width in the high and height in the low 32 bits
        val width = s1(offset) + Float.fromBits((c() shr 32).toInt())
        val height = s1(offset) + Float.fromBits((c() and 0xffffffffL).toInt())
        val path =
            brush.a(
                (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
                layoutDirection,
                this
            )
        val paint = k_2.a().apply {
            d(this@InnerBlurDrawer.color)
        }
        canvas.d(Rect(Offset.Zero, c()), paint)

        U_2.a(canvas, path, paint)
        // The same paint object is reused, so the switch to DST_OUT and black must come after the
        // first two draws.
        paint.a.apply {
            xfermode = PorterDuffXfermode(
                PorterDuff.Mode.DST_OUT)
            if (s1(blurRadius) > 0f) {
                maskFilter = BlurMaskFilter(s1(blurRadius), BlurMaskFilter.Blur.NORMAL)
            }
        }
        // Black is fully opaque, so DST_OUT removes the destination completely inside the shape
        // and only partly along a blurred edge.
        paint.d(Color.Black)
        canvas.k(s1(offsetX), s1(offsetY))
        U_2.a(canvas, path, paint)
        canvas.l()
    }

}
