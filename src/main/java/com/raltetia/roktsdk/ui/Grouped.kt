/*
 * Renders a paged group of offers in a styled Box whose content is a NavHost with one
 * marketing/{offerId} route drawn by RepeatedRenderer. The page shown follows
 * componentState.firstIndex. A keyed effect rounds that index down to a page start, and
 * onNextOffer replaces the current route with it and reports NextOfferLoaded. After the first run,
 * a change to firstIndex only sets Hide. With fade transitions configured, the alpha animation
 * fades out, navigates in its finished listener and fades back in.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.dialog.NavHost
import app.dialog.composable
import com.raltetia.core.compose.RepeatedRenderer
import com.raltetia.roktsdk.di.localSdkProvider
import feature.ComponentFeature
import offer.event.UiEvent
import ui.model.AnimationType
import ui.model.GroupedUiModel
import ui.model.ViewportInfo
import ui.model.resolveViewableCount
import ui.style.buildModifier
import ui.style.rememberTransitionState
import ui.style.resolveStyle

@Composable
fun Grouped(
    uiModel: GroupedUiModel,
    windowSize: Long,
    breakpointIndex: Int,
    sdkState: RoktSdkState,
    componentState: ViewportInfo,
    onEventSent: (event: UiEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val provider = localSdkProvider.current
    val features = provider.features
    val partnerAppConfigMode = provider.partnerInfo.partnerAppConfigMode
    // Throws IllegalStateException during composition when the feature map has no
    // ComponentFeature, or holds another type there, since the as? cast then yields null.
    val featureOne: ComponentFeature = checkNotNull(features[ComponentFeature::class.java] as? ComponentFeature) {
        "Unable to find '${ComponentFeature::class.java}' feature."
    }

    // Clamps the breakpoint to the style entries. With three properties, breakpoint 5 gives 2 and
    // breakpoint 1 stays 1. Null or empty properties give 0 for any non-negative breakpoint.
    val styleIndex = if (breakpointIndex <= uiModel.properties.orEmpty().lastIndex) {
        breakpointIndex
    } else if (!uiModel.properties.isNullOrEmpty()) {
        uiModel.properties.lastIndex
    } else {
        0
    }

    // Holds the page start currently routed to. It starts at 0, so a first firstIndex inside the
    // first page causes no navigation.
    val currentOfferShown = remember { mutableStateOf(0) }
    val animationState = remember { mutableStateOf(AnimationState.Show) }

    val firstCompose = remember { mutableStateOf(true) }

    // Restarts each time firstIndex changes. The first run navigates straight to the right page
    // without animation. Later runs only request a fade-out, and navigation waits for the fade's
    // finished listener.
    LaunchedEffect(componentState.firstIndex) {
        if (!firstCompose.value) {
            animationState.value = AnimationState.Hide
        } else {
            val itemsPerPage = resolveViewableCount(breakpointIndex, uiModel.viewableItems)
            // Rounds down to a page start: firstIndex 5 with 2 items per page gives 5 - 1 = 4. An
            // items-per-page value of 0 would make the remainder throw ArithmeticException.
            val nextOfferIndexRoundedDown = componentState.firstIndex - componentState.firstIndex % itemsPerPage
            val currentOffer = currentOfferShown.value
            if (nextOfferIndexRoundedDown != currentOffer) onNextOffer(
                breakpointIndex,
                uiModel,
                componentState,
                sdkState,
                featureOne,
                onEventSent,
                currentOfferShown,
            )
            firstCompose.value = false
        }
    }

    // The alpha layer applies only when both the enter and exit animations are FadeInOutWithTween;
    // otherwise modifierAlpha is the plain Modifier.
    val modifierAlpha = when {
        uiModel.transitionUiModel.enterAnimationType == AnimationType.FadeInOutWithTween &&
            uiModel.transitionUiModel.exitAnimationType == AnimationType.FadeInOutWithTween -> {
            val alpha by animateFloatAsState(
                targetValue = if (animationState.value == AnimationState.Hide) 0f else 1f,
                animationSpec = tween(
                    durationMillis = uiModel.transitionUiModel.duration,
                    easing = LinearEasing,
                ),
                label = "",
                finishedListener = {
                    // Once faded out, switch to the next offer and fade back in
                    if (animationState.value == AnimationState.Hide) {
                        onNextOffer(
                            breakpointIndex,
                            uiModel,
                            componentState,
                            sdkState,
                            featureOne,
                            onEventSent,
                            currentOfferShown,
                        )
                        // Setting Show retargets the animation to 1, so the new page fades in. The
                        // listener fires again when that ends but does nothing, because the state
                        // is no longer Hide.
                        animationState.value = AnimationState.Show
                    }
                },
            )
            Modifier.graphicsLayer(alpha = alpha)
        }
        else -> Modifier
    }

    val transitionState = rememberTransitionState(
        styles = uiModel.transitionProperty,
        predicates = uiModel.transitionPredicates,
        width = windowSize,
        componentState = componentState,
        currentViewportIndex = breakpointIndex,
    ).value

    val defaultStyle = uiModel.groupedProperties?.getOrNull(styleIndex)?.defaultValue
    val resolvedStyles = resolveStyle(
        transitionState = transitionState,
        defaultStyle = defaultStyle,
        styles = uiModel.transitionProperty,
        offerCount = componentState.hasMore,
        transitionDuration = uiModel.transitionDuration,
    )
    val baseModifier = resolvedStyles.buildModifier(componentState.hasMore)
    // The caller's modifier comes first in the chain, ahead of the resolved style modifiers.
    val modifiers = modifier.then(baseModifier)

    // Indexes contentAlignments directly, so it needs an entry at styleIndex or this throws
    // IndexOutOfBoundsException.
    Box(
        modifier = modifiers,
        contentAlignment = uiModel.contentAlignments[styleIndex].alignment,
    ) {
        // With no ViewModelStoreOwner present, the Box stays empty and no offer is rendered.
        if (LocalViewModelStoreOwner.current != null) {
            NavHost(
                navController = sdkState.navController,
                modifier = modifierAlpha,
            ) {
                val navController = sdkState.navController
                val itemsPerPage = resolveViewableCount(breakpointIndex, uiModel.viewableItems)
                val onFeatureDone: (Boolean) -> Unit = { needHeight ->
                    if (needHeight) onEventSent(UiEvent.BackPressed)
                }
                // A response button event is forwarded as a copy whose moveToNextOffer is true
                // only when one item is shown per page. Every other event passes through
                // unchanged.
                val onEvent: (UiEvent) -> Unit = { event ->
                    if (event is UiEvent.ResponseButtonSelected) {
                        val itemCount = resolveViewableCount(breakpointIndex, uiModel.viewableItems)
                        event.copy(
                            moveToNextOffer = itemCount == 1,
                        ).apply { onEventSent.invoke(this) }
                    } else {
                        onEventSent.invoke(event)
                    }
                }
                // onNextOffer fills offerId with the page start index.
                composable(
                    route = "marketing/{offerId}",
                    arguments = featureOne.navArguments,
                    deepLinks = emptyList(),
                ) {
                    RepeatedRenderer(
                        resolvedItemsPerPage = itemsPerPage,
                        feature = featureOne,
                        navController = navController,
                        features = features,
                        partnerAppConfigMode = partnerAppConfigMode,
                        onFeatureDone = onFeatureDone,
                        onEvent = onEvent,
                    )
                }
            }
        }
    }

    // Keyed on Unit, so FirstOfferLoaded is sent once when Grouped enters the composition,
    // carrying the items-per-page count for that breakpoint.
    LaunchedEffect(Unit) {
        val itemsPerPage = resolveViewableCount(breakpointIndex, uiModel.viewableItems)
        onEventSent(UiEvent.FirstOfferLoaded(itemsPerPage))
    }
}

/**
 * Recomputes the page start from the current firstIndex, replaces the top destination with its
 * route, reports it and stores it in currentOfferShown.
 */
private fun onNextOffer(
    breakpointIndex: Int,
    uiModel: GroupedUiModel,
    componentState: ViewportInfo,
    sdkState: RoktSdkState,
    featureOne: ComponentFeature,
    onEventSent: (UiEvent) -> Unit,
    currentOfferShown: MutableState<Int>,
) {
    val itemsPerPage = resolveViewableCount(breakpointIndex, uiModel.viewableItems)
    // First offer of the page that contains the first visible item
    val nextOfferIndexRoundedDown = componentState.firstIndex - componentState.firstIndex % itemsPerPage

    // Popping before navigate makes each page replace the previous entry instead of stacking on
    // top of it.
    sdkState.navController.popBackStack()
    sdkState.navController.navigate("marketing/$nextOfferIndexRoundedDown")
    onEventSent(UiEvent.NextOfferLoaded(nextOfferIndexRoundedDown, itemsPerPage))
    currentOfferShown.value = nextOfferIndexRoundedDown
}
