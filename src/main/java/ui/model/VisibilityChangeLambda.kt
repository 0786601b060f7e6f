/*
 * Runs on each global positioning pass of a composable. It works out what share of the
 * composable's area lies inside the window's visible display frame. It calls the callback with the
 * id only when that share crosses 50% in either direction, using the shared BooleanRef to remember
 * the last reported state between calls.
 */
package ui.model

import android.graphics.Rect
import android.view.View
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import kotlin.jvm.internal.Ref

class VisibilityChangeLambda(
    val view: View,
    val visibleState: Ref.BooleanRef,
    val onVisibilityChanged: EventCallback,
    val visibilityId: Int
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        var isVisible : Boolean
        // calculate visible fraction of the view's area

        val visibleFraction =
            if (view.isAttachedToWindow && coordinates.isAttached) {
                val totalPixels = (coordinates.size.height * coordinates.size.width).toFloat()
                // Zero-sized layouts would cause a division by zero, so they count as not visible.
                if (totalPixels != 0f) {
                    val visibleWindowBounds = Rect()
                    view.getWindowVisibleDisplayFrame(visibleWindowBounds)
                    val coordinatesBounds = coordinates.boundsInWindow()
                    // Clipping to the visible frame drops any area outside it; e.g. a 200x100 box
                    // with 120x100 inside gives 12000/20000 = 0.6.
                    val clippedBounds = visibleWindowBounds.toComposeRect().intersect(coordinatesBounds)
                    val viewPortHeight = clippedBounds.height
                    val viewPortWidth = clippedBounds.width


                    // When there is no overlap the intersection has a side of zero or less, which
                    // means nothing is visible.
                    if (viewPortWidth <= 0 || viewPortHeight <= 0) {
                        0f
                    } else {
                        val visiblePixels = viewPortWidth * viewPortHeight

                        visiblePixels / totalPixels
                    }
                } else {
                    0f
                }
            } else {
                0f
            }

        // Exactly half visible counts as visible.
        isVisible = visibleFraction >= 0.5f

        // Reporting only on change keeps repeated layout passes from calling the callback again
        // with the same value.
        if (isVisible != visibleState.element) {
            visibleState.element = isVisible
            onVisibilityChanged(visibilityId, visibleState.element)
        }
    }
}
