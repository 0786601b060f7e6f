/*
 * Drives the screen for one offer slot of one plugin, picked by slotIndex and pluginId. A
 * LoadSavedLayout event fetches the layout and finds the plugin with a matching pluginId. It then
 * builds a layout element tree, finds its distribution element and takes the item at slotIndex as
 * the screen content. publishSuccessState combines that content with viewport info, and
 * SetCustomState re-runs it later from the stored fields, so a load must finish first. Selection
 * and back events become effects, visibility changes send viewed signals, and errors are posted as
 * diagnostics.
 */
package marketing.offer

import androidx.lifecycle.SavedStateHandle
import app.booking.ui.SavedStateDelegate
import app.plugin.PluginModel
import util.describeError
import repository.DiagnosticRepository
import repository.LayoutRepository
import repository.SignalViewedRepository
import app.ui4.BaseViewModel
import offer.event.UiEvent
import diagnostic.DiagnosticCategory
import diagnostic.DiagnosticLevel
import domain.LayoutResult.PluginSession
import ui.model.ChildModel
import ui.model.ViewportInfo
import uimodel.findDistribution
import uimodel.mapBreakpoints
import uimodel.toLayoutElement
import java.util.concurrent.atomic.AtomicBoolean

internal class MarketingOfferViewModel(
    private val roktLayoutRepository: LayoutRepository,
    private val roktDiagnosticRepository: DiagnosticRepository,
    private val roktSignalViewedRepository: SignalViewedRepository,
    val slotIndex: Int,
    val pluginId: String,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<UiEvent>() {

    /**
     * Set only when the repository returns a PluginSession, so handleError and
     * OfferVisibilityChanged check isInitialized before reading it.
     */
    lateinit var layoutModel: PluginSession
    /**
     * Holds a single index until a distribution element replaces it with its visibleIndices.
     */
    var pageIndexes: List<Int> = listOf(1)
    lateinit var distributionContent: ChildModel
    lateinit var plugin: PluginModel
    /**
     * Kept through the SavedStateHandle by SavedStateDelegate, starting as an empty map inside
     * Compose mutable state.
     */
    private val customStateMap: MutableMap<String, Int> by SavedStateDelegate(savedStateHandle) {
        androidx.compose.runtime.mutableStateOf(LinkedHashMap<String, Int>())
    }

    /**
     * Holds the dark-mode flag from the latest LoadSavedLayout event, which the launched coroutine
     * and publishSuccessState read later.
     */
    private val isPending = AtomicBoolean(false)

    /**
     * Reads lateinit fields, so calling it before plugin and distributionContent are set throws
     * UninitializedPropertyAccessException. For example, a plugin with 3 slots and slotIndex 1
     * yields currentSlot 1 and slotsListSize 3.
     */
    private fun publishSuccessState() {
        val distributionContent = distributionContent
        val plugin = plugin
        val slotsSize = plugin.slots.size
        val pageIndexes = pageIndexes
        val ins = plugin.slots[slotIndex].offerLayout
        val layout = ins
        // Falls back to an empty map when the slot has no offerLayout or no creative.
        val breakpointsVariables = layout?.creative?.copy ?: emptyMap()
        val businessPluginModel = plugin
        val breakpoints = mapBreakpoints(businessPluginModel.outerLayoutSchema.model.breakpoints)
        val customStateMap = customStateMap
        val isDarkModeEnabled = isPending.get()
        val viewportInfo = ViewportInfo(
            currentSlot = slotIndex,
            slotsListSize = slotsSize,
            breakpoints = breakpoints,
            breakpointsVariables = breakpointsVariables,
            pageIndexes = pageIndexes,
            isDarkModeEnabled = isDarkModeEnabled,
            customStateMap = customStateMap
        )
        setSuccessState(OfferScreenState(distributionContent, viewportInfo))
    }

    override fun handleError(exception: Throwable) {
        super.handleError(exception)
        // Posts the diagnostic in its own launch after base handling, with a null sessionId when
        // no session has loaded yet.
        safeLaunchWithCatch {
            roktDiagnosticRepository.postDiagnostics(
                category = DiagnosticCategory.ERROR,
                message = exception.describeError(),
                severity = DiagnosticLevel.ERROR,
                sessionId = if (::layoutModel.isInitialized) layoutModel.sessionId else null
            )
        }
    }

    override suspend fun handleEvents(e: UiEvent) {
        when {
            e is UiEvent.UrlSelection -> setEffect { Selection.UrlSelected(e.url, e.linkTarget) }
            e is UiEvent.ResponseButtonSelected -> setEffect {
                Selection.ResponseSelected(
                    e.response,
                    e.linkTarget
                )
            }

            e is UiEvent.LoadSavedLayout -> {
                // Stored before launching so that toLayoutElement inside the coroutine sees the
                // new flag.
                isPending.set(e.isDarkModeEnabled)
                safeLaunch {
                    roktLayoutRepository.getLayout().call {
                        if (this is PluginSession) {
                            layoutModel = this
                            // first throws NoSuchElementException when no plugin has this
                            // pluginId.
                            plugin = plugins.first { plugin ->
                                plugin.pluginId == pluginId
                            }
                            // When findDistribution returns null, nothing is published and the
                            // state stays unchanged.
                            plugin.outerLayoutSchema.model.toLayoutElement(isPending.get())
                                .findDistribution()
                                ?.let { element ->
                                    this@MarketingOfferViewModel.pageIndexes = element.visibleIndices
                                    this@MarketingOfferViewModel.distributionContent =
                                        element.itemLayouts[slotIndex]
                                    publishSuccessState()
                                }
                        }
                    }
                }
            }

            e is UiEvent.BackPressed -> setEffect { Selection.Dismissed }
            e is UiEvent.OfferVisibilityChanged -> {
                // Visibility events that arrive before a layout has loaded are dropped without
                // sending anything.
                if (::layoutModel.isInitialized) {
                    val currentPlugin = layoutModel.plugins.first { plugin ->
                        plugin.pluginId == pluginId
                    }

                    // offerId is used as the slot index; a missing creative sends an empty
                    // instanceGuid and token.
                    val instance = currentPlugin.slots[e.offerId].offerLayout?.creative
                    roktSignalViewedRepository.sendSignalViewed(
                        isVisible = e.visible,
                        sessionId = layoutModel.sessionId,
                        instanceGuid = instance?.instanceGuid.orEmpty(),
                        token = instance?.token.orEmpty(),
                        placementContext = layoutModel.placementContext.value,
                        trackingRepository = emptyList(),
                        callbackRepository = emptyList()
                    )
                }
            }

            e is UiEvent.SetCustomState -> {
                // Writes the value and then republishes, so the viewport info carries the updated
                // map.
                customStateMap[e.key] = e.value
                publishSuccessState()
            }

            // Reported as a VIEW warning tagged with the current session id.
            e is UiEvent.UiException -> {
                roktDiagnosticRepository.postDiagnostics(
                    DiagnosticCategory.VIEW,
                    e.throwable.describeError(),
                    DiagnosticLevel.WARNING,
                    layoutModel.sessionId
                )
            }
        }
    }
}
