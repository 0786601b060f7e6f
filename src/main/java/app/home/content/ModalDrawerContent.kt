/*
 * Wraps the scaffolded home screen in a modal navigation drawer that shares one DrawerState with
 * the top bar's toggle. The drawer panel receives the item list, the selection index state, the
 * coroutine scope and that drawer state. The remaining arguments flow unchanged to
 * HomeScreenScaffoldContent.
 */
package app.home.content

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.home.model.NavigationItem
import theme.AppColors
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun ModalDrawerContent(
    drawerState: DrawerState,
    drawerItems: List<NavigationItem>,
    navigationState: MutableIntState,
    scope: CoroutineScope,
    onDrawerItemClick: (Int) -> Unit,
    userInitials: String,
    onMenuIconClick: () -> Unit,
    onProfileIconClick: () -> Unit,
    outerScrollState: ScrollState,
    isOpen: MutableState<Boolean>,
    enabled: Boolean,
    onDriveUpClick: () -> Unit,
    onReservationClick: () -> Unit,
    innerScrollState: ScrollState,
    offsetFraction: State<Float>,
    content: @Composable ColumnScope.(State<ScrollState>) -> Unit
) {
    // Passing the same drawerState and scope lets the panel work with the drawer that the top bar
    // toggles.
    val modalDrawerContent = @Composable {
        HomeDrawerContent(
            drawerItems = drawerItems,
            navigationState = navigationState,
            scope = scope,
            drawerState = drawerState,
            onDrawerItemClick = onDrawerItemClick
        )
    }

    // The background and status-bar inset padding are applied to the whole drawer. As a result,
    // neither the panel nor the screen draws under the status bar.
    ModalNavigationDrawer(
        drawerContent = modalDrawerContent,
        modifier = Modifier
            .background(AppColors.drawerBackground, RectangleShape)
            .windowInsetsPadding(WindowInsets.statusBars),
        drawerState = drawerState,
        // Swiping only closes an open drawer
        gesturesEnabled = drawerState.isOpen
    ) {
        // Names change on the way down. userInitials becomes the top bar label, onMenuIconClick
        // runs before each drawer toggle, and onProfileIconClick becomes onDismiss.
        HomeScreenScaffoldContent(
            label = userInitials,
            scope = scope,
            drawerState = drawerState,
            onItemClick = onMenuIconClick,
            onDismiss = onProfileIconClick,
            outerScrollState = outerScrollState,
            isOpen = isOpen,
            enabled = enabled,
            onDriveUpClick = onDriveUpClick,
            onReservationClick = onReservationClick,
            innerScrollState = innerScrollState,
            offsetFraction = offsetFraction,
            content = content
        )
    }
}
