package app.home.content

import androidx.compose.material3.Badge
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.res.stringResource
import app.home.model.NavigationItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The drawer sheet: one row per navigation item, the selected one highlighted. A tap selects the
 * row, closes the drawer and reports the row's position.
 */
@Composable
internal fun HomeDrawerContent(
    drawerItems: List<NavigationItem>,
    navigationState: MutableIntState,
    scope: CoroutineScope,
    drawerState: DrawerState,
    onDrawerItemClick: (Int) -> Unit,
) {
    ModalDrawerSheet {
        drawerItems.forEachIndexed { index, item ->
            NavigationDrawerItem(
                label = { Text(stringResource(item.type.titleRes)) },
                selected = index == navigationState.intValue,
                onClick = {
                    navigationState.intValue = index
                    scope.launch { drawerState.close() }
                    onDrawerItemClick(index)
                },
                badge = item.badgeCount?.let { count -> { Badge { Text(count.toString()) } } },
            )
        }
    }
}
