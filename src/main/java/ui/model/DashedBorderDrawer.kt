/*
 * Draws the composable's content and then a dashed rounded-rectangle outline over its full draw
 * area, using an Android DashPathEffect converted for Compose.
 */
package ui.model

import android.graphics.DashPathEffect
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class DashedBorderDrawer(val strokeWidth: Float, val sizePx: Float, val color: Color) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        // Content is drawn first so the border is painted on top of it rather than covered by it.
        drawScope.drawContent()

        // The pattern is fixed at 10 px on and 10 px off, whatever strokeWidth or density is.
        val dashPathEffect = DashPathEffect(
            floatArrayOf(10f, 10f), // dash length, gap length
            0f // phase
        )
        // drawRoundRect gets no topLeft or size, so it spans the whole draw area and the stroke is
        // centred on those bounds.
        val stroke = Stroke(
            width = strokeWidth,
            pathEffect = dashPathEffect.toComposePathEffect()
        )

        // sizePx is used as the corner radius of the dashed border
        drawScope.drawRoundRect(
            color = color,
            cornerRadius = CornerRadius(sizePx, sizePx),
            style = stroke
        )
    }
}
