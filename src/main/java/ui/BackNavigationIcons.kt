/*
 * Builds a left-pointing arrow as a Compose ImageVector the first time backNavigation is read,
 * then reuses it. The getter checks _cachedIcon first. On a miss it builds one filled path in a 24
 * by 24 viewport, stores the result in that public field and returns it. Setting the field back to
 * null makes the next read rebuild the icon.
 */
package ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object BackNavigationIcons {
    @JvmField
    var _cachedIcon: ImageVector? = null

    val backNavigation: ImageVector
        get() {
            // A non-null cache skips the build, so every later read returns the same instance.
            if (_cachedIcon != null) {
                return _cachedIcon!!
            }
            _cachedIcon = ImageVector.Builder(
                name = "BackNavigation",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            ).apply {
                // Color 0xFFFFFFFF is ARGB with alpha FF, so the single path is filled fully
                // opaque with no stroke.
                path(
                    fill = SolidColor(Color(0xFFFFFFFFL)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The outline starts just right of the tip, which reaches x 3.172 at y 12, and
                    // runs up the upper head arm to (10.281, 4.695).
                    moveTo(3.406f, 11.570f)
                    lineTo(10.281f, 4.695f)
                    curveTo(10.516f, 4.461f, 10.945f, 4.461f, 11.180f, 4.695f)
                    curveTo(11.414f, 4.930f, 11.414f, 5.359f, 11.180f, 5.594f)
                    // The shaft is the band from y 11.375 to 12.625, 1.25 units thick. It runs
                    // from x 5.359 to a rounded end at x 20.75.
                    lineTo(5.359f, 11.375f)
                    horizontalLineTo(20.125f)
                    curveTo(20.438f, 11.375f, 20.750f, 11.688f, 20.750f, 12.0f)
                    curveTo(20.750f, 12.352f, 20.438f, 12.625f, 20.125f, 12.625f)
                    horizontalLineTo(5.359f)
                    lineTo(11.180f, 18.445f)
                    curveTo(11.414f, 18.680f, 11.414f, 19.109f, 11.180f, 19.344f)
                    curveTo(10.945f, 19.578f, 10.516f, 19.578f, 10.281f, 19.344f)
                    lineTo(3.406f, 12.469f)
                    // This last curve ends exactly on the moveTo point, so close() adds no visible
                    // segment.
                    curveTo(3.172f, 12.234f, 3.172f, 11.805f, 3.406f, 11.570f)
                    close()
                }
            }.build()
            return _cachedIcon!!
        }
}
