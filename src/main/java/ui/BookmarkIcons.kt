/*
 * Builds an outlined bookmark as a Compose ImageVector the first time bookmark is read. It stores
 * the result in _cachedIcon and returns that same instance on later reads, and nulling the field
 * forces the next read to rebuild. The outline comes from one path with two subpaths: an inner
 * cut-out and an outer silhouette.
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

object BookmarkIcons {
    @JvmField
    var _cachedIcon: ImageVector? = null

    val bookmark: ImageVector
        get() {
            if (_cachedIcon != null) {
                return _cachedIcon!!
            }
            _cachedIcon = ImageVector.Builder(
                name = "Bookmark",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // Under NonZero filling, the inner subpath winds opposite to the outer one, so its
                // area has winding zero and stays empty. That leaves a 1.5-unit border (x 6 to
                // 7.5, y 4 to 5.5). Reversing either subpath's direction would fill the hole.
                path(
                    fill = SolidColor(Color(0xFFA8ADB3L)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Icon path data
                    moveTo(12f, 14.7812f)
                    // The inner edge spans x 7.5 to 16.5 and y 5.5 to 17.4062, with its notch
                    // point at (12, 14.7812).
                    lineTo(12.75f, 15.2188f)
                    lineTo(16.5f, 17.4062f)
                    verticalLineTo(5.5f)
                    horizontalLineTo(7.5f)
                    verticalLineTo(17.4062f)
                    lineTo(11.2188f, 15.2188f)
                    lineTo(12f, 14.7812f)
                    close()
                    // The outer subpath covers x 6 to 18 and y 4 to 20, with its bottom notched up
                    // to (12, 16.5). Its intermediate vertices at 5.5, 7.5, 16.5 and 18.2812 lie
                    // on straight edges and add no corners.
                    moveTo(7.5f, 19.125f)
                    lineTo(6f, 20f)
                    verticalLineTo(18.2812f)
                    verticalLineTo(5.5f)
                    verticalLineTo(4f)
                    horizontalLineTo(7.5f)
                    horizontalLineTo(16.5f)
                    horizontalLineTo(18f)
                    verticalLineTo(5.5f)
                    verticalLineTo(18.2812f)
                    verticalLineTo(20f)
                    lineTo(16.5f, 19.125f)
                    lineTo(12f, 16.5f)
                    lineTo(7.5f, 19.125f)
                    close()
                }
            }.build()
            return _cachedIcon!!
        }
}
