/*
 * Destination content that renders ListingsPanel with a listing list and three callbacks fixed at
 * construction, ignoring the animation scope and the back-stack entry.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.listing2.Listing
import app.listing2.ListingsPanel

/**
 * The list is a fixed private val, so showing different listings needs a new instance.
 */
class ListingsDestination(
    private val items: List<Listing>,
    private val onPrimary: () -> Unit,
    private val onSecondary: () -> Unit,
    private val onItemClick: (Listing) -> Unit,
) : @Composable
AnimatedContentScope.(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        ListingsPanel(
            items = items,
            onPrimary = onPrimary,
            onSecondary = onSecondary,
            onItemClick = onItemClick,
        )
    }
}
