/*
 * Builds the nearby-results screen from a NearbyResults state as an optional settings confirmation
 * dialog drawn over a padded, brand-colored lazy list. While results load, the list shows only the
 * caller-supplied loading entries. Otherwise it shows recently booked listings through the shared
 * row helper, then the search results through the caller's callback. Dialog choices and
 * recent-booking clicks are reported to the view model before the caller's navigation or click
 * callback runs.
 */
package app.nearby.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.card.ConfirmDialog
import app.checkout.ui.Colors
import app.listings.NearbyListing
import driveup.search.viewmodel.SearchDriveUpViewModel
import driveup.search.viewmodel.SearchDriveUpViewModel.UiState

/**
 * Content for nearby listings, with the settings dialog shown on top when requested.
 */
@Composable
@Suppress("FunctionName", "CyclomaticComplexMethod", "LongMethod", "TooManyFunctions")
internal fun NearbyListingContent(
    state: UiState.NearbyResults,
    viewModel: SearchDriveUpViewModel,
    onNavigateToSettings: () -> Unit,
    onRecentlyBookedClicked: (NearbyListing) -> Unit,
    showLoading: (LazyListScope) -> Unit,
    showNearbyListingItems: (LazyListScope, List<NearbyListing>) -> Unit
) {
    if (state.showSettingsDialog) {
        // Both buttons tell the view model the dialog was dismissed, and confirm then also calls
        // onNavigateToSettings, in that order.
        SettingsDialog(
            onConfirm = {
                viewModel.onSettingsDialogDismissed()
                onNavigateToSettings()
            },
            onDismiss = { viewModel.onSettingsDialogDismissed() }
        )
    }
    val padding = dimensionResource(id = 2131166162)
    LazyColumn(
        modifier =
            Modifier
                .fillMaxSize()
                .background(Colors.brandPrimary),
        contentPadding = PaddingValues(padding)
    ) {
        // The recently booked rows are hidden during loading too, so only the loading entries
        // appear.
        if (state.isLoadingResults) {
            showLoading(this)
        } else {
            // The view model is told of the selection before the caller's click callback runs.
            listingItems(
                listings = state.recentlyBooked,
                onClick = { listing ->
                    viewModel.onRecentlyBookedSelected(listing)
                    onRecentlyBookedClicked(listing)
                }
            )
            // Search results follow the recently booked rows in the same list, so they scroll
            // together.
            showNearbyListingItems(this, state.searchResults)
        }
    }
}

/**
 * Confirmation dialog offering to open the settings.
 */
@Composable
@Suppress("FunctionName", "CyclomaticComplexMethod", "LongMethod", "TooManyFunctions")
internal fun SettingsDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // The wrapper lambdas forward unchanged to the callbacks passed in.
    ConfirmDialog(
        title = stringResource(id = 2132084479),
        text = stringResource(id = 2132084477),
        confirmButtonText = stringResource(id = 2132084478),
        dismissButtonText = stringResource(id = 2132083059),
        onConfirm = { onConfirm() },
        onDismiss = { onDismiss() }
    )
}
