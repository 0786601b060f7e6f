package image

import androidx.compose.runtime.staticCompositionLocalOf
import coil.ImageLoader

/**
 * The image loader that the offers layouts load their images with; the SDK's screens provide
 * its own. Reading it without a provider fails.
 */
val LocalImageLoader = staticCompositionLocalOf<ImageLoader> {
    error("No ImageLoader provided")
}
