package app.home.content

import app.compose.lambdas.DrawerStateHolder

/**
 * Wraps closing the drawer so that a non-suspending callback can launch it.
 */
class HomeScreenSuspendAction(private val stateHolder: DrawerStateHolder) {
    suspend operator fun invoke() { stateHolder.close() }
}
