/*
 * Builds a right-pointing arrow as a Compose ImageVector the first time forwardArrow is read. It
 * caches the result in _cachedIcon and returns the cached instance on later reads, and a null
 * field triggers a rebuild. The viewport is 21 by 16, not square, and the default size matches it
 * so the drawing keeps that proportion.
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

object ForwardArrowIcons {
    @JvmField
    var _cachedIcon: ImageVector? = null

    val forwardArrow: ImageVector
        get() {
            // A stored icon is returned directly, so the path below runs only on a miss.
            if (_cachedIcon != null) {
                return _cachedIcon!!
            }
            _cachedIcon = ImageVector.Builder(
                name = "ForwardArrow",
                defaultWidth = 21.0.dp,
                defaultHeight = 16.0.dp,
                viewportWidth = 21.0f,
                viewportHeight = 16.0f
            ).apply {
                // 0xFFDFE1E4 is ARGB with alpha FF, so the fill is fully opaque and no stroke is
                // drawn.
                path(
                    fill = SolidColor(Color(0xFFDFE1E4L)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The path begins just below the tip, which sits at (17.5, 8). It walks the
                    // lower head arm down to a rounded end near (10.7, 13.8).
                    moveTo(17.25f, 8.563f)
                    lineTo(11.75f, 13.813f)
                    curveTo(11.438f, 14.094f, 10.969f, 14.094f, 10.688f, 13.781f)
                    curveTo(10.406f, 13.469f, 10.406f, 13f, 10.719f, 12.719f)
                    lineTo(14.875f, 8.750f)
                    // The shaft is the band from y 7.25 to 8.75, 1.5 units thick. It runs left
                    // from x 14.875 to a rounded end at x 3.5.
                    horizontalLineTo(4.250f)
                    curveTo(3.813f, 8.750f, 3.5f, 8.438f, 3.5f, 8.0f)
                    curveTo(3.5f, 7.594f, 3.813f, 7.250f, 4.250f, 7.250f)
                    horizontalLineTo(14.875f)
                    lineTo(10.719f, 3.313f)
                    curveTo(10.406f, 3.031f, 10.406f, 2.531f, 10.688f, 2.250f)
                    curveTo(10.969f, 1.938f, 11.469f, 1.938f, 11.750f, 2.219f)
                    lineTo(17.250f, 7.469f)
                    // These two curves round the tip and end on the starting point, so close()
                    // adds no visible segment.
                    curveTo(17.406f, 7.625f, 17.5f, 7.813f, 17.5f, 8.0f)
                    curveTo(17.5f, 8.219f, 17.406f, 8.406f, 17.25f, 8.563f)
                    close()
                }
            }.build()
            return _cachedIcon!!
        }
}
