/*
 * Shows an overlay placement in its own activity. A caller starts it through the companion with
 * partner data, a plugin id and an execute id. onCreate finishes at once unless that execute
 * succeeded. Otherwise it builds an SDK component, obtains a RoktViewModel and collects its
 * effects to open links or close the activity. When the view state is a success carrying an
 * OverlayUiModel, the content supplies shared providers as composition locals and draws
 * OverlayScreen, which turns back presses, first layout and first touch into events sent back to
 * the view model. getParcelableCompat reads a typed parcelable across API levels.
 */
package com.raltetia.roktsdk.ui.overlay

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import com.raltetia.core.compose.currentBreakpointIndex
import com.raltetia.core.compose.windowWidth
import com.raltetia.roktsdk.ui.DistributionComponent
import com.raltetia.roktsdk.ui.rememberRoktSdkState
import app.ui.component.ComponentLayouts
import offer.event.UiEvent
import ui.model.OverlayUiModel
import ui.model.ViewportInfo
import com.raltetia.core.utilities.findActivity
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.animateContentSize
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.compose.rememberNavController
import com.raltetia.core.compose.InternalUrl
import com.raltetia.core.compose.isDarkTheme
import com.raltetia.core.compose.rememberInternalLauncher
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktSdkContract
import com.raltetia.roktsdk.di.DaggerRoktSdkComponent
import com.raltetia.roktsdk.di.application.localAppProvider
import com.raltetia.roktsdk.di.localSdkProvider
import com.raltetia.roktsdk.ui.RoktViewModel
import core.LocalCoreProvider
import app.di3.FontFamilyStoreHolder
import app.di3.PluginHolder
import app.di3.SetContent
import app.di3.currentViewModelFactory
import image.LocalImageLoader
import offer.event.BaseViewState
import com.raltetia.core.utilities.FontFamilyStoreImpl
import utilities.openExternalUrl
/**
 * Renders the overlay sheet through ComponentLayouts and reports events upward; each state flag
 * starts false, is only ever set to true here, and is lost if the composable leaves composition.
 */
@Composable
internal fun OverlayScreen(
    uiModel: OverlayUiModel,
    componentState: ViewportInfo,
    onEventSent: (UiEvent) -> Unit,
    navController: NavHostController,
    modifier: Modifier = Modifier
) {
    var isInteracted by remember { mutableStateOf(false) }
    var isInteractive by remember { mutableStateOf(false) }
    // Set by the sheet's onClose callback; once true, back presses stop sending Refresh.
    var isClosedByBackdrop by remember { mutableStateOf(false) }

    // Window width and the active breakpoint index are both read from the hosting activity; the
    // index comes from currentBreakpointIndex over the viewport's breakpoint values in the map's
    // iteration order.
    val screenState = rememberRoktSdkState(
        windowSize = LocalContext.current.findActivity().windowWidth(),
        breakpoint = LocalContext.current.findActivity().currentBreakpointIndex(
            componentState.breakpoints.values.toList()
        ),
        navController = navController
    )

    // Always enabled, so this handler takes the back press instead of the activity's default
    // behaviour, and it only sends Refresh while the backdrop has not closed the sheet.
    BackHandler(enabled = true) {
        if (!isClosedByBackdrop) {
            onEventSent(UiEvent.Refresh)
        }
    }

    // Every item of the sheet is drawn by DistributionComponent with the same window size,
    // breakpoint, screen state and viewport info.
    ComponentLayouts.renderSheet(
        uiModel = uiModel,
        window = screenState.windowSize,
        viewportInfo = componentState,
        onEventSent = onEventSent,
        breakpoint = screenState.breakpoint,
        onClose = {
            isClosedByBackdrop = true
        },
        renderItem = { item, modifier ->
            DistributionComponent(
                item,
                screenState.windowSize,
                screenState.breakpoint,
                screenState,
                componentState,
                onEventSent,
                modifier,
            )
        },
        modifier = modifier
            .pointerInteropFilter {
                // Any pointer event marks the overlay as interacted; returning false leaves the
                // event unconsumed so children still receive it.
                isInteracted = true
                false
            }
            .onGloballyPositioned {
                // Fires once the sheet has been placed, which is what lets Started be sent.
                isInteractive = true
            }
    )

    // Keyed on Unit, so Started is sent once after the first layout and not again while the
    // composable stays in composition.
    if (isInteractive) {
        LaunchedEffect(Unit) {
            onEventSent(UiEvent.Started)
        }
    }

    // Likewise Dismissed is sent once, on the first pointer event of any kind.
    if (isInteracted) {
        LaunchedEffect(Unit) {
            onEventSent(UiEvent.Dismissed)
        }
    }
}

/**
 * On API 33 and later this uses the typed lookup. Earlier versions use the deprecated untyped
 * lookup plus a cast, where a stored value of another type throws ClassCastException. A null
 * bundle or a missing key gives null.
 */
@Suppress("DEPRECATION")
inline fun <reified T : Any> Bundle?.getParcelableCompat(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this?.getParcelable(key, T::class.java)
    } else {
        this?.getParcelable<Parcelable>(key) as T?
    }
}

internal class OverlayActivity : ComponentActivity() {

    companion object {
        /**
         * The extra keys set here must match the keys onCreate reads back.
         */
        fun startActivity(
            activity: Activity,
            partnerDataInfo: PartnerDataInfo,
            pluginId: String,
            executeId: String,
        ) {
            activity.startActivity(
                Intent(activity, OverlayActivity::class.java)
                    .putExtra("PARTNER_ID", partnerDataInfo)
                    .putExtra("PLUGIN_ID", pluginId)
                    .putExtra("EXECUTE_ID", executeId),
            )
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Same API split as getParcelableCompat, written out inline; a missing extras bundle gives
        // null.
        val partnerDataInfo = intent.extras?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("PARTNER_ID", PartnerDataInfo::class.java)
            } else {
                it.getParcelable<PartnerDataInfo>("PARTNER_ID")
            }
        }
        // Missing string extras fall back to empty strings rather than failing.
        val pluginId = intent.getStringExtra("PLUGIN_ID") ?: ""
        val executeId = intent.getStringExtra("EXECUTE_ID") ?: ""

        // Leaving before setContent means nothing is composed and no SDK component or view model
        // is created.
        if (!Rokt.roktImplementation.isExecuteSuccess(executeId) || partnerDataInfo == null) {
            finish()
            return
        }

        setContent {
            // The SDK component is created once and bound to a temporary execute lifecycle
            val globalProvider = Rokt.roktImplementation.appProvider
            // Plain remember survives recomposition but not activity recreation, where a new
            // component and lifecycle are requested again; a null timeStampedViewName is passed as
            // an empty name.
            val sdkComponent = remember {
                DaggerRoktSdkComponent.factory().create(
                    globalProvider,
                    partnerDataInfo,
                    pluginId,
                    executeId,
                    globalProvider.applicationStateRepository.getTempExecuteLifecycle(
                        partnerDataInfo.timeStampedViewName.orEmpty(),
                    ),
                )
            }

            SetContent(sdkComponent.viewModelFactory) {
                // viewModel() needs a store owner, so without one nothing is drawn.
                if (LocalViewModelStoreOwner.current != null) {
                    val factory = currentViewModelFactory()
                    val viewModel = viewModel<RoktViewModel>(
                        factory = viewModelFactory {
                            // Delegates creation to the factory from currentViewModelFactory,
                            // passing a SavedStateHandle built from the creation extras.
                            initializer { factory.create(RoktViewModel::class.java, createSavedStateHandle()) }
                        },
                    )

                    val context = LocalContext.current
                    // Custom tab results come back as CustomTabClosed; launcher errors are
                    // forwarded as events unchanged.
                    val internalLauncher = rememberInternalLauncher(
                        successListener = { viewModel.setEvent(UiEvent.CustomTabClosed(it)) },
                        errorListener = { viewModel.setEvent(it) },
                    )
                    val isDarkTheme = partnerDataInfo.partnerAppConfigMode?.colorMode.isDarkTheme()

                    // Keyed on the theme flag, so the saved layout is requested on first
                    // composition and again whenever the dark-theme value changes.
                    LaunchedEffect(isDarkTheme) {
                        viewModel.setEvent(UiEvent.LoadSavedLayout(isDarkTheme))
                    }

                    // Effects are collected for as long as this composition stays alive; leaving
                    // composition cancels the collection.
                    LaunchedEffect(viewModel.effect) {
                        viewModel.effect.collect { event ->
                            when (event) {
                                is RoktSdkContract.Effect.OpenUrlExternal -> {
                                    // Both callbacks carry the effect's moveToNextOffer flag, the
                                    // failure one by copying it into the reported error event.
                                    openExternalUrl(
                                        context,
                                        event.url,
                                        { viewModel.setEvent(UiEvent.UrlOpenedSuccessfully(event.moveToNextOffer)) },
                                        { viewModel.setEvent(it.copy(moveToNextOffer = event.moveToNextOffer)) },
                                    )
                                }

                                is RoktSdkContract.Effect.OpenUrlInternal -> try {
                                    // Launching can throw ActivityNotFoundException when nothing
                                    // can handle the URL; that is reported as UrlError instead of
                                    // propagating.
                                    internalLauncher.launch(
                                        InternalUrl(event.url, event.moveToNextOffer),
                                    )
                                } catch (e: ActivityNotFoundException) {
                                    viewModel.setEvent(UiEvent.UrlError(e, event.moveToNextOffer))
                                }

                                // Closing the placement finishes the activity; any other effect
                                // type is ignored.
                                RoktSdkContract.Effect.ClosePlacement -> finish()

                                else -> Unit
                            }
                        }
                    }

                    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
                    val navController = rememberNavController()
                    // A local copy is needed because a delegated property cannot be smart-cast in
                    // the check below.
                    val widgetViewState = viewState
                    // Only a success state holding an OverlayUiModel draws anything; any other
                    // state or model leaves the screen empty and sends neither Stopped nor Retry.
                    if (widgetViewState is BaseViewState.Success &&
                        widgetViewState.state.uiModel is OverlayUiModel
                    ) {
                        // The same app provider is exposed under three locals; the font store cast
                        // requires the view model's store to be a FontFamilyStoreImpl, otherwise
                        // it throws.
                        CompositionLocalProvider(
                            localAppProvider provides Rokt.roktImplementation.appProvider,
                            LocalCoreProvider provides Rokt.roktImplementation.appProvider,
                            PluginHolder.commonProviderLocal provides Rokt.roktImplementation.appProvider,
                            localSdkProvider provides sdkComponent,
                            PluginHolder.pluginIdLocal provides pluginId,
                            FontFamilyStoreHolder.fontFamilyStoreLocal provides
                                (viewModel.fontFamilyStore as FontFamilyStoreImpl),
                            LocalImageLoader provides Rokt.roktImplementation.imageLoader,
                        ) {
                            // Sent once each time this success branch enters composition.
                            LaunchedEffect(Unit) {
                                viewModel.setEvent(UiEvent.Stopped)
                            }
                            // Keyed on the model's hash code, so a new model whose hash equals the
                            // previous one keeps the earlier instance.
                            val uiModel = remember(widgetViewState.state.uiModel.hashCode()) {
                                widgetViewState.state.uiModel as OverlayUiModel
                            }
                            OverlayScreen(
                                uiModel = uiModel,
                                componentState = widgetViewState.state.componentState,
                                onEventSent = { viewModel.setEvent(it) },
                                navController = navController,
                                modifier = Modifier.semantics {
                                    isTraversalGroup = false
                                }.animateContentSize(),
                            )
                        }
                        // Placed outside the provider block, this also fires once per entry into
                        // the success branch, sending Retry alongside Stopped.
                        LaunchedEffect(Unit) {
                            viewModel.setEvent(UiEvent.Retry)
                        }
                    }
                }
            }
        }
    }
}
