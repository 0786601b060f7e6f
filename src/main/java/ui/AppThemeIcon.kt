/*
 * Builds a 9 by 17 vector icon the first time appThemeIcon is read, keeps it in a private
 * variable, and returns that same ImageVector on every later read. One opaque filled path holds
 * three subpaths: a rounded loop, a cut-out inside it, and a bar below it.
 */
package ui

import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path

private var _appThemeIcon: ImageVector? = null

val appThemeIcon: ImageVector
    get() {
        if (_appThemeIcon != null) {
            // `!!` is needed because a mutable top-level property cannot be smart-cast. The null
            // check above makes it succeed here.
            return _appThemeIcon!!
        }
        _appThemeIcon = ImageVector.Builder(
            name = "com.example.theme.AppTheme.Icon",
            defaultWidth = 9.dp,
            defaultHeight = 17.dp,
            viewportWidth = 9f,
            viewportHeight = 17f
        ).apply {
            path(fill = SolidColor(Color(0xFF23A437))) {
                moveTo(0.0f, 4.6875f)
                curveTo(0.0f, 3.09375f, 0.84375f, 1.625f, 2.25f, 0.8125f)
                curveTo(3.625f, 0.0f, 5.34375f, 0.0f, 6.75f, 0.8125f)
                curveTo(8.125f, 1.625f, 9.0f, 3.09375f, 9.0f, 4.6875f)
                curveTo(9.0f, 6.3125f, 8.125f, 7.78125f, 6.75f, 8.59375f)
                curveTo(5.34375f, 9.40625f, 3.625f, 9.40625f, 2.25f, 8.59375f)
                curveTo(0.84375f, 7.78125f, 0.0f, 6.3125f, 0.0f, 4.6875f)
                close()
                // This subpath winds against the loop above. The shoelace sum is about −5 on its
                // corners against about +105 for the loop. So the default NonZero fill leaves it
                // as a hole.
                moveTo(4.5f, 2.6875f)
                verticalLineTo(1.6875f)
                curveTo(2.84375f, 1.6875f, 1.5f, 3.03125f, 1.5f, 4.6875f)
                horizontalLineTo(2.5f)
                curveTo(2.5f, 3.59375f, 3.375f, 2.6875f, 4.5f, 2.6875f)
                close()
                // Bar from x 3.5 to 5.5 and y 10.125 to 16.1875, below the loop's lowest point of
                // 9.40625. Its top edge dips to 10.1875 at the middle.
                moveTo(3.5f, 15.1875f)
                verticalLineTo(10.125f)
                curveTo(3.8125f, 10.1562f, 4.15625f, 10.1875f, 4.5f, 10.1875f)
                curveTo(4.8125f, 10.1875f, 5.15625f, 10.1562f, 5.5f, 10.125f)
                verticalLineTo(15.1875f)
                verticalLineTo(16.1875f)
                horizontalLineTo(3.5f)
                verticalLineTo(15.1875f)
                close()
            }
        }.build()

        return _appThemeIcon!!
    }
