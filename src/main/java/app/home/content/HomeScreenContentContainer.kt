/*
 * Owns the home screen's state and hands it down through the drawer, scaffold and body
 * composables. The scroll states, drawer state, drawer selection index and open flag are
 * remembered here so they survive recomposition. The selection index also survives configuration
 * changes through rememberSaveable. An effect keyed on both scroll states and the open flag
 * restarts its coroutine whenever the flag flips. Overscroll effects are switched off for
 * everything below.
 */
package app.home.content

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import app.home.model.NavigationItem

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HomeScreenContentContainer(
    drawerItems: List<NavigationItem>,
    userInitials: String,
    isOpen: Boolean,
    onDriveUpClicked: () -> Unit,
    onReservationClicked: () -> Unit,
    onMenuIconClicked: () -> Unit,
    onProfileIconClicked: () -> Unit,
    onDrawerItemClicked: (Int) -> Unit,
    content: @Composable ColumnScope.(State<ScrollState>) -> Unit
) {
    // This is the internal open flag and it starts true. It is separate from the isOpen parameter,
    // which only reaches the header as its enabled flag.
    val openState = remember { mutableStateOf(true) }
    val outerScrollState = rememberScrollState()
    val innerScrollState = rememberScrollState()
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    val navigationState = rememberSaveable { mutableIntStateOf(0) }
    val scope = rememberCoroutineScope()
    // This value is handed to the coroutine below. animateFloatAsState eases any change to it into
    // offsetFraction instead of applying it at once.
    val collapseTarget = remember { mutableFloatStateOf(0f) }
    val offsetFraction = animateFloatAsState(collapseTarget.floatValue, label = "collapseFraction")
    // In this composable, both flags are used only by the coroutine.
    val isCollapsed = remember { mutableStateOf(false) }
    val isAtTop = remember { mutableStateOf(true) }

    // Updates the header collapse target from the active scroll state
    LaunchedEffect(outerScrollState, innerScrollState, openState.value) {
        // The helper's result is invoked right away. When a key changes, LaunchedEffect cancels
        // this run before starting the next one.
        HomeScreenContentContainerCoroutine(innerScrollState, outerScrollState, openState, isAtTop, isCollapsed, collapseTarget)()
    }

    // Providing null disables overscroll visuals for the drawer and all the screen content beneath
    // it.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        ModalDrawerContent(
            drawerState = drawerState,
            drawerItems = drawerItems,
            navigationState = navigationState,
            scope = scope,
            onDrawerItemClick = onDrawerItemClicked,
            userInitials = userInitials,
            onMenuIconClick = onMenuIconClicked,
            onProfileIconClick = onProfileIconClicked,
            outerScrollState = outerScrollState,
            isOpen = openState,
            enabled = isOpen,
            onDriveUpClick = onDriveUpClicked,
            onReservationClick = onReservationClicked,
            innerScrollState = innerScrollState,
            offsetFraction = offsetFraction,
            content = content
        )
    }
}
