/*
 * Wraps screen content in MaterialTheme with Material's default light colour scheme and
 * AppTypography, then passes it through ThemedContentLambda.
 */
package app.searchparking.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

object ThemeHost {
    @Composable
    fun SetContent(content: @Composable () -> Unit) {
        MaterialTheme(
            colorScheme = lightColorScheme(),
            typography = AppTypography.appTypography,
        ) {
            ThemedContentLambda(content)
        }
    }
}
