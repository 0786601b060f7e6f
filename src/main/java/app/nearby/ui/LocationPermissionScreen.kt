package app.nearby.ui

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.LocalParking
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.hilt.navigation.compose.hiltViewModel
import app.booking.ActionDispatcher
import app.callbacks.CallbackRouter
import app.checkout.DelegatingFunction1
import app.listings.NearbyListing
import com.soldevex.R
import app.places.LocationType
import com.soldevex.domain.place.PlaceItem
import driveup.search.viewmodel.SearchDriveUpViewModel

/**
 * The drive-up search screen: a query field, the current location (asked for through the system
 * permission prompt) and a way out to the parking search. Each query change is reported, and the
 * keyboard's search action searches for it. Each change also goes to the drive-up search view
 * model (DelegatingFunction1 kind 4), whose search results are listed under the field (or a message when none match); a picked row
 * goes to its checkout. Leaving the screen dismisses its dialogs.
 */
@Composable
fun LocationPermissionScreen(
    modifier: Modifier,
    onClose: () -> Unit,
    onSearchParking: () -> Unit,
    onPlaceSelected: (PlaceItem, String, Boolean) -> Unit,
    onPermissionResult: (Boolean) -> Unit,
    onQueryChanged: (String) -> Unit,
    onSearch: (String) -> Unit,
    onDismissDialogs: () -> Unit,
    onListingCheckout: (NearbyListing, String, Boolean) -> Unit,
    onError: (Throwable) -> Unit,
    viewModel: SearchDriveUpViewModel = hiltViewModel(),
) {
    var query by rememberSaveable { mutableStateOf("") }
    // Location counts as granted if either fine or coarse permission was allowed; once granted,
    // the current location is picked.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        val granted = results.values.any { it }
        onPermissionResult(granted)
        if (granted) {
            onPlaceSelected(PlaceItem(type = LocationType.CURRENT_LOCATION), query, true)
        }
    }
    DisposableEffect(Unit) {
        onDispose { onDismissDialogs() }
    }
    // The view model's one-shot events: a picked row's checkout, or an error.
    LaunchedEffect(viewModel) {
        for (event in viewModel.events) {
            when (event) {
                is SearchDriveUpViewModel.ViewEvent.NavigateToListingCheckout ->
                    onListingCheckout(event.weldeLixItem, event.countryCode, event.driveUpOnly)
                is SearchDriveUpViewModel.ViewEvent.ShowError -> onError(event.error)
                else -> Unit
            }
        }
    }
    Column(modifier = modifier) {
        Row {
            IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = null) }
            IconButton(onClick = onSearchParking) { Icon(Icons.Filled.LocalParking, contentDescription = null) }
            IconButton(onClick = {
                permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            }) { Icon(Icons.Filled.MyLocation, contentDescription = null) }
        }
        OutlinedTextField(
            value = query,
            onValueChange = {
                query = it
                onQueryChanged(it)
                DelegatingFunction1(4, viewModel).invoke(it)
            },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearch(query) }),
        )
        val state = viewModel.getUiState()
        // The start list: the spaces near the device (booking.ActionDispatcher kind 1).
        if (state is SearchDriveUpViewModel.UiState.Initial) {
            LazyColumn { ActionDispatcher(1, viewModel)(this, state.nearbyLocations) }
        }
        if (state is SearchDriveUpViewModel.UiState.SearchResults) {
            // A picked row goes to the view model (CallbackRouter kind 8), which opens its checkout.
            state.searchResults.forEach { listing ->
                Text(listing.title, Modifier.clickable { CallbackRouter(8, viewModel)(listing) })
            }
            if (state.showNoResultsMessage) Text(stringResource(R.string.driveup_search_no_results))
        }
    }
}

/** The start list's rows: each space's title; a tap goes to [onClick] (UnaryCallbackDispatcher kind 8 opens its checkout). */
fun ItemList(scope: LazyListScope, listings: List<NearbyListing>, onClick: (NearbyListing) -> Any?) {
    scope.items(listings) { listing -> Text(listing.title, Modifier.clickable { onClick(listing) }) }
}
