/*
 * Composable body that shows a loaded placement and reports its lifecycle and layout problems to
 * the view model. It reads the success data, calls firstPlacementLoad once, and, when enabled,
 * checks the host view's bounds after a one-second wait. The placement is wrapped in a modifier
 * that records taps and layout. These flags sit in remembered state, so setting them recomposes
 * and starts one-time Started or Dismissed effects.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktSdkContract
import com.raltetia.roktsdk.ui.views.isEffectivelyVisible
import com.raltetia.roktsdk.ui.views.isLayoutMisSized
import com.raltetia.roktsdk.ui.views.isViewCutOff
import kotlinx.coroutines.delay
import offer.event.BaseViewState
import offer.event.BoundingBoxType
import offer.event.UiEvent
import androidx.navigation.NavController

@Composable
@Suppress("FunctionName", "LongMethod")
private fun RoktScreen7Lambda4(
    modifier: Modifier,
    navController: NavController,
    viewState: State<BaseViewState<RoktSdkContract.SdkViewState>>,
    viewModel: RoktViewModel,
    closePlacement: MutableState<Boolean>
) {
    // The cast requires a Success state; any other view state throws ClassCastException here.
    val state = (viewState.value as BaseViewState.Success<RoktSdkContract.SdkViewState>).data
    // Keyed on the hash code, so a new model instance with an equal hash keeps the old remembered
    // one.
    val model = remember(state.uiModel.hashCode()) { state.uiModel }
    // Set by the pointer and layout callbacks below; remembered so the values survive
    // recomposition.
    val isInteracted = remember { mutableStateOf(false) }
    val isInteractive = remember { mutableStateOf(false) }

    // The Unit key runs this once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.firstPlacementLoad()
    }

    val view = LocalView.current
    // The config flag is read on each composition, but the effect inside starts only once.
    if (Rokt.roktImplementation.appProvider.roktSdkConfig.isEnabled("mobile-sdk-use-bounding-box")) {
        LaunchedEffect(Unit) {
            // Waits one second so layout has settled before the view is inspected; each failed
            // check sends its own warning, so up to three can go out.
            delay(1000)
            if (view.isViewCutOff) {
                viewModel.setEvent(
                    UiEvent.BoundingBoxWarning(
                        type = BoundingBoxType.LAYOUT_CUTOFF
                    )
                )
            }
            if (!view.isEffectivelyVisible) {
                viewModel.setEvent(
                    UiEvent.BoundingBoxWarning(
                        type = BoundingBoxType.LAYOUT_HIDDEN
                    )
                )
            }
            if (view.isLayoutMisSized) {
                viewModel.setEvent(
                    UiEvent.BoundingBoxWarning(
                        type = BoundingBoxType.LAYOUT_MISSIZED
                    )
                )
            }
        }
    }

    val placementModifier = Modifier
        .pointerInput(Unit) {
            // A tap caught here marks the placement as interacted with.
            interceptTap {
                isInteracted.value = true
            }
        }
        .semantics {
            this.disabled()
        }
        .onGloballyPositioned {
            // Runs on every layout pass, but the flag only ever becomes true, so it acts as a
            // laid-out-once marker.
            isInteractive.value = true
        }
        .then(modifier)

    // Events raised inside the placement are passed straight to the view model.
    RoktPlacement(
        model = model,
        componentState = state.componentState,
        closePlacement = closePlacement.value,
        navController = navController,
        modifier = placementModifier,
        setEvent = { event -> viewModel.setEvent(event) }
    )

    // Started is sent once after the first layout, because the Unit key stops later recompositions
    // from restarting the effect.
    if (isInteractive.value) {
        LaunchedEffect(Unit) {
            viewModel.setEvent(UiEvent.Started)
        }
    }

    // After a tap, Dismissed is sent once through the same Unit-keyed effect pattern.
    if (isInteracted.value) {
        LaunchedEffect(Unit) {
            viewModel.setEvent(UiEvent.Dismissed)
        }
    }
}
