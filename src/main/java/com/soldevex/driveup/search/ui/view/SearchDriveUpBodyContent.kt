package com.soldevex.driveup.search.ui.view

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.nearby.ui.LocationPermissionScreen

/**
 * Takes the activity itself so each callback can reach its injected members.
 */
@Composable
fun SearchDriveUpBodyContent(
    activity: SearchDriveUpActivity,
    composeOwner: SoftwareKeyboardController?,
    innerPadding: PaddingValues,
) {
    // Callbacks are passed by position. Several share a shape, so swapping two still compiles
    // while sending events to the wrong handler.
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
