/*
 * Builds a solid bookmark shape as a Compose ImageVector the first time bookmarkFilled is read. It
 * caches the result in _cachedIcon and returns that cached instance on every later read. Setting
 * the field back to null forces a rebuild.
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

object BookmarkFilledIcons {
    @JvmField
    var _cachedIcon: ImageVector? = null

    val bookmarkFilled: ImageVector
        get() {
            // Once the field is set, this returns the stored instance without building again.
            if (_cachedIcon != null) {
                return _cachedIcon!!
            }
            _cachedIcon = ImageVector.Builder(
                name = "BookmarkFilled",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            ).apply {
                // Fill 0xFF23A437 is an ARGB value with alpha FF, so the shape is fully opaque and
                // has no stroke.
                path(
                    fill = SolidColor(Color(0xFF23A437L)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Traces a 12 by 16 rectangle from x 6 to 18 and y 4 to 20. Its bottom edge is
                    // replaced by a V notch whose point sits at (12, 16.5).
                    moveTo(6.0f, 20.0f)
                    verticalLineTo(4.0f)
                    horizontalLineTo(18.0f)
                    verticalLineTo(20.0f)
                    lineTo(12.0f, 16.5f)
                    lineTo(6.0f, 20.0f)
                    close()
                }
            }.build()
            return _cachedIcon!!
        }
}
