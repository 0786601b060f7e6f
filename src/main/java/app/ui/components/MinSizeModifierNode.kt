/*
 * Measures its child with the incoming constraints unchanged. When enforcement is on, it reports a
 * layout at least as large as the minimum from MinSizeDefaults, without remeasuring the child;
 * MinSizePlacement receives both the layout size and the placeable.
 */
package app.ui.components

/**
 * Modifier that enforces minimum dimensions.
 */
class MinSizeModifierNode : androidx.compose.ui.Modifier.Node(), I1.f_2, I1.y_2 {

    override fun x(
        scope: androidx.compose.ui.layout.MeasureScope,
        measurable: androidx.compose.ui.layout.Measurable,
        constraints: Long
    ): androidx.compose.ui.layout.MeasureResult {
        val shouldEnforce = K && I1.g_2.a(this, MinSizeDefaults.localEnforcement) as Boolean

        val minSize = MinSizeDefaults.size

        val placeable = measurable.U(constraints)

        val layoutWidth = if (shouldEnforce) {
            // If scope.x0 yields 48 for DpSize.b(minSize) and placeable.a_5 is 30, the layout
            // width is 48; an a_5 of 60 stays 60.
            maxOf(placeable.a_5, scope.x0(androidx.compose.ui.unit.DpSize.b(minSize)))
        } else {
            placeable.a_5
        }

        val layoutHeight = if (shouldEnforce) {
            maxOf(placeable.d_4, scope.x0(androidx.compose.ui.unit.DpSize.a(minSize)))
        } else {
            placeable.d_4
        }

        return androidx.compose.ui.layout.MeasureScope.q1(
            scope,
            layoutWidth,
            layoutHeight,
            MinSizePlacement(layoutWidth, layoutHeight, placeable)
        )
    }
}
