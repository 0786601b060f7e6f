/*
 * Draws a coloured, optionally blurred shadow for a rounded-corner shape when invoked with a draw
 * scope. It derives a size from the scope grown by shadowSize, builds geometry from the shape at
 * that size and prepares a paint in the given colour. The geometry is then drawn with U_2.a
 * between the canvas calls q and l, after k is given the two offsets.
 */
package app.ui.effects

import androidx.compose.foundation.shape.RoundedCornerShape
import android.graphics.BlurMaskFilter
import p1.U_2
import p1.k_2
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class BlurShadowDrawer(
    private val shadowSize: Float,
    private val brush: RoundedCornerShape,
    private val color: Long,
    private val offsetX: Float,
    private val offsetY: Float,
    private val blurRadius: Float,
) : Function1<DrawScope, Unit> {

    override fun invoke(drawScope: DrawScope) {
        // draw size grown by the shadow size, packed as width in the high and height in the low 32 bits
        val width = drawScope.s1(shadowSize) + Float.fromBits((drawScope.c() shr 32).toInt())
        val height = drawScope.s1(shadowSize) + Float.fromBits((drawScope.c() and 0xffffffffL).toInt())
        val shadowGeometry =
            brush.a(
                (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
                drawScope.layoutDirection,
                drawScope)
        val paint =
            k_2.a().apply {
                d(this@BlurShadowDrawer.color)
                a.apply {
                    // BlurMaskFilter rejects a radius that is not positive, so a zero blur leaves
                    // the paint without a mask and draws a hard edge.
                    if (drawScope.s1(blurRadius) > 0f) {
                        maskFilter = BlurMaskFilter(drawScope.s1(blurRadius), BlurMaskFilter.Blur.NORMAL)
                    }
                }
            }

        val canvas = drawScope.t1().a()
        canvas.q()
        canvas.k(drawScope.s1(offsetX), drawScope.s1(offsetY))
        U_2.a(canvas, shadowGeometry, paint)
        canvas.l()
    }
}
