/*
 * Paints a shadow behind a composable as a rounded rectangle, optionally blurred. The shadow is
 * shifted and enlarged by dp values and then clipped so nothing lands inside the composable's own
 * rounded bounds.
 */
package ui.model

import android.graphics.BlurMaskFilter
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class DrawBehindShadow(
    private val offsetDp: Dp,
    private val widthDp: Dp,
    private val heightDp: Dp,
    private val shadowColor: Color,
    private val blurRadius: Dp,
    private val cornerRadius: Dp
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val canvas = drawScope.drawContext.canvas
        val paint = Paint()

        val localOffset = drawScope.run { offsetDp.toPx() }
        // widthDp and heightDp shift the shadow right and down, and offsetDp grows it on every
        // side. For example, at density 1 a 100x50 box with offset 4, width 2 and height 3 gives a
        // shadow from (-2,-1) to (106,57).
        val left = -localOffset + drawScope.run { widthDp.toPx() }
        val top = -localOffset + drawScope.run { heightDp.toPx() }
        val right = drawScope.run { widthDp.toPx() + (size.width + localOffset) }
        val bottom = drawScope.run { heightDp.toPx() + (size.height + localOffset) }

        // Colour and blur are set on the framework Paint that the Compose Paint wraps, because
        // drawPath below uses that same paint.
        val frameworkPaint = paint.asFrameworkPaint()
        frameworkPaint.color = shadowColor.toArgb()

        // With zero blur no mask filter is set, so the shadow has hard edges.
        if (blurRadius != 0.dp) {
            frameworkPaint.maskFilter = BlurMaskFilter(
                drawScope.run { blurRadius.toPx() },
                BlurMaskFilter.Blur.NORMAL
            )
        }

        // One radius serves both the clip shape and the shadow so their corners line up.
        val radiusPx = drawScope.run { cornerRadius.toPx() }

        // The shadow is only painted outside the component's own rounded shape
        val componentPath = Path()
        componentPath.addRoundRect(
            RoundRect(0f, 0f, drawScope.size.width, drawScope.size.height, radiusPx, radiusPx)
        )

        // ClipOp.Difference removes the component's own rounded rect, so the shadow is not visible
        // through a translucent component.
        drawScope.clipPath(componentPath, ClipOp.Difference) {
            val shadowPath = Path()
            shadowPath.addRoundRect(RoundRect(left, top, right, bottom, radiusPx, radiusPx))
            // Draws straight on the canvas, which is clipped for the length of this block.
            canvas.drawPath(shadowPath, paint)
        }
    }
}
