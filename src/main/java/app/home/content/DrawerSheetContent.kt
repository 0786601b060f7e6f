/*
 * Renders the top bar; a drawer-icon tap launches the drawer toggle in the caller's scope, and a
 * profile-icon tap goes to onDismiss.
 */
package app.home.content

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import app.header.MainTopBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun DrawerSheetContent(
    label: String,
    scope: CoroutineScope,
    drawerState: DrawerState,
    onItemClick: () -> Unit,
    onDismiss: () -> Unit
) {
    MainTopBar(
        profileName = label,
        onDrawerIconClick = { scope.launch { DrawerOpenCoroutine(drawerState, onItemClick) } },
        onProfileIconClick = onDismiss
    )
}
