/*
 * Connects a MarketingOfferViewModel to the screen. On first composition and on each theme change
 * it asks the view model to load the saved layout. For the whole composition it collects one-off
 * Selection effects and turns them into callbacks. It renders only while the view state is
 * Success: it works out the window width and the breakpoint index, then hands the model data to
 * StyleRenderer. Visibility changes and renderer events go back through viewModel.setEvent, and
 * any other view state draws nothing.
 */
package marketing.offer

import app.info.activity
import app.partner.config.PartnerAppConfigMode
import app.ui.component.StyleRenderer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.raltetia.core.compose.currentBreakpointIndex
import com.raltetia.core.compose.isDarkTheme
import com.raltetia.core.compose.windowWidth
import offer.event.UiEvent
import offer.event.ViewState
import ui.model.onVisibilityChanged
import androidx.compose.ui.semantics.popup

@Composable
internal fun MarketingOfferScreen(
    viewModel: MarketingOfferViewModel,
    feature: PartnerAppConfigMode?,
    onFeatureDone: (Boolean) -> Unit,
    onEvent: (UiEvent) -> Unit
) {
    val isDarkTheme = isDarkTheme(feature?.colorMode)

    // Keyed on the theme flag, so a light/dark switch cancels this effect and loads the layout
    // again for the new theme.
    LaunchedEffect(isDarkTheme) {
        viewModel.setEvent(UiEvent.LoadSavedLayout(isDarkTheme))
    }

    // The collect never returns while the flow is live, so this coroutine lasts as long as the
    // composable and restarts only if the effect flow instance changes.
    LaunchedEffect(viewModel.effect) {
        viewModel.effect.collect {
            when (it) {
                is Selection.Dismissed -> {
                    // A dismissal ends the feature and passes true to the host.
                    onFeatureDone(true)
                }

                is Selection.UrlSelected -> {
                    onEvent(
                        UiEvent.UrlSelection(
                            url = it.url,
                            linkTarget = it.linkTarget
                        )
                    )
                }

                is Selection.ResponseSelected -> {
                    // A response button is reported with didDismiss false, so the screen is not
                    // closed by this path.
                    onEvent(
                        UiEvent.ResponseButtonSelected(
                            responseOption = it.responseOption,
                            linkTarget = it.linkTarget,
                            didDismiss = false
                        )
                    )
                }
            }
        }
    }

    // Stops collecting while the lifecycle is below STARTED, so state is not rendered in the
    // background.
    val state = viewModel.viewState.collectAsStateWithLifecycle()
    when (val viewState = state.value) {
        is ViewState.Success -> {
            val windowSize = LocalContext.current.activity().windowWidth()
            // The index is taken from the breakpoint map's values in their iteration order, so
            // that order decides which index a width maps to.
            val currentBreakpointIndex = LocalContext.current.activity()
                .currentBreakpointIndex(viewState.state.componentState.breakpoints.values.toList())

            // Recomputed when the window size or the breakpoint index changes
            val breakpointState = remember(windowSize, currentBreakpointIndex) {
                // The breakpoint index is a key, so it follows breakpoint changes at the same
                // width.
                MarketingOfferState(windowSize, currentBreakpointIndex)
            }

            // Marks the offer as a popup for accessibility services and sends each slot's
            // visibility change to the view model.
            val modifier = Modifier
                .semantics { this.popup() }
                .onVisibilityChanged(viewModel.slotIndex) { index, isVisible ->
                    val event = UiEvent.OfferVisibilityChanged(index, isVisible)
                    viewModel.setEvent(event)
                }

            // Gets the remembered breakpoint and width, so the renderer and the remember keys
            // always agree.
            StyleRenderer(
                viewState.state.data,
                breakpointState.breakpointIndex,
                breakpointState.windowSize,
                viewState.state.componentState,
                modifier,
                onEventSent = { viewModel.setEvent(it) }
            )
        }

        else -> {
            /* no-op */
        }
    }
}
