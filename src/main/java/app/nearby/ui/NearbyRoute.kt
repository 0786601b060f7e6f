package app.nearby.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.checkout.ui.Colors
import app.listings.NearbyListing
import app.nearby.loading.NearbySpacesLoadingView
import driveup.search.viewmodel.SearchDriveUpViewModel
import driveup.search.viewmodel.SearchDriveUpViewModel.UiState

/**
 * Renders either the loading view or the list of nearby results.
 */
@Composable
@Suppress("FunctionName", "CyclomaticComplexMethod", "LongMethod", "TooManyFunctions")
internal fun NearbyRoute(
    state: UiState.SearchResults,
    viewModel: SearchDriveUpViewModel,
    showLoading: (LazyListScope) -> Unit,
    showNearbyListingItems: (LazyListScope, List<NearbyListing>) -> Unit
) {
    // Show loading screen if nearby spaces haven't been loaded yet
    // This replaces the list entirely with the loading view
    if (state.isLoading) {
        // Retry goes to the settings flow rather than reloading results.
        NearbySpacesLoadingView(
            onRetry = { viewModel.onNavigateToSettings() }
        )
        // Returning here means isLoadingResults is only checked once isLoading is false.
        return
    }

    // Normal lists view content
    LazyColumn(
        modifier =
            Modifier
                .fillMaxSize()
                .background(Colors.brandPrimary),
        contentPadding = PaddingValues(dimensionResource(id = 2131166162))
    ) {
        // This second loading stage keeps the list frame and lets showLoading fill it. Unlike
        // NearbyListingContent, no recently booked rows are added.
        if (state.isLoadingResults) {
            showLoading(this)
        } else {
            showNearbyListingItems(this, state.searchResults)
        }
    }
}
