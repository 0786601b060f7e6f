package app.inject

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.google.android.gms.maps.model.LatLng
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import java.io.Serializable

@Composable
fun ReservationNavHost(modifier: Modifier, startDestination: Serializable, isDriveUpEnabled: Boolean, onNavigationBack: () -> Unit, onNavigateToDriveUpFlow: () -> Unit, onRequestTurnOnLocation: () -> Unit, onNavigateToLocationSettings: () -> Unit, onPerformSearch: (LatLng, String?) -> Unit, usListings: List<JpListing>, onDriveUpSearch: () -> Unit, onListingSelected: (Searchable) -> Unit, onNavigateToSrp: (JpDateMonthly?) -> Unit) {
    // Remembered so the back stack survives recomposition. It is passed into SearchNavGraph so
    // monthly screens can navigate inside this host.
    val navController = rememberNavController()
    // startDestination must be one of the routes SearchNavGraph registers, or NavHost cannot build
    // the graph.
    NavHost(startDestination = startDestination, modifier = modifier, navController = navController, builder = SearchNavGraph(onNavigationBack, onNavigateToSrp, isDriveUpEnabled, onNavigateToDriveUpFlow, onRequestTurnOnLocation, onNavigateToLocationSettings, onPerformSearch, usListings, onDriveUpSearch, onListingSelected, navController))
}
