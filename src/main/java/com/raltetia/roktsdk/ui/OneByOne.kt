/*
 * Shows one offer at a time inside a navigation host and moves between offers when the viewport's
 * firstIndex changes. An effect keyed on firstIndex either navigates at once or sets
 * animationState to Hide. With the tweened fade, the animation's finished listener then calls
 * onNextOffer and fades back in. onNextOffer pops the back stack, navigates to
 * "marketing/<firstIndex>", reports NextOfferLoaded and stores the shown index in saveable state.
 * Response-button events from the renderer are rewritten to ask for the next offer.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.raltetia.core.compose.CreativeRenderer
import com.raltetia.roktsdk.di.LocalSdkProvider
import offer.event.UiEvent
import feature.ModifierPropertiesFeature
import ui.model.AnimationType
import ui.model.OneByOneUiModel
import ui.model.ViewportInfo
import styling.applyStyleState
import styling.layoutModifier
import styling.resolveStyle

/**
 * The first placeholder receives the one-based firstIndex and the second receives lastIndex
 * unchanged.
 */
private const val ACCESSIBILITY_READOUT_TEXT = "Offer %d of %d"

@Composable
fun OneByOne(
    uiModel: OneByOneUiModel,
    windowSize: Long,
    breakpointIndex: Int,
    sdkState: RoktSdkState,
    componentState: ViewportInfo,
    onEventSent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    val features = LocalSdkProvider.current.features
    val partnerAppConfigMode = LocalSdkProvider.current.partnerInfo.partnerAppConfigMode
    // The composable throws during composition unless a ModifierPropertiesFeature is registered in
    // the provider's features.
    val creativeFeature = features[ModifierPropertiesFeature::class.java] as? ModifierPropertiesFeature
        ?: throw IllegalStateException("Unable to find '${ModifierPropertiesFeature::class.java}' feature.")

    val offers = uiModel.oneByOneLayoutSupplier
    // Indexes up to size - 1 pass through and larger ones clamp to the last offer; for example, 3
    // offers with breakpointIndex 5 give 2, and null or empty offers give 0.
    val currentIndex = if (breakpointIndex <= ((offers?.size ?: 0) - 1)) breakpointIndex else (if (offers.isNullOrEmpty()) 0 else offers.size - 1)
    // Saveable, so the shown offer survives recreation, and the first effect run skips navigation
    // when firstIndex already matches it.
    val currentOfferShown = rememberSaveable { mutableStateOf(0) }
    val animationState = remember { mutableStateOf(AnimationState.Show) }
    // Plain remember, not saveable, so after recreation the first effect run is again treated as
    // the first.
    val firstCompose = remember { mutableStateOf(true) }
    val focusRequester = remember { FocusRequester() }

    // Later firstIndex changes start the fade-out, and the navigation waits for it to finish; without
    // the tweened fade they navigate at once.
    // The first run navigates at once, with no fade, if the saved offer differs from firstIndex.
    LaunchedEffect(componentState.firstIndex) {
        if (!firstCompose.value) {
            if (uiModel.actionableViewType.animationType == AnimationType.FadeInOutWithTween && uiModel.actionableViewType.exitAnimationType == AnimationType.FadeInOutWithTween) {
                animationState.value = AnimationState.Hide
            } else {
                onNextOffer(sdkState, creativeFeature, componentState, onEventSent, currentOfferShown)
            }
            // Focus returns to the Box that carries the "Offer n of m" readout after each later
            // index change.
            focusRequester.requestFocus()
        } else {
            if (componentState.firstIndex != currentOfferShown.value) {
                onNextOffer(
                    sdkState,
                    creativeFeature,
                    componentState,
                    onEventSent,
                    currentOfferShown
                )
            }
            // Cleared after the first run so that every later firstIndex change takes the animated
            // or direct path above.
            firstCompose.value = false
        }
    }

    // The Hide check matters because finishedListener also fires when the fade-in to 1.0 ends, and
    // that call must not navigate again. Setting Show afterwards starts the fade-in.
    val onNavigationFinished: () -> Unit = {
        if (animationState.value == AnimationState.Hide) {
            onNextOffer(sdkState, creativeFeature, componentState, onEventSent, currentOfferShown)
            animationState.value = AnimationState.Show
        }
    }

    // Fade out, move to the next offer once hidden, then fade back in
    var navHostModifier: Modifier = Modifier
    val viewType = uiModel.actionableViewType
    if (viewType.animationType == AnimationType.FadeInOutWithTween && viewType.exitAnimationType == AnimationType.FadeInOutWithTween) {
        // Alpha moves linearly over viewType.duration milliseconds; with 300, the content fades
        // out in 300 ms, navigates, then fades in over another 300 ms.
        val hideAlpha by animateFloatAsState(
            targetValue = when (animationState.value) {
                AnimationState.Hide -> 0.0f
                AnimationState.Show -> 1.0f
            },
            animationSpec = tween(durationMillis = viewType.duration, easing = LinearEasing),
            label = "",
            finishedListener = {
                onNavigationFinished()
            }
        )
        // Only the fade branch sets alpha; otherwise the NavHost gets a plain Modifier and changes
        // appear at once.
        navHostModifier = Modifier.graphicsLayer(alpha = hideAlpha)
    }

    val layoutStyleObject = resolveStyle(uiModel.layoutStyle, uiModel.conditionalLayoutStyle, windowSize, componentState, breakpointIndex)
    val layoutStyle = layoutStyleObject.value

    val statefulSupplier = uiModel.statefulLayoutViewStateSupplier
    // getOrNull gives null when the supplier is null or currentIndex is out of range, so
    // layoutModifier then receives a null base model.
    val styleUiModel = statefulSupplier?.getOrNull(currentIndex)
    val baseViewUiModel = styleUiModel?.defaultValue

    Box(
        modifier = modifier
            .then(
                applyStyleState(
                    layoutModifier(layoutStyle, baseViewUiModel, uiModel.layoutStyle, componentState.styleState, uiModel.styleIndex),
                    componentState.styleState,
                )
            )
            .semantics(false) {
                // For example, firstIndex 0 with lastIndex 3 reads "Offer 1 of 3".
                contentDescription = String.format(
                    ACCESSIBILITY_READOUT_TEXT,
                    componentState.firstIndex + 1,
                    componentState.lastIndex,
                )
            }
            .focusRequester(focusRequester)
            .focusable(),
        contentAlignment = uiModel.alignments.getOrNull(currentIndex)?.defaultValue ?: Alignment.TopStart,
    ) {
        // Without a ViewModelStoreOwner the NavHost is skipped and the Box stays empty.
        if (LocalViewModelStoreOwner.current != null) {
            // Every offer uses the same route pattern, and the offerId segment that onNextOffer
            // appends tells them apart.
            NavHost(sdkState.navController, "marketing/{offerId}", navHostModifier) {
                composable(
                    route = "marketing/{offerId}",
                    arguments = creativeFeature.arguments,
                    deepLinks = emptyList(),
                ) {
                    CreativeRenderer(
                        creativeFeature,
                        sdkState.navController,
                        features,
                        partnerAppConfigMode,
                        { featureDone ->
                            if (featureDone) {
                                // A true done signal from the renderer is forwarded as a back
                                // press, and false is ignored.
                                onEventSent(UiEvent.BackPressed)
                            }
                        }
                    ) { uiEvent ->
                        var event = uiEvent
                        if (event is UiEvent.ResponseButtonSelected) {
                            // Every response selection is marked to move to the next offer,
                            // whatever value the renderer set.
                            event = event.copy(moveToNextOffer = true)
                        }
                        onEventSent(event)
                    }
                }
            }
        }
    }

    // Keyed on Unit, so it runs once per entry into composition and always reports 1, whatever
    // currentIndex is.
    LaunchedEffect(Unit) {
        onEventSent(UiEvent.FirstOfferLoaded(1))
    }
}

private fun onNextOffer(
    sdkState: RoktSdkState,
    creativeFeature: ModifierPropertiesFeature,
    componentState: ViewportInfo,
    onEventSent: (UiEvent) -> Unit,
    currentOfferShown: MutableState<Int>
) {
    // Popping before navigating keeps a single offer destination on the back stack; for example,
    // firstIndex 2 leads to "marketing/2".
    sdkState.navController.popBackStack()
    sdkState.navController.navigate("marketing/" + componentState.firstIndex)
    val offerIndex = componentState.firstIndex
    onEventSent(UiEvent.NextOfferLoaded(offerIndex, 1))
    // Recording the index lets the first effect run after recreation compare against it.
    currentOfferShown.value = offerIndex
}
