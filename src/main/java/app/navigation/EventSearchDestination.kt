/*
 * Shows the event search screen, passing the close and selection callbacks straight through and
 * sending the screen's errors to an ErrorDialogController read from a composition local.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import events.ui.EventNavigationParams
import events.ui.EventSearchScreen
import app.ui6.ErrorDialogController
import telmero.firstCache as LocalPlaceFindCache

class EventSearchDestination(
    private val onClose: () -> Unit,
    private val onSelected: (EventNavigationParams) -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The cast throws ClassCastException if the provided value is not an
        // ErrorDialogController.
        val placesDataSource = LocalPlaceFindCache.current as ErrorDialogController
        // Keyed on the controller, so the same lambda is kept across recompositions and rebuilt
        // only when the controller changes.
        val showErrorDialog = remember(placesDataSource) {
            { error: Throwable -> placesDataSource.handleError(null, error) }
        }
        EventSearchScreen(
            Modifier,
            onNavigateToSrp = onSelected,
            onBack = onClose,
            onError = showErrorDialog,
        )
    }
}
