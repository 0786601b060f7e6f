/*
 * Renders Rokt placements in Compose. RoktScreen wraps the caller's lambdas in SDK callback
 * objects and, when no pluginId is given, registers them with the application state repository. It
 * then builds a Dagger SDK component keyed by executeId plus pluginId, and inside SetContent it
 * gets a RoktViewModel from that component's factory, starts it and collects its one-off effects.
 * Once the view state is PaidState, it provides the SDK composition locals and draws RoktContent.
 * RoktPlacement draws one placement model, routing distribution children to DistributionComponent.
 * interceptTap reports completed taps from a chosen pointer pass.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.raltetia.core.compose.currentBreakpointIndex
import com.raltetia.core.compose.isDarkTheme
import com.raltetia.core.compose.rememberInternalLauncher
import com.raltetia.core.compose.windowWidth
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktEvent
import com.raltetia.roktsdk.RoktEventListener
import com.raltetia.roktsdk.di.DaggerRoktSdkComponent
import com.raltetia.roktsdk.di.application.localAppProvider
import com.raltetia.roktsdk.di.localSdkProvider
import app.partner.config.PartnerAppConfigMode
import contract.CheckoutState
import offer.event.UiEvent
import dependencies.LocalApplicationState
import dependencies.LocalFontManager
import dependencies.LocalUniqueIdentifierProvider
import app.di3.SetContent
import dependencies.daggerViewModel
import image.LocalImageLoader
import java.lang.ref.WeakReference
import kotlinx.coroutines.coroutineScope
import layout.SetContent
import locals.LocalAppProvider
import ui.model.ChildModel
import ui.model.ViewportInfo
import com.raltetia.core.utilities.FontFamilyStoreImpl
import utilities.eventListenerKey
import com.raltetia.core.utilities.findActivity

// Delay in milliseconds before layout bounding boxes are checked.
private const val LAYOUT_BOUNDING_BOX_CHECK_DELAY_MILLIS = 1000L

/**
 * Lays out one placement model at the activity's current width and breakpoint, sharing one
 * remembered SDK state between the layout and every distribution child it contains.
 */
@Composable
internal fun RoktPlacement(
    uiModel: ChildModel,
    componentState: ViewportInfo,
    closePlacement: Boolean,
    navController: NavHostController,
    modifier: Modifier = Modifier,
    onEventSent: (UiEvent) -> Unit,
) {
    // Returning before rememberRoktSdkState means a closed placement composes nothing and keeps no
    // state.
    if (closePlacement) return

    // Width and breakpoint are read from the activity on every recomposition. The breakpoint index
    // is chosen from the breakpoint map's values in the map's iteration order.
    val state = rememberRoktSdkState(
        windowSize = LocalContext.current.findActivity().windowWidth(),
        breakpoint = LocalContext.current.findActivity().currentBreakpointIndex(
            breakpoints = componentState.breakpoints.values.toList(),
        ),
        navController = navController,
    )

    SetContent(
        uiModelRendering = uiModel,
        currentBreakpoint = state.breakpoint,
        baseWindowSize = state.windowSize,
        componentState = componentState,
        modifier = modifier,
        distributionComposable = { childModel, childModifier ->
            DistributionComponent(
                uiModelRendering = childModel,
                baseWindowSize = state.windowSize,
                baseBreakpoint = state.breakpoint,
                rendererState = state,
                componentState = componentState,
                onEventSent = onEventSent,
                modifier = childModifier,
            )
        },
        onEventSent = onEventSent,
    )
}

/**
 * Shows Rokt placements once the SDK has been initialised.
 *
 * @param sdkTriggered when true, placements are loaded and shown.
 * @param pluginId when null, the callbacks are registered with the application state repository
 * for [executeId] and [viewName].
 * @param timeStampedViewName key of the temporary execute lifecycle handed to the SDK component.
 */
@Composable
fun RoktScreen(
    modifier: Modifier = Modifier,
    sdkTriggered: Boolean = true,
    viewName: String = "defaultView",
    executeId: String = "",
    pluginId: String? = null,
    attributes: Map<String, String>? = null,
    location: String? = null,
    is2Step: Boolean = false,
    fulfillmentAttributes: Map<String, String>? = null,
    timeStampedViewName: String? = null,
    partnerAppConfigMode: PartnerAppConfigMode? = null,
    onLoad: () -> Unit = { },
    onShouldShowLoadingIndicator: () -> Unit = { },
    onShouldHideLoadingIndicator: () -> Unit = { },
    onUnload: (Rokt.UnloadReasons) -> Unit = { },
    onEventHandler: (Rokt.RoktEventType) -> Unit = { },
    onEvent: (RoktEvent) -> Unit = { },
) {
    // No remember key, so the check runs once when this screen enters composition. If the SDK is
    // initialised afterwards, this instance still shows nothing until it leaves and re-enters
    // composition.
    val isSdkInitialised = remember {
        Rokt.roktImplementation.isSdkInitialised()
    }
    if (!isSdkInitialised) return

    // Built once per composition with no keys, so these objects forward to the lambdas passed on
    // the first composition. Lambdas passed on later recompositions are not picked up.
    val roktCallback = remember {
        object : Rokt.RoktCallback {
            override fun onLoad() {
                onLoad.invoke()
            }

            override fun onUnload(reason: Rokt.UnloadReasons) {
                onUnload.invoke(reason)
            }

            override fun onShouldShowLoadingIndicator() {
                onShouldShowLoadingIndicator.invoke()
            }

            override fun onShouldHideLoadingIndicator() {
                onShouldHideLoadingIndicator.invoke()
            }
        }
    }

    val roktEventListener = remember {
        object : RoktEventListener {
            override fun onEvent(event: RoktEvent) {
                onEvent.invoke(event)
            }
        }
    }

    // Only the event type reaches onEventHandler; the RoktEventHandler argument is not passed on.
    val roktEventCallback = remember {
        object : Rokt.RoktEventCallback {
            override fun onEvent(eventType: Rokt.RoktEventType, roktEventHandler: Rokt.RoktEventHandler) {
                onEventHandler.invoke(eventType)
            }
        }
    }

    // The key is plain string concatenation, so a null pluginId becomes the text "null". For
    // example, executeId "abc" gives the key "abcnull". A new key rebuilds the component and, for
    // a null pluginId, registers the callbacks again.
    val component = remember(executeId + pluginId) {
        if (pluginId == null) {
            // The callback is held weakly here; it stays reachable only through the remember
            // above, so it lasts while this screen is composed.
            Rokt.roktImplementation.appProvider.applicationStateRepository.addExecuteStateBag(
                executeId,
                viewName,
                attributes,
                WeakReference(roktCallback),
                eventCallback = roktEventCallback,
            )
            // The listener is stored under a key derived from viewName, so screens sharing a
            // viewName share that key.
            Rokt.roktImplementation.appProvider.applicationStateRepository.addEventListener(
                eventListenerKey(viewName),
                roktEventListener,
            )
        }
        val appProvider = Rokt.roktImplementation.appProvider
        // A null pluginId and a null timeStampedViewName are passed as empty strings.
        DaggerRoktSdkComponent.factory().create(
            appProvider,
            PartnerDataInfo(
                executeId,
                viewName,
                attributes,
                partnerAppConfigMode = partnerAppConfigMode,
            ),
            pluginId ?: "",
            executeId,
            appProvider.applicationStateRepository.getTempExecuteLifecycle(timeStampedViewName ?: ""),
        )
    }

    SetContent(component.viewModelFactory) {
        // Without a ViewModelStoreOwner no view model can be obtained, so nothing is started or
        // drawn.
        if (LocalViewModelStoreOwner.current != null) {
            // Uses the same executeId plus pluginId key as the component, so each component gets
            // its own view model.
            val viewModel = daggerViewModel<RoktViewModel>(executeId + pluginId)
            // Completion and cancellation of the custom tab go back to the view model.
            val customTabLauncher = rememberInternalLauncher(
                onResult = { viewModel.customTabResult() },
                onCancel = { viewModel.customTabCancel() },
            )
            val isDark = isDarkTheme(partnerAppConfigMode?.colorMode)
            // Shared with RoktContent. It makes the ReadyEffect branch below call
            // sendShowLoadingIndicator at most once per composition.
            val hasShown = remember {
                mutableStateOf(false)
            }
            val context = LocalContext.current

            // With sdkTriggered false, the view model is never started, effects are not collected
            // and no content is drawn.
            if (sdkTriggered) {
                // Keyed on isDark, so switching between light and dark calls start again with the
                // new value.
                LaunchedEffect(isDark) {
                    viewModel.start(
                        pluginId = pluginId,
                        location = location,
                        isDark = isDark,
                    )
                }
                // An empty or null map skips the call; a changed map relaunches it.
                if (!fulfillmentAttributes.isNullOrEmpty()) {
                    LaunchedEffect(fulfillmentAttributes) {
                        viewModel.setFulfillmentAttributes(
                            fulfillmentAttributes = fulfillmentAttributes,
                        )
                    }
                }
                // Collection lasts as long as this branch stays composed; effects other than the
                // two below are ignored.
                LaunchedEffect(viewModel.effect) {
                    viewModel.effect.collect { effect ->
                        when (effect) {
                            is RoktEffect.CustomTabEffect -> {
                                // A null URL is dropped. If launching throws, the failure is
                                // reported as a cancellation, so the view model sees the same
                                // outcome as a user dismissing the tab.
                                effect.url?.let { nonNullUrl ->
                                    runCatching {
                                        customTabLauncher.launch(
                                            nonNullUrl to context,
                                        )
                                    }.onFailure {
                                        viewModel.customTabCancel()
                                    }
                                }
                            }

                            RoktEffect.ReadyEffect -> {
                                // Later ReadyEffects, such as those after a restart caused by a
                                // theme change, are ignored once the flag is set.
                                if (!hasShown.value) {
                                    hasShown.value = true
                                    viewModel.sendShowLoadingIndicator(executeId)
                                }
                            }

                            else -> Unit
                        }
                    }
                }
                val navController = rememberNavController()
                val viewState by viewModel.viewState.collectAsStateWithLifecycle()
                // Only PaidState draws content; any other state leaves the screen empty.
                if (viewState is CheckoutState.PaidState) {
                    // The unique identifier prefers the pluginId argument, then the pluginId
                    // carried in the PaidState data, then an empty string.
                    CompositionLocalProvider(
                        localAppProvider provides Rokt.roktImplementation.appProvider,
                        LocalAppProvider provides Rokt.roktImplementation.appProvider,
                        LocalApplicationState provides Rokt.roktImplementation.appProvider,
                        localSdkProvider provides component,
                        LocalUniqueIdentifierProvider provides (
                            pluginId ?: (viewState as? CheckoutState.PaidState)?.data?.pluginId ?: ""
                            ),
                        LocalFontManager provides (viewModel.fontFamilyStore as FontFamilyStoreImpl),
                        LocalImageLoader provides Rokt.roktImplementation.imageLoader,
                    ) {
                        RoktContent(
                            modifier = modifier,
                            navController = navController,
                            uiState = viewState,
                            viewModel = viewModel,
                            hasShown = hasShown,
                        )
                    }
                    // Tied to the PaidState branch, so onDispose runs when the state leaves
                    // PaidState or the screen leaves composition, whichever comes first.
                    DisposableEffect(Unit) {
                        onDispose {
                            viewModel.onDispose()
                        }
                    }
                }
            }
        }
    }
}

// Calls onTap for each tap observed in the given pointer event pass.
suspend fun PointerInputScope.interceptTap(
    pass: PointerEventPass = PointerEventPass.Initial,
    onTap: (() -> Unit)? = null,
) = coroutineScope {
    // With no callback, the scope returns at once and no gesture is watched.
    onTap ?: return@coroutineScope
    // By default the Initial pass is used, so taps are seen before child elements handle them.
    // Nothing is consumed here, so children still receive the same events.
    awaitEachGesture {
        awaitFirstDown(pass = pass)
        // waitForUpOrCancellation returns null when the gesture is cancelled, so only a press that
        // ends in a real release counts as a tap.
        if (waitForUpOrCancellation(pass = pass) != null) {
            onTap()
        }
    }
}
