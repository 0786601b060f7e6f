/*
 * Turns a layout response into view-model state and effects. A plugin session hides the loading
 * indicator, stores the session and walks every plugin: overlay and bottom-sheet layouts each
 * queue an effect that opens them, and any other layout is rendered inline only when its target
 * selector equals the current location. A null or non-plugin result goes to the view model's
 * failure handling with the no-offers reason.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktEvent
import app.gallery.model.PlacementSession
import ui.model.BottomSheetUiModel
import uimodel.LayoutMapper
import ui.model.OverlayUiModel

/**
 * Handles the layout response in loadLayoutExperience.
 */
internal class LoadLayoutExperienceHandler(
    private val viewModel: RoktViewModel,
    private val currentLocation: String,
) : (PlacementSession?) -> Unit {
    override operator fun invoke(result: PlacementSession?) {
        if (result is PlacementSession.PluginSession) {
            viewModel.eventsCallback?.onShouldHideLoadingIndicator()
            viewModel.roktEventListeners.forEach { listener ->
                listener.onEvent(RoktEvent.HideLoadingIndicator)
            }
            viewModel.layoutModel = result
            
            // Handle empty plugins
            if (result.plugins.isEmpty()) {
                viewModel.eventsCallback?.onUnload(Rokt.UnloadReasons.NO_WIDGET)
                viewModel.roktEventListeners.forEach { listener ->
                    listener.onEvent(RoktEvent.PlacementFailure())
                }
            }
            
            // Every plugin is processed, so several inline matches each overwrite uiModel, plugin
            // and breakpoint in turn and each emit state, with the last one left in place.
            result.plugins.forEach { plugin ->
                val pluginUiModel = LayoutMapper.convertComponent(
                    plugin.outerLayoutSchema.layout,
                    viewModel.isDarkModeEnabled.get(),
                )
                // This conversion only picks the layout kind; the inline branch converts the
                // layout again to store it.
                when (pluginUiModel) {
                    is OverlayUiModel -> {
                        viewModel.setEffect(OverlayLayoutEffect(viewModel, plugin))
                    }
                    is BottomSheetUiModel -> {
                        viewModel.setEffect(BottomSheetLayoutEffect(viewModel, plugin))
                    }
                    else -> {
                        // Example: with currentLocation "pageA" and a plugin targeting "pageB",
                        // nothing is rendered and a NO_WIDGET unload plus a placement failure are
                        // reported.
                        if (currentLocation == plugin.targetElementSelector) {
                            viewModel.uiModel = LayoutMapper.convertComponent(
                                plugin.outerLayoutSchema.layout,
                                viewModel.isDarkModeEnabled.get(),
                            )
                            viewModel.plugin = plugin
                            // Breakpoints are read after viewModel.plugin is assigned, so they
                            // come from this plugin.
                            viewModel.breakpoint =
                                LayoutMapper.mapBreakpoints(viewModel.plugin.outerLayoutSchema.layout.breakpoints)
                            // viewableItems stays as it was when there is no first element or it
                            // yields no indices.
                            LayoutMapper.findFirstElement(viewModel.uiModel)?.getVisibleIndices()?.let { items ->
                                viewModel.viewableItems = items
                            }
                            viewModel.emitCurrentViewState()
                        } else {
                            viewModel.eventsCallback?.onUnload(Rokt.UnloadReasons.NO_WIDGET)
                            viewModel.roktEventListeners.forEach { listener ->
                                listener.onEvent(RoktEvent.PlacementFailure())
                            }
                        }
                    }
                }
            }
        } else {
            viewModel.handleResponseFailure(Rokt.UnloadReasons.NO_OFFERS)
        }
    }
}
