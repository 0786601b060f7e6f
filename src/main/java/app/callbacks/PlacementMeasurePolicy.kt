/*
 * Lays out children at given rectangles: each non-overlay child is paired by position with a rect
 * from rectsProvider, measured to fit inside it and placed at its rounded top-left corner.
 * Children marked with OverlayParentData are measured apart through measureOverlays with
 * filterPredicate, and both groups go into the PlacementBlock that places the layout.
 */
package app.callbacks

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import app.layout.PlacementBlock
import app.ui.components.CharacterBounds
import kotlin.math.floor

/**
 * Measures placeables and places them by the rects from the provider.
 */
class PlacementMeasurePolicy(
    val filterPredicate: () -> Boolean,
    val rectsProvider: () -> List<CharacterBounds?>?,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val span = measurables.filter { it.parentData !is OverlayParentData }
        val rects = rectsProvider()
        // Rect i goes to the i-th non-overlay child, so the list must not be longer than span; a
        // null rect leaves its child unmeasured and unplaced, and a null list gives null
        // placeables. For example, left 10.4 and right 50.9 give maxWidth floor(40.5) = 40 and x =
        // round(10.4) = 10.
        val placeables = rects?.mapIndexedNotNull { index, rect ->
            if (rect != null) {
                val child = span[index]
                val placeable = child.measure(
                    Constraints(
                        maxWidth = floor(rect.right - rect.left).toInt(),
                        maxHeight = floor(rect.bottom - rect.top).toInt(),
                    )
                )
                placeable to IntOffset(Math.round(rect.left), Math.round(rect.top))
            } else {
                null
            }
        }
        // Children marked as overlays are measured separately from the positioned ones.
        val overlays = measurables.filter { it.parentData is OverlayParentData }
        val measuredOverlays = measureOverlays(overlays, filterPredicate)
        // The layout always takes the full max constraints, whatever size the children measure.
        return layout(
            constraints.maxWidth,
            constraints.maxHeight,
            placementBlock = PlacementBlock(3, placeables, measuredOverlays),
        )
    }
}
