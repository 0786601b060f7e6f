/*
 * Shows the caller's placeholder while the shared loading flag is true, and always hosts the
 * carousel view built by HomepageCarouselFactory at full size. The loading, item-count and page
 * states go to the factory together with the callbacks.
 */
package app.homepage

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
internal fun HomepageCarouselCard(
    placeholder: @Composable () -> Unit,
    onError: (String) -> Unit,
    onItemClick: (String) -> Unit,
    onContentLoaded: (Boolean) -> Unit,
    onItemScrolled: () -> Unit,
    isLoading: MutableState<Boolean>,
    itemCount: IntState,
    currentPage: IntState,
) {
    // The placeholder is emitted next to the AndroidView, not in place of it, so both are present
    // while loading.
    if (isLoading.value) {
        placeholder()
    }
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = remember("HOMEPAGE_CAROUSEL_CARD", onError, onItemClick, onContentLoaded, onItemScrolled) {
            HomepageCarouselFactory(
                onError = onError,
                onItemClick = onItemClick,
                onContentLoaded = onContentLoaded,
                onItemScrolled = onItemScrolled,
                isLoading = isLoading,
                itemCount = itemCount,
                currentPage = currentPage
            )
        },
        onRelease = {}
    )
}
