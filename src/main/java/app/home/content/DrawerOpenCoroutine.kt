/*
 * Runs the click callback first, then suspends while moving the drawer to the opposite of its
 * settled current value.
 */
package app.home.content

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue

internal suspend fun DrawerOpenCoroutine(
    drawerState: DrawerState,
    onContentClick: () -> Unit
) {
    onContentClick()
    if (drawerState.currentValue == DrawerValue.Closed) {
        drawerState.open()
    } else {
        drawerState.close()
    }
}
