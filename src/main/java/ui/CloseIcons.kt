/*
 * Builds an X-shaped close glyph as a Compose ImageVector the first time close is read. It keeps
 * the result in _cachedIcon and returns that instance on every later read. Resetting the field to
 * null causes a rebuild.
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

object CloseIcons {
    @JvmField
    var _cachedIcon: ImageVector? = null

    val close: ImageVector
        get() {
            if (_cachedIcon != null) {
                return _cachedIcon!!
            }
            // The viewport is 25 wide and 24 high, so its centre is (12.5, 12), which is where the
            // two strokes of the X cross.
            _cachedIcon = ImageVector.Builder(
                name = "Close",
                defaultWidth = 25.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 25.0f,
                viewportHeight = 24.0f
            ).apply {
                path(
                    fill = SolidColor(Color(0xFF666E78L)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Twelve straight segments trace the X as a single polygon. The inner corners
                    // sit 0.859 units from the centre, for example at 12 - 0.859 = 11.141. Each
                    // arm ends in a short diagonal cap 0.899 units across in each axis, for
                    // example from (17.656, 5.945) to (18.555, 6.844).
                    moveTo(12.5f, 11.141f)
                    lineTo(17.656f, 5.945f)
                    lineTo(18.555f, 6.844f)
                    lineTo(13.359f, 12.000f)
                    lineTo(18.555f, 17.195f)
                    lineTo(17.656f, 18.094f)
                    lineTo(12.5f, 12.898f)
                    lineTo(7.305f, 18.094f)
                    lineTo(6.406f, 17.195f)
                    lineTo(11.602f, 12.000f)
                    lineTo(6.406f, 6.844f)
                    lineTo(7.305f, 5.945f)
                    lineTo(12.5f, 11.141f)
                    close()
                }
            }.build()
            return _cachedIcon!!
        }
}
