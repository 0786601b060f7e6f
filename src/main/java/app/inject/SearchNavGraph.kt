/*
 * Registers four screens on a navigation graph, namely monthly, monthly reservation, place search
 * and drive-up listings, each under the route that routeOf gives for its route object. The class
 * is itself a function of NavGraphBuilder, so a host applies it inside its builder block, and the
 * callbacks held from the constructor are handed to each screen's content. Only the monthly screen
 * moves inside this graph, pushing the monthly reservation route through the held navController;
 * every other exit leaves through a callback.
 */
package app.inject

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.navigation.DriveUpListingsContent
import app.navigation.DriveUpListingsRoute
import app.navigation.MonthlyContent
import app.navigation.MonthlyReservationContent
import app.navigation.MonthlyReservationRoute
import app.navigation.MonthlyRoute
import app.navigation.SearchContent
import app.navigation.SearchRoute
import app.navigation.routeOf
import com.google.android.gms.maps.model.LatLng
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing

class SearchNavGraph(private val onNavigationBack: () -> Unit, private val onNavigateToSrp: (JpDateMonthly?) -> Unit, private val isDriveUpEnabled: Boolean, private val onNavigateToDriveUpFlow: () -> Unit, private val onRequestTurnOnLocation: () -> Unit, private val onNavigateToLocationSettings: () -> Unit, private val onPerformSearch: (LatLng, String?) -> Unit, private val listings: List<JpListing>, private val onDriveUpSearch: () -> Unit, private val onListingSelected: (Searchable) -> Unit, private val navController: NavHostController) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        // The two empty lists are the route's arguments and deep links, so none of these routes
        // take parameters.
        builder.composable(routeOf(MonthlyRoute), emptyList(), emptyList(), content = MonthlyContent(onNavigationBack = onNavigationBack, onNavigateToReservation = { navController.navigate(routeOf(MonthlyReservationRoute)) }))
        builder.composable(routeOf(MonthlyReservationRoute), emptyList(), emptyList(), content = MonthlyReservationContent(onBack = onNavigationBack, onNavigateToSrp = onNavigateToSrp))
        builder.composable(routeOf(SearchRoute), emptyList(), emptyList(), content = SearchContent(isDriveUpEnabled = isDriveUpEnabled, onNavigationBack = onNavigationBack, onNavigateToDriveUpFlow = onNavigateToDriveUpFlow, onRequestTurnOnLocation = onRequestTurnOnLocation, onNavigateToLocationSettings = onNavigateToLocationSettings, onPerformSearch = onPerformSearch))
        // Drive-up listings use the listings held from the constructor, and onNavigationBack
        // serves as their navigation click.
        builder.composable(routeOf(DriveUpListingsRoute), emptyList(), emptyList(), content = DriveUpListingsContent(listings = listings, onDriveUpSearch = onDriveUpSearch, onNavigationClick = onNavigationBack, onListingSelected = onListingSelected))
    }
}
