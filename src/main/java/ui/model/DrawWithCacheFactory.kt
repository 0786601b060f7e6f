/*
 * Wraps its four fields into a new DrawRoundedBorder on each invoke and returns what cacheScope.f
 * gives back. DashedBorderModifier builds it with the converted widths and stroke width.
 */
package ui.model

class DrawWithCacheFactory(
    val sizes: ArrayList<Float>,
    val color: Long,
    val strokeWidth: Float,
    val brush: androidx.compose.ui.graphics.AndroidPathEffect?,
) : kotlin.jvm.functions.Function1<androidx.compose.ui.draw.CacheDrawScope, Any> {
    override fun invoke(
        cacheScope: androidx.compose.ui.draw.CacheDrawScope,
    ): Any {
        val drawRoundedBorder =
            DrawRoundedBorder(
                this.sizes,
                this.color,
                this.strokeWidth,
                this.brush,
            )
        return cacheScope.f(drawRoundedBorder)
    }
}
