/*
 * Shows a placement inside a Compose modal bottom sheet, hosted in its own activity. The companion
 * `startActivity` packs partner data, plugin id and execute id into the intent. `onCreate` reads
 * them back and closes the activity unless the execute succeeded and partner data is present.
 * Otherwise it builds a Dagger component and a `RoktViewModel` and provides composition locals. It
 * then reacts to view-model effects for closing and for opening URLs. While the view state is
 * `PaidState`, `ScreenContent` draws the sheet, and when the sheet settles at Hidden it sends
 * `Dismissed` and finishes. `BottomSheetPlacement` renders the components and reports the
 * `Started`, `Stopped` and `Interacted` lifecycle events back through the same event callback.
 */
package com.raltetia.roktsdk.ui.bottomsheet

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.raltetia.core.compose.InternalUrl
import com.raltetia.core.compose.currentBreakpointIndex
import com.raltetia.core.compose.isDarkTheme
import com.raltetia.core.compose.rememberInternalLauncher
import com.raltetia.core.compose.windowWidth
import com.raltetia.core.uimodel.BottomSheetUiModel
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.utilities.FontFamilyStoreImpl
import com.raltetia.core.utilities.findActivity
import com.raltetia.core.utilities.openUrl
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktSdkContract
import com.raltetia.roktsdk.di.DaggerRoktSdkComponent
import com.raltetia.roktsdk.di.LocalSdkProvider
import com.raltetia.roktsdk.di.application.LocalAppProvider
import com.raltetia.roktsdk.ui.DistributionComponent
import com.raltetia.roktsdk.ui.RoktViewModel
import com.raltetia.roktsdk.ui.rememberRoktSdkState
import contract.CheckoutState
import offer.event.UiEvent
import distribution.DistributionBox
import imageloader.ImageLoaderHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.di3.FontFamilyStoreHolder
import app.di3.PluginHolder
import app.di3.SetContent
import dependencies.daggerViewModel
import app.ui.component.ComponentListRenderer

/**
 * The activity keeps no fields of its own: every piece of UI state lives in the composition or in
 * the view model, so state survives only as long as the view model and composition do.
 */
@Suppress("LongParameterList")
class BottomSheetActivity : ComponentActivity() {
    /**
     * The extras keys read here must match the ones written by the companion `startActivity`, or
     * the guard below closes the activity at once.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null when the intent carries no extras or no partner data under the key; on Android 13
        // and above the typed `getParcelable` overload is used, older versions fall back to the
        // deprecated untyped one.
        val partnerDataInfo: PartnerDataInfo? = intent.extras?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(
                    "PARTNER_ID",
                    PartnerDataInfo::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                getParcelable("PARTNER_ID")
            }
        }
        // Missing string extras become empty strings rather than null, so the component factory
        // and `isExecuteSuccess` always receive a non-null id.
        val pluginId: String = intent.getStringExtra("PLUGIN_ID") ?: ""
        val executeId: String = intent.getStringExtra("EXECUTE_ID") ?: ""

        // Both conditions are required: without a successful execute or partner data no content is
        // set and the activity finishes immediately.
        if (Rokt.roktImplementation.isExecuteSuccess(executeId) && partnerDataInfo != null) {
            setContent {
                val sdkProvider = Rokt.roktImplementation.appProvider
                // `remember` builds the component once per composition of this content, so
                // recompositions reuse the same graph and view-model factory; a recreated activity
                // runs `onCreate` again and builds a new one.
                val sdkComponent = remember {
                    DaggerRoktSdkComponent.factory()
                        .create(
                            sdkProvider,
                            partnerDataInfo,
                            pluginId,
                            executeId,
                            sdkProvider.applicationStateRepository
                                .getTempExecuteLifecycle(partnerDataInfo.timeStampedViewName ?: ""),
                        )
                }
                SetContent(sdkComponent.viewModelFactory) {
                    // Content is only composed when a view-model store owner is available, since
                    // `daggerViewModel` needs one; without it the screen stays empty.
                    if (LocalViewModelStoreOwner.current != null) {
                        val viewModel = daggerViewModel<RoktViewModel>()

                        // Results of the in-app browser flow back into the view model: a normal
                        // close becomes `CustomTabClosed`, a failure is forwarded as its own
                        // event.
                        val customTabLauncher = rememberInternalLauncher(
                            onFinish = { viewModel.setEvent(UiEvent.CustomTabClosed(it)) },
                            onError = { viewModel.setEvent(it) },
                        )

                        val context = LocalContext.current
                        val isDarkMode = isDarkTheme(partnerDataInfo.partnerAppConfigMode?.colorMode)

                        // Keyed on the resolved theme, so the saved layout is requested again
                        // whenever dark mode flips, for example when the system theme changes
                        // while the sheet is open.
                        LaunchedEffect(isDarkMode) {
                            viewModel.setEvent(UiEvent.LoadSavedLayout(isDarkMode))
                        }

                        // Setup all local providers once - they will be inherited by all composables in BottomSheet
                        CompositionLocalProvider(
                            LocalAppProvider provides Rokt.roktImplementation.appProvider,
                            DistributionBox.local provides Rokt.roktImplementation.appProvider,
                            PluginHolder.local provides Rokt.roktImplementation.appProvider,
                            LocalSdkProvider provides sdkComponent,
                            PluginHolder.pluginIdLocal provides pluginId,
                            FontFamilyStoreHolder.fontFamilyStoreLocal provides
                                viewModel.fontFamilyStore as FontFamilyStoreImpl,
                            ImageLoaderHolder.local provides Rokt.roktImplementation.imageLoader,
                        ) {
                            val viewState by viewModel.viewState.collectAsStateWithLifecycle()
                            val navController = rememberNavController()

                            // Collects effects for as long as this composition is alive; the
                            // collection is cancelled when the composition leaves, so effects
                            // emitted after that are not handled here.
                            LaunchedEffect(viewModel.effect) {
                                viewModel.effect.onEach { effect ->
                                    when (effect) {
                                        // Finishes directly, without animating the sheet away
                                        // first.
                                        RoktSdkContract.Effect.ClosePlacement -> {
                                            finish()
                                        }

                                        is RoktSdkContract.Effect.OpenUrlExternal -> {
                                            // On success the view model gets a `Refresh` carrying
                                            // the effect's `moveToNextOffer`; on failure the error
                                            // event is copied with that same flag so both outcomes
                                            // advance offers consistently.
                                            context.openUrl(
                                                effect.url,
                                                {
                                                    viewModel.setEvent(
                                                        UiEvent.Refresh(effect.moveToNextOffer),
                                                    )
                                                },
                                                { urlError ->
                                                    viewModel.setEvent(
                                                        urlError.copy(moveToNextOffer = effect.moveToNextOffer),
                                                    )
                                                },
                                            )
                                        }

                                        is RoktSdkContract.Effect.OpenUrlInternal -> {
                                            // When no activity can handle the internal URL, the
                                            // exception is turned into a `UrlError` event so the
                                            // view model handles it like an external-URL failure.
                                            try {
                                                customTabLauncher.launch(
                                                    InternalUrl(effect.url, effect.moveToNextOffer),
                                                    null,
                                                )
                                            } catch (exception: ActivityNotFoundException) {
                                                // no activity available to open the internal url
                                                viewModel.setEvent(
                                                    UiEvent.UrlError(
                                                        exception,
                                                        effect.moveToNextOffer,
                                                    ),
                                                )
                                            }
                                        }

                                        else -> Unit
                                    }
                                }.collect()
                            }

                            // Copied into a local so the `when` can smart-cast it; a delegated
                            // property cannot be smart-cast.
                            when (val currentViewState = viewState) {
                                is CheckoutState.PaidState -> {
                                    ScreenContent(
                                        currentViewState.value,
                                        viewModel,
                                        navController,
                                    )
                                    // Runs once each time the `PaidState` branch enters
                                    // composition, not on every recomposition inside it.
                                    LaunchedEffect(Unit) {
                                        viewModel.setEvent(UiEvent.Retry)
                                    }
                                }

                                else -> {}
                            }
                        }
                    }
                }
            }
        } else {
            finish()
        }
    }

    /**
     * Starts a hide animation instead of finishing outright; finishing happens later when
     * `ScreenContent` sees the Hidden state. `setResult` and `setIntent` run before `hide()`, so
     * they are in place by the time `finish` is called. The only shown caller passes neither a
     * result nor an intent, so only the hide happens.
     */
    private fun onFinish(
        coroutineScope: CoroutineScope,
        modalBottomSheetState: ModalBottomSheetState,
        withResults: Boolean = false,
        result: Intent? = null,
    ) {
        coroutineScope.launch {
            if (withResults) {
                setResult(RESULT_OK)
            }
            result?.let {
                setIntent(it)
            }
            modalBottomSheetState.hide()
        }
    }

    @OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class)
    @Composable
    internal fun ScreenContent(
        viewState: RoktSdkContract.SdkViewState,
        viewModel: RoktViewModel,
        navController: NavHostController,
    ) {
        // Re-read only when the model's hash code changes; the safe cast yields null for any other
        // model type, and the check below then draws nothing.
        val bottomSheetUiModel = remember(viewState.uiModel.hashCode()) { viewState.uiModel } as? BottomSheetUiModel
        if (viewState.uiModel is BottomSheetUiModel && bottomSheetUiModel != null) {
            // `confirmValueChange` answers every requested state change with this flag. When it is
            // false, a drag or a backdrop tap cannot move the sheet away from Expanded.
            val allowBackdropToClose = (viewState.uiModel as BottomSheetUiModel).allowBackdropToClose

            val coroutineScope = rememberCoroutineScope()
            // Starts Expanded so the sheet is visible on its first frame without an opening
            // animation.
            val modalBottomSheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Expanded,
                confirmValueChange = { allowBackdropToClose },
            )
            // Starts true and is only ever set to true by `initializeModalLayout`, so reaching
            // Hidden with this flag set is treated as a dismissal.
            val isSheetOpened = remember { mutableStateOf(true) }
            ModalBottomSheetLayout(
                sheetContent = {
                    BottomSheetPlacement(
                        bottomSheetUiModel,
                        viewState.componentState,
                        navController,
                        Modifier.animateContentSize(),
                    ) { viewModel.setEvent(it) }
                    Spacer(Modifier.fillMaxSize())
                },
                modifier = Modifier.semantics(mergeDescendants = false) { testTagsAsResourceId = false },
                sheetState = modalBottomSheetState,
                sheetBackgroundColor = Color.Transparent,
                scrimColor = (viewState.uiModel as BottomSheetUiModel).backDropBackgroundColor,
            ) {
                // Nothing is drawn behind the sheet
            }
            // Back press hides the sheet with animation; the Hidden state observed below then
            // sends `Dismissed` and finishes the activity.
            BackHandler {
                onFinish(coroutineScope, modalBottomSheetState)
            }
            // Re-launched each time the settled sheet value changes; only Hidden triggers
            // handling, the other values are just logged.
            LaunchedEffect(modalBottomSheetState.currentValue) {
                if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
                    handleBottomSheetAtHiddenState(isSheetOpened, modalBottomSheetState) { viewModel.setEvent(it) }
                } else {
                    Log.i(TAG, "Bottom sheet ${modalBottomSheetState.currentValue} state")
                }
            }
        }
    }

    /**
     * Decides what a Hidden sheet means. With the flag true it reports `Dismissed` and then
     * finishes; with it false it re-opens the sheet instead.
     */
    @OptIn(ExperimentalMaterialApi::class)
    suspend fun handleBottomSheetAtHiddenState(
        isSheetOpened: MutableState<Boolean>,
        modalBottomSheetState: ModalBottomSheetState,
        onEventSent: (UiEvent) -> Unit,
    ) {
        if (!isSheetOpened.value) {
            initializeModalLayout(isSheetOpened, modalBottomSheetState)
        } else {
            onEventSent.invoke(UiEvent.Dismissed)
            finish()
        }
    }

    /**
     * Sets the flag before `show()` so that the next time the sheet reaches Hidden it counts as a
     * dismissal; `show()` suspends until the sheet is shown.
     */
    @OptIn(ExperimentalMaterialApi::class)
    private suspend fun initializeModalLayout(
        isSheetOpened: MutableState<Boolean>,
        modalBottomSheetState: ModalBottomSheetState,
    ) {
        isSheetOpened.value = true
        modalBottomSheetState.show()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun BottomSheetPlacement(
        uiModel: BottomSheetUiModel,
        componentState: ComponentState,
        navController: NavHostController,
        modifier: Modifier = Modifier,
        onEventSent: (event: UiEvent) -> Unit,
    ) {
        val context = LocalContext.current
        // Window width and a breakpoint index chosen against the list of creative copy values
        // decide which layout variant the renderer uses.
        val state = rememberRoktSdkState(
            context.findActivity().windowWidth(),
            context.findActivity().currentBreakpointIndex(
                componentState.creativeCopy.values
                    .toList(),
            ),
            navController = navController,
        )

        // `Started` is sent once, when the placement first enters composition.
        LaunchedEffect(Unit) {
            onEventSent(UiEvent.Started)
        }

        // `isInteracted` flips on the first pointer event over the content, while `isInteractive`
        // flips on the first layout pass; each stays true afterwards.
        var isInteracted by remember { mutableStateOf(false) }
        var isInteractive by remember { mutableStateOf(false) }
        BackHandler(enabled = true) {
            onEventSent(UiEvent.Dismissed)
        }
        // Returning false leaves every touch unconsumed, so the components underneath still
        // receive it while the interaction is noted.
        val onTouchEvent = modifier.pointerInteropFilter {
            isInteracted = true
            false
        }
        val contentModifier =
            onTouchEvent.onGloballyPositioned {
                // The check avoids writing state on every layout pass, which would otherwise
                // trigger needless recompositions.
                if (!isInteractive) { isInteractive = true }
            }
        ComponentListRenderer.renderComponentItem(
            uiModel,
            state.windowSize,
            state.breakpoint,
            componentState,
            onEventSent,
            { item, childModifier ->
                DistributionComponent(
                    item,
                    state.windowSize,
                    state.breakpoint,
                    state,
                    componentState,
                    onEventSent,
                    childModifier,
                )
            },
            contentModifier,
        )

        // Once the content has been positioned, `Stopped` is sent exactly once because the flag
        // never goes back to false.
        if (isInteractive) {
            LaunchedEffect(Unit) {
                onEventSent(UiEvent.Stopped)
            }
        }

        // `Interacted` is sent once on the first touch; later touches set the flag again to true
        // and start no new effect.
        if (isInteracted) {
            LaunchedEffect(Unit) {
                onEventSent(UiEvent.Interacted)
            }
        }
    }

    companion object {
        private const val TAG = "BottomSheetActivity"

        /**
         * Starts the sheet from another activity. The extras use the same three keys `onCreate`
         * reads, and `PartnerDataInfo` travels as a Parcelable.
         */
        fun startActivity(
            activity: Activity,
            partnerDataInfo: PartnerDataInfo,
            pluginId: String,
            executeId: String,
        ) {
            activity.startActivity(
                Intent(activity, BottomSheetActivity::class.java)
                    .putExtra("PARTNER_ID", partnerDataInfo)
                    .putExtra("PLUGIN_ID", pluginId)
                    .putExtra("EXECUTE_ID", executeId),
            )
        }
    }
}
