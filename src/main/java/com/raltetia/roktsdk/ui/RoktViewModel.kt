/*
 * Drives one placement from its first load until it closes. The screen feeds it UiEvents, each
 * handled in its own viewModelScope coroutine, and reads back two streams: viewState, the latest
 * layout with the window of offers to show, and effect, one-shot commands such as opening a URL or
 * closing. plugin, uiModel and layoutModel are never assigned in this class, and until plugin is
 * set, paging and republishing do nothing. The index of the first visible offer lives in the
 * SavedStateHandle. Every move goes through showOffer, which completes and closes the placement
 * once the index passes the last slot.
 */
package com.raltetia.roktsdk.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di3.AssistedViewModelCreator
import app.diagnostics.DiagnosticLevel
import app.diagnostics.DiagnosticType
import app.gallery.model.Breakpoint
import app.gallery.model.PlacementSession
import app.partner.config.FeatureFlags
import app.plugin.PluginModel
import app.sdk.FontFamilyStore
import app.sdk.LifeCycleObserver
import com.raltetia.roktsdk.ApplicationStateRepository
import com.raltetia.roktsdk.DeviceConfigurationProvider
import com.raltetia.roktsdk.ExecuteLifeCycleObserver
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktEvent
import com.raltetia.roktsdk.RoktEventListener
import com.raltetia.roktsdk.RoktSdkContract
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import model.EventType
import model.SignalProperty
import offer.event.BaseViewState
import offer.event.LinkTarget
import offer.event.UiEvent
import repository.DiagnosticRepository
import repository.EventRepository
import repository.LayoutRepository
import repository.TimeOnSiteRepository
import repository.TimingsRepository
import ui.model.ChildModel
import ui.model.ViewportInfo

/**
 * The view model of one placement (plugin) of one execute: it loads the layout, keeps which offer
 * is shown, turns the screen's events into effects (open a link, close the placement, open an
 * overlay or bottom sheet) and tells the caller's callback and listeners what happened.
 */
class RoktViewModel(
    private val roktLayoutRepository: LayoutRepository,
    private val eventRepository: EventRepository,
    private val roktSignalTimeOnSiteRepository: TimeOnSiteRepository,
    private val roktDiagnosticRepository: DiagnosticRepository,
    private val timingsRepository: TimingsRepository,
    private val roktSdkConfig: FeatureFlags,
    private val deviceConfigurationProvider: DeviceConfigurationProvider,
    val applicationStateRepository: ApplicationStateRepository,
    val partnerInfo: PartnerDataInfo,
    val pluginId: String,
    val fontFamilyStore: FontFamilyStore,
    private val roktEventCallback: Rokt.RoktEventCallback?,
    private val lifeCycleObserver: LifeCycleObserver,
    private val executeLifeCycleObserver: ExecuteLifeCycleObserver,
    private val handle: SavedStateHandle,
) : ViewModel() {

    /** Builds the view model of a placement from the screen's saved state. */
    interface Factory : AssistedViewModelCreator<RoktViewModel>

    /**
     * Stays Empty until emitCurrentViewState publishes the first Success.
     */
    private val state = MutableStateFlow<BaseViewState<RoktSdkContract.SdkViewState>>(BaseViewState.Empty)
    val viewState: StateFlow<BaseViewState<RoktSdkContract.SdkViewState>> = state.asStateFlow()

    /**
     * A buffered channel lets setEffect queue effects before the screen collects them;
     * receiveAsFlow hands each effect to only one collector.
     */
    private val effects = Channel<RoktSdkContract.Effect>(Channel.BUFFERED)
    val effect: Flow<RoktSdkContract.Effect> = effects.receiveAsFlow()

    /**
     * Reading any of these before assignment throws UninitializedPropertyAccessException.
     * emitCurrentViewState reads both plugin and uiModel, so uiModel must be set whenever plugin
     * is.
     */
    lateinit var layoutModel: PlacementSession.PluginSession
    lateinit var plugin: PluginModel
    lateinit var uiModel: ChildModel
    var breakpoint: Map<Breakpoint, Int> = emptyMap()
    /**
     * Only the size drives paging: with the default size 1, NavigateToNextOffers from offer 2
     * moves to offer 3. FirstOfferLoaded replaces the list with the indices 0 until its count.
     */
    var viewableItems: List<Int> = listOf(1)
    /**
     * Updated by both layout-loading events from the flag they carry.
     */
    val isDarkModeEnabled = AtomicBoolean(false)

    /** The offer shown first; kept across re-creation so a placement resumes where it was. */
    var currentOffer: Int
        get() = handle.get<Int>(CURRENT_OFFER_KEY) ?: 0
        set(value) {
            // Missing in a fresh handle, so the getter starts at 0.
            handle[CURRENT_OFFER_KEY] = value
        }

    /**
     * Insertion order is kept, and each published state gets a toMap copy, so later SetCustomState
     * events do not change a state that was already emitted.
     */
    private val customStateMap: MutableMap<String, Int> = linkedMapOf()

    /** The caller's callback of this execute; held weakly by the execute's state bag. */
    val eventsCallback: Rokt.RoktCallback?
        get() = applicationStateRepository.getExecuteStateBag(partnerInfo.instanceGuid)?.callback?.get()

    /**
     * Recomputed on every read, so listeners added or removed after this view model was built are
     * still honoured, including those under time-stamped keys.
     */
    val roktEventListeners: List<RoktEventListener>
        get() = applicationStateRepository.getAllEventListener(partnerInfo.viewName)

    fun setEvent(event: UiEvent) {
        // Each event runs in its own coroutine, so a long-running layout collection does not hold
        // up later events.
        viewModelScope.launch { handleEvent(event) }
    }

    fun setEffect(builder: () -> RoktSdkContract.Effect) {
        // The builder runs inside the coroutine, just before the effect is sent.
        viewModelScope.launch { effects.send(builder()) }
    }

    /** Loads the layout the first time a placement is shown, or again when the colour mode flips. */
    fun start(pluginId: String?, location: String?, isDark: Boolean) {
        // An empty plugin id is passed on as null.
        dispatchLayoutEvent(pluginId?.takeIf { it.isNotEmpty() }, this, location, isDark)
    }

    fun sendAttributes(attributes: Map<String, String>) {
        viewModelScope.launch {
            // Attributes go out as inbound signal properties, with an empty label and no outbound
            // properties.
            eventRepository.sendSignal(
                type = EventType.CaptureAttributes,
                id = pluginId,
                guid = partnerInfo.instanceGuid,
                placementName = partnerInfo.viewName,
                label = "",
                inbound = attributes.map { SignalProperty(it.key, it.value) },
                outbound = emptyList(),
            )
        }
    }

    /** Tells the caller that nothing is shown and why, and closes the placement. */
    fun handleResponseFailure(reason: Rokt.UnloadReasons) {
        // The caller's callback is told first, then listeners get PlacementFailure with a null id
        // when pluginId is empty, and the close effect is queued last.
        eventsCallback?.onUnload(reason)
        roktEventListeners.forEach { it.onEvent(RoktEvent.PlacementFailure(pluginId.ifEmpty { null })) }
        setEffect { RoktSdkContract.Effect.ClosePlacement }
    }

    /** Publishes the layout with the offers from [currentOffer] on. */
    fun emitCurrentViewState() {
        // Worked example: with 5 slots, currentOffer 1 and 2 viewable items, first is 1, last is 2
        // and hasMore is true; with currentOffer 3, last is 4 and hasMore is false.
        val slots = plugin.slots
        // Capped at slots.size rather than size minus 1, so an out-of-range saved offer never
        // exceeds the count. With 0 slots, first is 0, last is -1 and hasMore is false.
        val first = currentOffer.coerceAtMost(slots.size)
        val last = (first + viewableItems.size - 1).coerceAtMost(slots.size - 1)
        state.value = BaseViewState.Success(
            RoktSdkContract.SdkViewState(
                uiModel = uiModel,
                componentState = ViewportInfo(
                    firstIndex = first,
                    lastIndex = last,
                    breakpoints = breakpoint,
                    creativeCopy = emptyMap(),
                    viewableItems = viewableItems,
                    hasMore = last < slots.size - 1,
                    customStateMap = customStateMap.toMap(),
                ),
                pluginId = pluginId,
            ),
        )
    }

    /**
     * Signals the first successful load to the caller's callback and to every listener.
     */
    fun firstPlacementLoad() {
        eventsCallback?.onShouldHideLoadingIndicator()
        roktEventListeners.forEach { it.onEvent(RoktEvent.PlacementReady(pluginId)) }
    }

    private suspend fun handleEvent(event: UiEvent) {
        when (event) {
            is UiEvent.LoadLayoutExperience -> {
                isDarkModeEnabled.set(event.isDarkModeEnabled)
                // The colour mode comes from the partner's config or, when none is given, the
                // device's night mode. catch only intercepts upstream failures of the experience
                // flow, not exceptions thrown inside the collector.
                roktLayoutRepository.getExperience(
                    partnerInfo.viewName,
                    deviceConfigurationProvider.getColorMode(partnerInfo.partnerAppConfigMode?.colorMode),
                    partnerInfo.attributes,
                ).catch { e ->
                    roktDiagnosticRepository.log(DiagnosticType.EXECUTE, e.message, DiagnosticLevel.ERROR, partnerInfo.instanceGuid)
                    // Every upstream failure is reported as NETWORK_ERROR, whatever its cause.
                    handleResponseFailure(Rokt.UnloadReasons.NETWORK_ERROR)
                }.collect(LoadLayoutExperienceHandler(this, event.currentLocation))
            }

            is UiEvent.LoadSavedLayout -> {
                isDarkModeEnabled.set(event.isDarkModeEnabled)
                roktLayoutRepository.getSavedPlacement().collect(GetSavedPlacementHandler(this))
            }

            // Before the layout has loaded, Retry and Refresh do nothing.
            UiEvent.Retry, UiEvent.Refresh -> if (::plugin.isInitialized) emitCurrentViewState()

            is UiEvent.FirstOfferLoaded -> viewableItems = List(event.viewableItems) { it }

            is UiEvent.NextOfferLoaded -> showOffer(event.offerId)

            is UiEvent.NextOfferProgressed -> showOffer(event.offerId)

            is UiEvent.NavigateToNextOffers -> showOffer(event.offerId ?: (currentOffer + viewableItems.size))

            is UiEvent.NavigateToPreviousOffers -> showOffer((currentOffer - viewableItems.size).coerceAtLeast(0))

            is UiEvent.SetCustomState -> {
                // The custom state is stored even before the layout loads and shows up in the
                // first published state.
                customStateMap[event.key] = event.value
                if (::plugin.isInitialized) emitCurrentViewState()
            }

            is UiEvent.ResponseButtonSelected -> {
                // Every response selection counts as an engagement; the offer advances only when
                // the event asks for it.
                roktEventListeners.forEach { it.onEvent(RoktEvent.OfferEngagement(pluginId)) }
                if (event.moveToNextOffer) showOffer(currentOffer + 1)
            }

            is UiEvent.UrlSelection -> setEffect {
                when (event.linkTarget) {
                    // Internal links open inside the app; External and Passthrough links are both
                    // sent outside it.
                    LinkTarget.Internal -> RoktSdkContract.Effect.OpenUrlInternal(event.url)
                    LinkTarget.External, LinkTarget.Passthrough -> RoktSdkContract.Effect.OpenUrlExternal(event.url)
                }
            }

            is UiEvent.CustomTabClosed -> if (event.moveToNextOffer) showOffer(currentOffer + 1)

            is UiEvent.UrlOpenedSuccessfully -> if (event.moveToNextOffer) showOffer(currentOffer + 1)

            is UiEvent.UrlError -> {
                roktDiagnosticRepository.log(DiagnosticType.EXECUTE, event.throwable.message, DiagnosticLevel.WARNING, partnerInfo.instanceGuid)
                // Either flag advances by one offer after the warning has been logged.
                if (event.moveToNextOffer || event.incrementOffer) showOffer(currentOffer + 1)
            }

            is UiEvent.CaptureAttributes -> sendAttributes(event.attributes)

            UiEvent.Started -> roktEventListeners.forEach { it.onEvent(RoktEvent.PlacementInteractive(pluginId)) }

            // Dismissal and back press share the same close sequence.
            UiEvent.Dismissed, UiEvent.BackPressed -> closePlacement()

            // Timings are sent each time the screen stops, not only when the placement ends.
            UiEvent.Stopped -> timingsRepository.sendTimings()

            is UiEvent.OfferVisibilityChanged -> Unit

            is UiEvent.BoundingBoxWarning ->
                roktDiagnosticRepository.log(DiagnosticType.EXECUTE, event.type.name, DiagnosticLevel.WARNING, partnerInfo.instanceGuid)

            is UiEvent.UiException ->
                roktDiagnosticRepository.log(DiagnosticType.EXECUTE, event.throwable.message, DiagnosticLevel.WARNING, partnerInfo.instanceGuid)
        }
    }

    /** Shows the offer at [index]; past the last one the placement is complete and closes. */
    private fun showOffer(index: Int) {
        // Paging requests that arrive before the layout loads are dropped rather than queued.
        if (!::plugin.isInitialized) return
        // Example: with 3 slots, advancing from offer 2 asks for index 3, so listeners get
        // PlacementCompleted followed by closePlacement's PlacementClosed.
        if (index >= plugin.slots.size) {
            roktEventListeners.forEach { it.onEvent(RoktEvent.PlacementCompleted(pluginId)) }
            closePlacement()
        } else {
            // Stored through the handle, so a re-created screen resumes at this offer.
            currentOffer = index
            emitCurrentViewState()
        }
    }

    private fun closePlacement() {
        // Listeners hear PlacementClosed before the callback's onUnload with UNKNOWN, and the
        // ClosePlacement effect is queued last.
        roktEventListeners.forEach { it.onEvent(RoktEvent.PlacementClosed(pluginId)) }
        eventsCallback?.onUnload(Rokt.UnloadReasons.UNKNOWN)
        setEffect { RoktSdkContract.Effect.ClosePlacement }
    }

    private companion object {
        /**
         * The SavedStateHandle key under which currentOffer is kept.
         */
        const val CURRENT_OFFER_KEY = "currentOffer"
    }
}
