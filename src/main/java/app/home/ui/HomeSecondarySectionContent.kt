/*
 * Bridges the highlights placeholder view into Compose and wires its callbacks to the caller's
 * visibility state and to the view model's deeplink handling.
 */
package app.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidView
import app.homepage.HomepageHighlightsFactory
import home.viewmodel.HighlightSource
import home.viewmodel.HomeViewModel

// The highlights placeholder of the secondary section; an error or an empty block hides the section.
@Composable
internal fun HomeSecondarySectionContent(
    viewModel: HomeViewModel,
    visible: MutableState<Boolean>,
) {
    val isLoading = remember { mutableStateOf(true) }
    // remember builds the factory once each time this enters composition, so its callbacks keep
    // the first viewModel and visible passed in. onContentReady hides the section only on false,
    // and nothing here sets visible back to true.
    val factory = remember {
        HomepageHighlightsFactory(
            onItemClick = { viewModel.handleDeeplink(it, HighlightSource.BLOOMREACH_HIGHLIGHTS) },
            onError = { visible.value = false },
            onContentReady = { ready -> if (!ready) visible.value = false },
            isLoading = isLoading,
        )
    }
    AndroidView(factory = factory)
}
