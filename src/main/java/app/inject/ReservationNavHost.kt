package app.inject

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.google.android.gms.maps.model.LatLng
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import java.io.Serializable
import app.navigation.routeOf
import app.navigation.LocalMonthlyPlace
import app.navigation.LocalMonthlyTimes
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.navigation.EventSearchDestination
import app.navigation.EventSearchRoute
import androidx.navigation.compose.composable
import events.ui.EventNavigationParams
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material.icons.filled.HelpOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.platform.LocalContext
import app.settings.SettingsNavigator
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.searchparking.data.model.SearchTimes
import maps.MapMarker
import org.joda.time.DateTime

@Composable
fun ReservationNavHost(modifier: Modifier, startDestination: Serializable, isDriveUpEnabled: Boolean, onNavigationBack: () -> Unit, onNavigateToDriveUpFlow: () -> Unit, onRequestTurnOnLocation: () -> Unit, onNavigateToLocationSettings: () -> Unit, onPerformSearch: (LatLng, String?) -> Unit, usListings: List<JpListing>, onDriveUpSearch: () -> Unit, onListingSelected: (Searchable) -> Unit, onNavigateToSrp: (JpDateMonthly?) -> Unit, onEventSelected: (EventNavigationParams) -> Unit = {}) {
    // Remembered so the back stack survives recomposition. It is passed into SearchNavGraph so
    // monthly screens can navigate inside this host.
    val navController = rememberNavController()
    // startDestination must be one of the routes SearchNavGraph registers, or NavHost cannot build
    // the graph.
    NavHost(startDestination = routeOf(startDestination), modifier = modifier, navController = navController, builder = {
        SearchNavGraph(onNavigationBack, onNavigateToSrp, isDriveUpEnabled, onNavigateToDriveUpFlow, onRequestTurnOnLocation, onNavigateToLocationSettings, onPerformSearch, usListings, onDriveUpSearch, onListingSelected, navController)(this)
        // Event search: a picked event goes on to parking for its place and times.
        composable(routeOf(EventSearchRoute)) { entry -> EventSearchDestination(onNavigationBack, onEventSelected)(this, entry) }
    })
}

/**
 * The reservation screen's host, in the form ReservationActivity calls: the place search sheet, the
 * monthly screens and the drive-up list of the graph above, with their results turned into the
 * activity's callbacks. A searched place or a picked listing goes to onReservationResult with
 * monthly times when the screen was opened for monthly parking, else with the next hours; the
 * monthly screens pass their own start date and option, with the place picked on them (held here
 * for them as LocalMonthlyPlace, their times as LocalMonthlyTimes). The map (navigateToMap) stands for the drive-up flow and its search. The location prompt asks through onPermissionRequestClick, and a
 * refused permission is left to the settings link.
 */
@Composable
@JvmName("ReservationNavHostWithSubmit")
fun ReservationNavHost(modifier: Modifier, startDestination: Serializable, isMonthly: Boolean, onCloseClick: () -> Unit, onBackClick: () -> Unit, navigateToMap: () -> Unit, onPaymentsClick: () -> Unit, onReservationResult: (PlaceItem, SearchTimes) -> Unit, markers: List<MapMarker>, onHelpClick: () -> Unit, onPermissionRequestClick: ((Boolean) -> Unit) -> Unit, onSubmitReservationClick: (Intent) -> Unit) {
    val context = LocalContext.current
    val searchTimes: () -> SearchTimes = {
        if (isMonthly) SearchTimes.Monthly() else DateTime.now().let { SearchTimes.HourlyDaily(it, it.plusHours(DEFAULT_SEARCH_HOURS)) }
    }
    val monthlyPlace = remember { mutableStateOf(PlaceItem()) }
    val monthlyTimes = remember { mutableStateOf(SearchTimes.Monthly()) }
    Column(modifier = modifier) {
        Row {
            IconButton(onClick = onCloseClick) { Icon(Icons.Filled.Close, contentDescription = null) }
            Spacer(Modifier.weight(1f))
            IconButton(onClick = onPaymentsClick) { Icon(Icons.Filled.CreditCard, contentDescription = null) }
            IconButton(onClick = onHelpClick) { Icon(Icons.Filled.HelpOutline, contentDescription = null) }
        }
        CompositionLocalProvider(LocalMonthlyPlace provides monthlyPlace, LocalMonthlyTimes provides monthlyTimes) { ReservationNavHost(
            modifier = Modifier.weight(1f),
            startDestination = startDestination,
            isDriveUpEnabled = !isMonthly,
            onNavigationBack = onBackClick,
            onNavigateToDriveUpFlow = navigateToMap,
            onRequestTurnOnLocation = { onPermissionRequestClick { } },
            onNavigateToLocationSettings = { SettingsNavigator.openAppSettings(context) },
            onPerformSearch = { latLng, name -> onReservationResult(PlaceItem(latLng = latLng, description = name), searchTimes()) },
            usListings = emptyList(),
            onDriveUpSearch = navigateToMap,
            onListingSelected = { searchable ->
                when (searchable) {
                    is Searchable.Listing -> onReservationResult(PlaceItem(latLng = searchable.listing.location, description = searchable.listing.title), searchTimes())
                }
            },
            onNavigateToSrp = { monthly ->
                onReservationResult(monthlyPlace.value, monthly?.let { SearchTimes.Monthly(it.start, it.option) } ?: SearchTimes.Monthly())
            },
            onEventSelected = { event ->
                onReservationResult(PlaceItem(type = app.places.LocationType.MAP_LOCATION, latLng = LatLng(event.latitude, event.longitude), description = event.eventListItem.venueName), SearchTimes.HourlyDaily(event.startTime, event.endTime))
            },
        ) }
    }
}

/** Length of an hourly search started from the reservation screen. */
private const val DEFAULT_SEARCH_HOURS = 2
