/*
 * Draws the given painter as an icon tinted with the second surface color; the search bar uses it
 * for its menu button.
 */
package app.driveup2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

import app.checkout.ui.Colors

@Composable
fun SearchBarTrailingIcon(painter: Painter) {
    androidx.compose.material3.Icon(
        painter = painter,
        contentDescription = "",
        tint = Colors.Surface2.surface
    )
}
