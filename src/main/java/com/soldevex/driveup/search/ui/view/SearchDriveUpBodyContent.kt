/*
 * Builds the search body: reads the UI state from the Hilt view model, derives a loading flag, and
 * wires LocationPermissionScreen's callbacks to the activity's injected collaborators. User
 * actions leave the screen through these lambdas and go to the navigator, viewModel, eventHandler,
 * tracker or dialogHandler, or finish the activity.
 */
package com.soldevex.driveup.search.ui.view

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import app.callbacks.SwitchLambda
import driveup.search.viewmodel.SearchDriveUpViewModel
import driveup.search.viewmodel.SearchDriveUpViewModel.UiState
import androidx.compose.ui.Modifier
import app.nearby.ui.LocationPermissionScreen

@Composable
fun SearchDriveUpBodyContent(
    activity: SearchDriveUpActivity,
    composeOwner: SoftwareKeyboardController?,
    innerPadding: PaddingValues,
) {
    val state = hiltViewModel<SearchDriveUpViewModel>().getUiState()
    // A progress dialog, the keyboard put away, while a picked listing loads.
    val isLoadingListing = (state as? UiState.Initial)?.isLoadingListing ?: (state as? UiState.SearchResults)?.isLoadingListing ?: false
    // Keyed on the flag, so the effect restarts each time it flips; states other than Initial and
    // SearchResults give false.
    LaunchedEffect(isLoadingListing) { SwitchLambda(4, activity, composeOwner)(isLoadingListing) }
    // Callbacks are passed by position, so their order must match LocationPermissionScreen's
    // parameter order. Swapping two lambdas of the same shape, such as the two query handlers,
    // still compiles but routes the wrong action. Dismiss and error reporting both go to the same
    // dialog controller.
    LocationPermissionScreen(
        Modifier.padding(innerPadding),
        { activity.finish() },
        { activity.navigator.navigateToSearchParking() },
        { place, name, isCurrentLocation ->
            activity.viewModel.navigateToCheckout(activity, place, name, isCurrentLocation)
        },
        { granted -> activity.eventHandler.onPermissionResult(granted) },
        { query -> activity.tracker.trackSearch(query) },
        { query -> activity.eventHandler.search(query, composeOwner) },
        { activity.dialogHandler.dismiss() },
        { listing, countryCode, canCheckout -> activity.onListingCheckout(listing, countryCode, canCheckout) },
        { error -> activity.dialogHandler.handleError(null, error) },
    )
}
