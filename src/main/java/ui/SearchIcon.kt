/*
 * Lazily builds a 20 by 20 ImageVector on the first read of searchIcon, stores it in a private
 * variable and returns that instance from then on. One opaque filled path draws a ring with a
 * rounded bar leaving its lower right side. The ring's inner disc is cut out by winding direction
 * rather than by a separate path.
 */
package ui

import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path

private var _searchIcon: ImageVector? = null

val searchIcon: ImageVector
    get() {
        if (_searchIcon != null) {
            return _searchIcon!!
        }
        _searchIcon = ImageVector.Builder(
            name = "Search",
            defaultWidth = 20.dp,
            defaultHeight = 20.dp,
            viewportWidth = 20f,
            viewportHeight = 20f
        ).apply {
            // Only the fill paints. With stroke null, the width, cap, join and miter values have
            // nothing to draw, and NonZero decides which enclosed regions get filled.
            path(
                fill = SolidColor(Color(0xFFA8ADB3)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Inner circle of radius 5 around (8.5, 8.5), traced right, top, left, bottom. The
                // outline below runs the other way round, so NonZero fill cuts this disc out and
                // leaves a ring 1.5 units wide.
                moveTo(13.5f, 8.5f)
                curveTo(13.5f, 6.719f, 12.531f, 5.094f, 11.0f, 4.188f)
                curveTo(9.438f, 3.281f, 7.531f, 3.281f, 6.0f, 4.188f)
                curveTo(4.438f, 5.094f, 3.5f, 6.719f, 3.5f, 8.5f)
                curveTo(3.5f, 10.313f, 4.438f, 11.938f, 6.0f, 12.844f)
                curveTo(7.531f, 13.75f, 9.438f, 13.75f, 11.0f, 12.844f)
                curveTo(12.531f, 11.938f, 13.5f, 10.313f, 13.5f, 8.5f)
                close()
                moveTo(12.531f, 13.625f)
                curveTo(11.406f, 14.5f, 10.0f, 15.0f, 8.5f, 15.0f)
                curveTo(4.906f, 15.0f, 2.0f, 12.094f, 2.0f, 8.5f)
                curveTo(2.0f, 4.938f, 4.906f, 2.0f, 8.5f, 2.0f)
                curveTo(12.063f, 2.0f, 15.0f, 4.938f, 15.0f, 8.5f)
                curveTo(15.0f, 10.031f, 14.469f, 11.438f, 13.594f, 12.563f)
                // Leaves the outer circle at its lower right and runs to the rounded end near
                // (17.8, 17.8). The final lineTo returns to (12.531, 13.625) on the circle, so the
                // bar and the ring form one subpath.
                lineTo(17.781f, 16.719f)
                curveTo(18.063f, 17.031f, 18.063f, 17.5f, 17.781f, 17.781f)
                curveTo(17.469f, 18.094f, 17.0f, 18.094f, 16.719f, 17.781f)
                lineTo(12.531f, 13.625f)
                close()
            }
        }.build()

        return _searchIcon!!
    }
