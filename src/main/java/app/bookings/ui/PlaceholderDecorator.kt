/*
 * Centres a text field's inner content over its full area. When the placeholder string is empty,
 * it draws a hint-coloured "0" beneath that content.
 */
package app.bookings.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import theme.AppTextStyles
import app.searchparking.theme.TextColors.hintTextColor

internal class PlaceholderDecorator(private val placeholder: String) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // Shows "0" while the field has no text.
            if (placeholder.isEmpty()) {
                Text(
                    text = "0",
                    style = AppTextStyles.Default.body.copy(color = hintTextColor),
                )
            }
            // Drawn after the hint, so the field sits above it in the Box.
            innerTextField()
        }
    }
}
