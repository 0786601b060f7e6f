package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import events.ui.EventNavigationParams
import events.ui.EventSearchScreen
import telmero.LocalPlaceFindCache

/**
 * Composable content for the event search screen; the scope and back-stack entry go unused.
 */
class EventSearchDestination(
    private val onClose: () -> Unit,
    private val onSelected: (EventNavigationParams) -> Unit,
) : @Composable
AnimatedContentScope.(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val placesDataSource = LocalPlaceFindCache.current
        // Keyed on the data source, so a new callback is made only when the provided cache
        // changes.
        val showErrorDialog = remember(placesDataSource) {
            placesDataSource::showErrorDialog
        }
        EventSearchScreen(
            null,
            onSelected = onSelected,
            onClose = onClose,
            showErrorDialog = showErrorDialog,
        )
    }
}
