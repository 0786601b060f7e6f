/*
 * Restores a saved placement into the view model. A plugin session becomes the layout model, and
 * the plugin whose id matches the view model's plugin id is mapped to the UI model, viewable items
 * and breakpoints. The handler then either requests the next offers or emits the view state. Any
 * other result, null included, reports a no-offers unload and a placement failure to every
 * listener.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktEvent
import app.gallery.model.PlacementSession
import offer.event.UiEvent
import uimodel.LayoutMapper

internal class GetSavedPlacementHandler(val viewModel: RoktViewModel) : (PlacementSession?) -> Unit {
    override operator fun invoke(result: PlacementSession?) {
        if (result is PlacementSession.PluginSession) {
            viewModel.layoutModel = result
            // first throws NoSuchElementException when no plugin carries the view model's plugin
            // id.
            val matchingPlugin = viewModel.layoutModel.plugins.first {
                it.id == viewModel.pluginId
            }
            matchingPlugin.let { plugin ->
                viewModel.plugin = plugin
                viewModel.uiModel = LayoutMapper.convertComponent(
                    viewModel.plugin.outerLayoutSchema.layout,
                    viewModel.isDarkModeEnabled.get(),
                )
                LayoutMapper.findFirstElement(viewModel.uiModel)?.getVisibleIndices()?.let { items ->
                    viewModel.viewableItems = items
                }
                viewModel.breakpoint =
                    LayoutMapper.mapBreakpoints(viewModel.plugin.outerLayoutSchema.layout.breakpoints)
                // Example: with 3 slots and currentOffer 3, no slot remains for that index, so
                // navigation to the next offers is requested instead.
                if (viewModel.currentOffer >= viewModel.plugin.slots.size) {
                    viewModel.setEvent(
                        UiEvent.NavigateToNextOffers(
                            breakpointIndex = null,
                            offerId = viewModel.currentOffer,
                        ),
                    )
                } else {
                    viewModel.emitCurrentViewState()
                }
            }
        } else {
            viewModel.eventsCallback?.onUnload(Rokt.UnloadReasons.NO_OFFERS)
            viewModel.roktEventListeners.forEach {
                it.onEvent(RoktEvent.PlacementFailure())
            }
        }
    }
}
