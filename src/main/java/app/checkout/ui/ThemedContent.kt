package app.checkout.ui

import androidx.compose.runtime.Composable
import app.searchparking.theme.ThemeHost

/**
 * Wraps a screen's Compose content in the app theme (the host theme of the app's screens).
 * Called as ThemedContentHost { } or ThemedContentHost.renderContent { }.
 */
object ThemedContentHost {

    @Composable
    fun renderContent(content: @Composable () -> Unit) {
        ThemeHost.SetContent(content)
    }

    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
        renderContent(content)
    }
}
