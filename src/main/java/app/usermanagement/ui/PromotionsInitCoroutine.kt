/*
 * Shows a progress dialog while waiting for the first promotions value, then dismisses it. Sets
 * the promotions navigation graph on the host fragment. When there are no promotions, it redirects
 * to the empty-promotions screen.
 */
package app.usermanagement.ui

import com.soldevex.jp.R

import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import com.soldevex.feature.usermanagement.ui.activity.PromotionsActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Initializes the [promotionsFragment] with the correct navigation based on whether there are
 * any promotions.
 */
suspend fun PromotionsInitCoroutine(
    promotionsFragment: NavHostFragment,
    promotionsActivity: PromotionsActivity
) {
    val navController = promotionsFragment.navController
    val promotionsGraph = navController.navInflater.inflate(R.navigation.nav_promotions)

    with(promotionsActivity) {
        dialogHandler.showProgressDialog()

        // first() suspends until the flow emits once. If getOrNull() gives null, it counts as
        // empty below.
        val promotions = accountViewModel.promotions
            .map { it.getOrNull() }
            .first()

        dialogHandler.dismissDialogs()

        // The graph must be set before navigate(), because the action id is looked up in the
        // current graph.
        navController.graph = promotionsGraph

        when {
            // With promotions, the graph's start destination stays shown. popUpTo inclusive
            // removes promotionsFragment, so Back does not return to it.
            promotions.isNullOrEmpty() -> navController.navigate(
                R.id.action_promotionsFragment_to_emptyPromotionsFragment,
                null,
                navOptions {
                    popUpTo(R.id.promotionsFragment) {
                        inclusive = true
                    }
                }
            )
        }
    }
}
