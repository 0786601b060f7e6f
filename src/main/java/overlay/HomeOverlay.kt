package overlay

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The layer the home screen draws above its content. The home activity places it after the
 * screen, with no modifier of its own, so it takes the plain modifier then.
 */
@Composable
fun HomeOverlay(modifier: Modifier?) {
    Box(modifier ?: Modifier)
}
