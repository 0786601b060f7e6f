/*
 * Draws four straight edges, each centred half its own width inside the bounds, plus four quarter
 * arcs at the corners. sizes holds the top, right, bottom and left widths in that order and needs
 * at least four entries. Each edge stops strokeWidth short of its corners, which is exactly the
 * radius of an arc drawn in a box of side 2 × strokeWidth, so edges and arcs meet.
 */
package ui.model

import kotlin.math.min

/**
 * Draws the content, then a border with its own width per side joined by rounded corners.
 */
class DrawRoundedBorder(
    val sizes: ArrayList<Float>,
    val color: Long,
    val strokeWidth: Float,
    val brush: androidx.compose.ui.graphics.AndroidPathEffect?,
) : kotlin.jvm.functions.Function1<androidx.compose.ui.graphics.drawscope.ContentDrawScope, kotlin.Unit> {
    override fun invoke(b: androidx.compose.ui.graphics.drawscope.ContentDrawScope): kotlin.Unit {
        b.K1()
        val width = androidx.compose.ui.geometry.Size.d(b.c())
        val height = androidx.compose.ui.geometry.Size.b(b.c())
        // Example: strokeWidth 4 gives an 8 × 8 box per corner. With width 100 and sizes [6, 2, 6,
        // 2], the top edge runs from x 5 to x 95 at y 3.
        val diameter = this.strokeWidth * 2f

        // top border
        val topColor = if (this.sizes[0] > 0f) color else androidx.compose.ui.graphics.Color.k
        androidx.compose.ui.graphics.drawscope.DrawScope.F(
            b,
            topColor,
            Ab.d_2.a(this.sizes[3] / 2f + this.strokeWidth, this.sizes[0] / 2f),
            Ab.d_2.a(width - this.strokeWidth - this.sizes[1] / 2f, this.sizes[0] / 2f),
            this.sizes[0],
            this.brush,
            464,
        )

        // top right corner
        val h = androidx.compose.ui.graphics.drawscope.Stroke(min(this.sizes[0], this.sizes[1]), 0f, 0, 0, this.brush, 14)
        // A start angle of 270 with a 90° sweep gives the top-right quarter; the corners below use
        // 0, 90 and 180, going clockwise. Each corner's stroke is the thinner of its two sides,
        // e.g. top 6 and right 2 give 2, and corners are always drawn with color.
        b.d1(
            color,
            270f,
            90f,
            Ab.d_2.a(width - diameter - this.sizes[1] / 2f, this.sizes[0] / 2f),
            u8.z_2.d(diameter, diameter),
            h,
        )

        // right border
        val rightColor = if (this.sizes[1] > 0f) color else androidx.compose.ui.graphics.Color.k
        // The right edge runs from y strokeWidth down to height − strokeWidth at x width −
        // sizes[1]/2, leaving room for both right corners.
        androidx.compose.ui.graphics.drawscope.DrawScope.F(
            b,
            rightColor,
            Ab.d_2.a(width - this.sizes[1] / 2f, this.strokeWidth),
            Ab.d_2.a(width - this.sizes[1] / 2f, height - this.strokeWidth),
            this.sizes[1],
            this.brush,
            464,
        )

        // bottom right corner
        val h2 = androidx.compose.ui.graphics.drawscope.Stroke(min(this.sizes[1], this.sizes[2]), 0f, 0, 0, this.brush, 14)
        b.d1(
            color,
            0f,
            90f,
            Ab.d_2.a(
                width - diameter - this.sizes[1] / 2f,
                height - diameter - this.sizes[2] / 2f,
            ),
            u8.z_2.d(diameter, diameter),
            h2,
        )

        // bottom border
        val bottomColor = if (this.sizes[2] > 0f) color else androidx.compose.ui.graphics.Color.k
        androidx.compose.ui.graphics.drawscope.DrawScope.F(
            b,
            bottomColor,
            Ab.d_2.a(width - this.strokeWidth - this.sizes[1] / 2f, height - this.sizes[2] / 2f),
            Ab.d_2.a(this.sizes[3] / 2f + this.strokeWidth, height - this.sizes[2] / 2f),
            this.sizes[2],
            this.brush,
            464,
        )

        // bottom left corner
        val h3 = androidx.compose.ui.graphics.drawscope.Stroke(min(this.sizes[2], this.sizes[3]), 0f, 0, 0, this.brush, 14)
        b.d1(
            color,
            90f,
            90f,
            Ab.d_2.a(this.sizes[3] / 2f, height - diameter - this.sizes[2] / 2f),
            u8.z_2.d(diameter, diameter),
            h3,
        )

        // left border
        val leftColor = if (this.sizes[3] > 0f) color else androidx.compose.ui.graphics.Color.k
        // The left edge runs upward, from height − strokeWidth to strokeWidth, closing the
        // clockwise loop that started at the top edge.
        androidx.compose.ui.graphics.drawscope.DrawScope.F(
            b,
            leftColor,
            Ab.d_2.a(this.sizes[3] / 2f, height - this.strokeWidth),
            Ab.d_2.a(this.sizes[3] / 2f, this.strokeWidth),
            this.sizes[3],
            this.brush,
            464,
        )

        // top left corner
        val h4 = androidx.compose.ui.graphics.drawscope.Stroke(min(this.sizes[3], this.sizes[0]), 0f, 0, 0, this.brush, 14)
        b.d1(
            color,
            180f,
            90f,
            Ab.d_2.a(this.sizes[3] / 2f, this.sizes[0] / 2f),
            u8.z_2.d(diameter, diameter),
            h4,
        )

        return kotlin.Unit
    }
}
