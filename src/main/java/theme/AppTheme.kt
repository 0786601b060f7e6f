package theme

import androidx.compose.runtime.Composable
import app.searchparking.theme.ThemeHost

/**
 * The app's Compose theme around a screen's content (the host theme with the app typography).
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    ThemeHost.SetContent(content)
}
