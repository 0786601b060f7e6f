/*
 * Suspends until the given DrawerState finishes closing.
 */
package app.home.content

import androidx.compose.material3.DrawerState

class HomeScreenSuspendAction(private val stateHolder: DrawerState) {
    suspend operator fun invoke() { stateHolder.close() }
}
