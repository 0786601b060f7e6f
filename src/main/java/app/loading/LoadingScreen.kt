/*
 * Shows an animated loading image centred inside a box that fills the available space.
 */
package app.loading

import android.os.Build
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest

@Composable
fun LoadingScreen(modifier: Modifier = Modifier) {
  // The box always uses a fresh Modifier to fill the space, so the caller's modifier only reaches
  // the image below.
  Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
      // From API 28 (Android P) Coil's ImageDecoder-based decoder plays animated images, and older
      // devices fall back to its GifDecoder, so the animation runs on both.
      val imageLoader = ImageLoader.Builder(LocalContext.current).components {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) add(ImageDecoderDecoder.Factory()) else add(GifDecoder.Factory())
      }.build()
      // The image is fixed at 42 by 59 dp and crossfades in once it has loaded.
      AsyncImage(
        // Drawable resource of the loading animation
        ImageRequest.Builder(LocalContext.current).data(2131231606).crossfade(true).build(),
        contentDescription = "Loading",
        imageLoader = imageLoader,
        modifier = modifier.width(42.dp).height(59.dp),
      )
  }
}
