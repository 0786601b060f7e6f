package app.navigation

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.inject.JpDateMonthly
import app.click.SearchRequestParams
import app.inject.Searchable
import app.listing2.MonthlySearchFields
import app.listing2.PlaceSearchSheet
import com.google.android.gms.maps.model.LatLng
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.feature.searchparking.ui.activity.adapter.SearchPlaceAndPickTimeContract
import kotlinx.serialization.Serializable

/** Content of one destination of the reservation graph (the string-route composable's content). */
typealias RouteContent = @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

/** Monthly reservation: reached from the monthly search; continues to the search results. */
@Serializable
object MonthlyReservationRoute : java.io.Serializable

/**
 * The string route of a route object: its class name, as the type-safe form names a route with no
 * arguments.
 */
fun routeOf(route: Any): String = route::class.java.name

/**
 * The place the driver picks on the monthly screens; the reservation host provides it and sends it
 * with the monthly times to the search results.
 */
val LocalMonthlyPlace = compositionLocalOf<MutableState<PlaceItem>> { mutableStateOf(PlaceItem()) }

/** The monthly start date and option, held by the reservation host so that both monthly screens show the same. */
val LocalMonthlyTimes = compositionLocalOf<MutableState<SearchTimes.Monthly>> { mutableStateOf(SearchTimes.Monthly()) }

/** The monthly location field: the app's place picker, whose picked place becomes [place]. */
@Composable
private fun monthlyPlacePicker(place: MutableState<PlaceItem>): () -> Unit {
    val picker = rememberLauncherForActivityResult(SearchPlaceAndPickTimeContract()) { result -> result?.let { place.value = it.placeItem } }
    return { picker.launch(SearchRequestParams(locationOnly = true)) }
}

/** Monthly search: location and start date; the location is picked, the permit type goes on to the monthly reservation. */
fun MonthlyContent(onNavigationBack: () -> Unit, onNavigateToReservation: () -> Unit): RouteContent = {
    BackHandler(onBack = onNavigationBack)
    var searchTimes by LocalMonthlyTimes.current
    val place = LocalMonthlyPlace.current
    MonthlySearchFields(
        modifier = Modifier,
        locationName = place.value.description.orEmpty(),
        searchTimes = searchTimes,
        onLocationClicked = monthlyPlacePicker(place),
        onMonthlyAvailabilityClicked = onNavigateToReservation,
        onStartDateChanged = { searchTimes = searchTimes.copy(start = it) },
    )
}

/**
 * Monthly reservation: the chosen start date and option go to the search results, with the place
 * picked in the location field.
 */
fun MonthlyReservationContent(onBack: () -> Unit, onNavigateToSrp: (JpDateMonthly?) -> Unit): RouteContent = {
    BackHandler(onBack = onBack)
    var searchTimes by LocalMonthlyTimes.current
    val place = LocalMonthlyPlace.current
    MonthlySearchFields(
        modifier = Modifier,
        locationName = place.value.description.orEmpty(),
        searchTimes = searchTimes,
        onLocationClicked = monthlyPlacePicker(place),
        onMonthlyAvailabilityClicked = { onNavigateToSrp(JpDateMonthly(searchTimes.start, searchTimes.option)) },
        onStartDateChanged = { searchTimes = searchTimes.copy(start = it) },
    )
}

/**
 * Reservation search: the place search sheet, shown for as long as this destination is. A place
 * with no position starts no search. The drive-up row only acts when drive-up is enabled.
 */
fun SearchContent(
    isDriveUpEnabled: Boolean,
    onNavigationBack: () -> Unit,
    onNavigateToDriveUpFlow: () -> Unit,
    onRequestTurnOnLocation: () -> Unit,
    onNavigateToLocationSettings: () -> Unit,
    onPerformSearch: (LatLng, String?) -> Unit,
): RouteContent = {
    PlaceSearchSheet(
        visible = true,
        onDismissRequest = onNavigationBack,
        onPlaceSelected = { place -> place.latLng?.let { onPerformSearch(it, place.description) } },
        onNavigateToDriveUpFlow = { if (isDriveUpEnabled) onNavigateToDriveUpFlow() },
        onRequestTurnOnLocation = onRequestTurnOnLocation,
        onNavigateToLocationSettings = onNavigateToLocationSettings,
    )
}

/** Drive-up listings near the user: back, a search action, and one row per listing. */
fun DriveUpListingsContent(
    listings: List<JpListing>,
    onDriveUpSearch: () -> Unit,
    onNavigationClick: () -> Unit,
    onListingSelected: (Searchable) -> Unit,
): RouteContent = {
    BackHandler(onBack = onNavigationClick)
    Column {
        Row {
            IconButton(onClick = onNavigationClick) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
            IconButton(onClick = onDriveUpSearch) { Icon(Icons.Filled.Search, contentDescription = null) }
        }
        LazyColumn {
            items(listings, key = { it.id }) { listing ->
                Text(
                    text = listing.title,
                    modifier = Modifier.fillMaxWidth().clickable { onListingSelected(Searchable.Listing(listing)) }.padding(16.dp),
                )
            }
        }
    }
}
