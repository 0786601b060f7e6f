/*
 * Draws an image element with Compose and Coil. It picks the property entry for the pseudo-state
 * and a clamped index, turns transition progress and visibility into a style, and loads the URL
 * through AsyncImage using the loader from LocalImageLoader. A remembered flag, set by the error
 * callback, decides whether the image is composed at all.
 */
package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import image.LocalImageLoader
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import ui.model.ComponentState
import ui.model.ImageUiModel
import ui.model.LayoutMapper2
import ui.model.PseudoState

@Composable
fun renderModel(uiModel: ImageUiModel, index: Int, currentTimeMillis: Long, componentState: ComponentState, pseudoState: PseudoState, modifier: Modifier) {
    val properties = uiModel.properties
    // lastIndex is -1 when properties is null or empty. With three entries it is 2, so index 5
    // becomes 2 while index 1 stays 1.
    val lastIndex = (properties?.size ?: 0) - 1
    // Out-of-range indices fall back to the last entry, or 0 when there are no entries
    val safeIndex = if (index <= lastIndex) index else if (properties != null && properties.isNotEmpty()) properties.size - 1 else 0
    val currentModel = LayoutMapper2.selectValue(pseudoState, safeIndex, properties)
    val imageUrl = uiModel.url
    // An empty URL returns before any state is remembered, so nothing is drawn.
    if (imageUrl.isEmpty()) return
    val animProgress = rememberTransitionState(uiModel.transitionProperty, uiModel.transitionPredicates, currentTimeMillis, componentState, index)
    val visible = componentState.isVisible
    val style = resolveStyle(animProgress.value, currentModel, uiModel.transitionProperty, visible, uiModel.transitionDuration)
    var isClickedFirstTime = remember { mutableStateOf(false) }
    if (!isClickedFirstTime.value) {
        val request = ImageRequest.Builder(LocalContext.current).data(imageUrl).crossfade(true).build()
        val imageLoader = LocalImageLoader.current
        val resModifier = modifier.then(buildModifier(style, componentState.isVisible)).then(Modifier.semantics(mergeDescendants = false) { role = Role.Image })
        // Once loading fails the image is no longer composed
        val setClick = remember(isClickedFirstTime) {
            // The handler is keyed on the state object itself, so it is built once. It ignores the
            // error details and only flips the flag, which triggers a recomposition without the
            // image.
            val b = { _: AsyncImagePainter.State.Error ->
                isClickedFirstTime.value = true
            }
            b
        }
        AsyncImage(
            model = request,
            contentDescription = uiModel.alt,
            imageLoader = imageLoader,
            modifier = resModifier,
            onError = setClick,
            alignment = uiModel.alignment,
            contentScale = uiModel.contentScale,
            alpha = 1.0F,
            colorFilter = null,
            filterQuality = FilterQuality.Low,
            clipToBounds = true
        )
    }
}
