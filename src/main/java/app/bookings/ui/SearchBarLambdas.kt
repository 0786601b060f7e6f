/*
 * Default and shared slot contents for drawSearchBar. There are two empty lambdas for the leading
 * and trailing slots, and the content for the clear button. The clear icon's vector is built on
 * the first composition that finds cachedClearIcon null, and later compositions reuse the stored
 * vector.
 */
package app.bookings.ui

import androidx.compose.foundation.focusable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.searchparking.theme.ThemeColors
import ui.cachedClearIcon

object SearchBarLambdas {

    /**
     * The default leadingIcon of drawSearchBar.
     */
    val emptyContent: @Composable () -> Unit = {}

    /**
     * Used as the IconButton content of the clear button, which drawSearchBar shows only while the
     * field has text.
     */
    val clearIconContent: @Composable () -> Unit = {
        var icon = cachedClearIcon
        if (icon == null) {
            // Circle with a cross, built once and cached
            icon = ImageVector.Builder(
                name = "Clear",
                defaultWidth = 20.dp,
                defaultHeight = 20.dp,
                viewportWidth = 20f,
                viewportHeight = 20f
            ).apply {
                path(fill = SolidColor(Color(0xFF666E78))) {
                    moveTo(10f, 18f)
                    curveTo(7.125f, 18f, 4.5f, 16.5f, 3.063f, 14f)
                    curveTo(1.625f, 11.531f, 1.625f, 8.5f, 3.063f, 6f)
                    curveTo(4.5f, 3.531f, 7.125f, 2f, 10f, 2f)
                    curveTo(12.844f, 2f, 15.469f, 3.531f, 16.906f, 6f)
                    curveTo(18.344f, 8.5f, 18.344f, 11.531f, 16.906f, 14f)
                    curveTo(15.469f, 16.5f, 12.844f, 18f, 10f, 18f)
                    close()
                    moveTo(13.031f, 8f)
                    lineTo(12f, 6.969f)
                    lineTo(11.469f, 7.5f)
                    lineTo(10f, 8.969f)
                    lineTo(8.531f, 7.5f)
                    lineTo(8f, 6.969f)
                    lineTo(6.938f, 8f)
                    lineTo(7.469f, 8.531f)
                    lineTo(8.938f, 10f)
                    lineTo(7.469f, 11.469f)
                    lineTo(6.938f, 12f)
                    lineTo(8f, 13.063f)
                    lineTo(8.531f, 12.531f)
                    lineTo(10f, 11.063f)
                    lineTo(11.469f, 12.531f)
                    lineTo(12f, 13.063f)
                    lineTo(13.031f, 12f)
                    lineTo(12.5f, 11.469f)
                    lineTo(11.031f, 10f)
                    lineTo(12.5f, 8.531f)
                    lineTo(13.031f, 8f)
                    close()
                }
            }.build()
            // Storing the vector here stops later compositions from building the path again.
            cachedClearIcon = icon
        }
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.focusable(enabled = true),
            tint = ThemeColors.iconTint
        )
    }

    /**
     * The default trailingIcon of drawSearchBar, shown whenever the clear button is not.
     */
    val noOpContent: @Composable () -> Unit = {}
}
