/*
 * Exposes the splash loading composable and a preview lambda that renders the same content inside
 * the app theme.
 */
package splash

import androidx.compose.runtime.Composable
import theme.AppTheme
import app.splash.SplashLoading

/**
 * Internal composable content for the splash screen.
 */
internal object SplashContent {

    val splashContent: @Composable () -> Unit = {
        SplashLoading()
    }

    val splashPreview: @Composable () -> Unit = {
        AppTheme(
            splashContent
        )
    }
}
