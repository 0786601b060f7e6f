package app.home.content

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import app.home.model.NavigationItem
import kotlinx.coroutines.CoroutineScope

/**
 * The drawer sheet: one row per navigation item, the selected one highlighted. A tap selects the
 * row, closes the drawer and reports the row's position (HomeScreenContentLambda holds the body).
 */
@Composable
internal fun HomeDrawerContent(
    drawerItems: List<NavigationItem>,
    navigationState: MutableIntState,
    scope: CoroutineScope,
    drawerState: DrawerState,
    onDrawerItemClick: (Int) -> Unit,
) {
    HomeScreenContentLambda(drawerItems, navigationState, scope, drawerState, onDrawerItemClick)()
}
