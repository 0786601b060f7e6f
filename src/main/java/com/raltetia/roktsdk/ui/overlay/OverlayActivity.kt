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
import util.findActivity

@Composable
internal fun OverlayScreen(
    uiModel: OverlayUiModel,
    componentState: ViewportInfo,
    onEventSent: (UiEvent) -> Unit,
    navController: NavHostController,
    modifier: Modifier = Modifier
) {
    // These flags live in remember, so they survive recomposition but reset if the screen leaves
    // composition.
    var isInteracted by remember { mutableStateOf(false) }
    var isInteractive by remember { mutableStateOf(false) }
    var isClosedByBackdrop by remember { mutableStateOf(false) }

    val screenState = rememberRoktSdkState(
        windowSize = windowWidth(LocalContext.current.findActivity()),
        breakpoint = currentBreakpointIndex(
            LocalContext.current.findActivity(),
            componentState.breakpoints.values.toList()
        ),
        navController = navController
    )

    // Back is always intercepted, so it never pops the activity directly; after a backdrop close,
    // back does nothing.
    BackHandler(enabled = true) {
        if (!isClosedByBackdrop) {
            onEventSent(UiEvent.Refresh)
        }
    }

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
                // Any touch marks interaction; returning false leaves the event unconsumed so
                // children still receive it.
                isInteracted = true
                false
            }
            .onGloballyPositioned {
                // The first layout pass marks the sheet as shown.
                isInteractive = true
            }
    )

    if (isInteractive) {
        // Keyed on Unit, so Started is sent once while the flag stays true, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            onEventSent(UiEvent.Started)
        }
    }

    if (isInteracted) {
        // Dismissed is likewise sent once, on the first touch.
        LaunchedEffect(Unit) {
            onEventSent(UiEvent.Dismissed)
        }
    }
}

@Suppress("DEPRECATION")
inline fun <reified T : Any> Bundle?.getParcelableCompat(key: String): T? {
    // On API 33+ a value of the wrong type yields null; below, the cast throws instead. A null
    // bundle gives null.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this?.getParcelable(key, T::class.java)
    } else {
        this?.getParcelable<Parcelable>(key) as T?
    }
}
