/*
 * Turns a modifier into one that draws a border with a separate width for each side. Each interval
 * and the phase value go through density.s1. A draw-with-cache modifier built from
 * DrawWithCacheFactory is then chained after the incoming modifier and returned.
 */
package ui.model

import android.graphics.DashPathEffect

class DashedBorderModifier(
    val intervals: List<Float>,
    val strokeStyle: Sentinel,
    val phase: Float,
    val color: Long,
) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        modifierArg: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        val modifier = modifierArg as androidx.compose.ui.Modifier
        val composer = composerArg as androidx.compose.runtime.Composer
        (changedArg as Number).toInt()
        // Paired with composer.endReplaceableGroup() before the return; both run on every call.
        composer.startReplaceableGroup(8667531)
        val density = (composer.consume(J1.J0_2.h_4)) as androidx.compose.ui.unit.Density

        // Order is kept, so intervals[0..3] become the top, right, bottom and left widths that
        // DrawRoundedBorder reads.
        val listIntervals = ArrayList<Float>(kotlin.collections.t_2.p(this.intervals, 10))
        val it = this.intervals.iterator()
        while (it.hasNext()) {
            val item = it.next()
            listIntervals.add(density.s1(item))
        }
        // phase becomes the stroke width, which DrawRoundedBorder doubles to size each corner arc.
        val strokeWidth = density.s1(this.phase)
        var path: androidx.compose.ui.graphics.AndroidPathEffect? = null
        // Only Sentinel.First gets a 10-on, 10-off dash effect; any other style leaves it null.
        if (this.strokeStyle == Sentinel.First) {
            path = androidx.compose.ui.graphics.AndroidPathEffect(DashPathEffect(floatArrayOf(10f, 10f), 0f))
        }
        val brush = path
        val composed =
            modifier
                .then(
                    androidx.compose.ui.draw.a_2.b(
                        androidx.compose.ui.Modifier,
                        DrawWithCacheFactory(listIntervals, this.color, strokeWidth, brush),
                    ),
                )

        composer.endReplaceableGroup()
        return composed
    }
}
