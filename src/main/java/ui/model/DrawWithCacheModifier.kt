/*
 * Appends a drawWithCache modifier to the given modifier, building its block from a
 * DashedBorderDrawer made with the mapped radii and the key and passed through f.
 */
package ui.model

import J1.J0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache

internal class DrawWithCacheModifier(
    val radiusX: Float,
    val radiusY: Float,
    val key: Long,
) {

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {

        val density = J0_2.h_4.current

        // Both radii are mapped before remember, so the remembered block is keyed on the mapped
        // values and not on the raw ones.
        val pxRadiusX = density.s1(radiusX)
        val pxRadiusY = density.s1(radiusY)
        // The cache block is rebuilt only when the pixel radii or the key change
        return modifier.then(
            Modifier.drawWithCache(
                remember(pxRadiusX, pxRadiusY, key) {
                    { f(DashedBorderDrawer(pxRadiusX, pxRadiusY, key)) }
                }
            )
        )
    }
}
