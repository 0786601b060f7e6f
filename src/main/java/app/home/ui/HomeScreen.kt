/*
 * Lays out the home screen: it collects the view model's UI state with lifecycle awareness, then
 * draws an optional listing pop-up and a drive-up bottom sheet over the scrolling content
 * container. The two Bloomreach visibility flags start true and are remembered here, so the
 * section content keeps them across recompositions and can hide its own section. Drive-up handling
 * has two parts: a LaunchedEffect marks the sheet shown, and the sheet renders only while the
 * result is non-null, drive-up is enabled and the view model reports the sheet visible.
 */
package app.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.driveup.DriveUpSearchResult
import app.driveup.mapping.toDriveUpCardData
import app.driveup.ui.DriveUpCardBottomSheet
import app.home.content.HomeScreenContentContainer
import app.popup.ListingPopUpDialog
import home.viewmodel.HomeViewModel
import kotlinx.coroutines.launch

@Composable
fun HomeScreen(
    viewModel: HomeViewModel,
    driveUpSearchResult: DriveUpSearchResult?,
    onLoading: (Boolean) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val horizontalPadding = dimensionResource(2131166162)
    val bloomreachSecondaryVisible = remember { mutableStateOf(true) }
    val bloomreachPrimaryVisible = remember { mutableStateOf(true) }
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val header = uiState.value.homeScreenState

    // The key is constant, so onLoading(false) runs once when HomeScreen enters composition, not
    // on every recomposition.
    LaunchedEffect(false) {
        onLoading(false)
    }

    val isDriveUpEnabled = viewModel.isDriveUpEnabled
    // Restarts whenever the search result or the enabled flag changes; onDriveUpSearchResult calls
    // onDriveUpSheetShown only for a non-null result while drive-up is enabled and the sheet is
    // not yet visible.
    LaunchedEffect(driveUpSearchResult, isDriveUpEnabled) {
        onDriveUpSearchResult(driveUpSearchResult, viewModel)
    }

    header.listingPopUpData?.let { listingPopUp ->
        val context = LocalContext.current
        ListingPopUpDialog(
            title = listingPopUp.title,
            text = listingPopUp.text,
            confirmText = stringResource(2132084082),
            onLinkClicked = { viewModel.onPopUpLinkClicked(context, it) },
            onConfirmClicked = {
                coroutineScope.launch {
                    // openListingFromPopUp needs a non-null listing on the pop-up data; it resets
                    // booking state before opening the listing search.
                    openListingFromPopUp(viewModel, listingPopUp)
                }
            },
            onDismissRequest = { viewModel.resetBookingState() }
        )
    }

    if (driveUpSearchResult != null && isDriveUpEnabled && viewModel.isDriveUpSheetVisible) {
        val cardData = driveUpSearchResult.toDriveUpCardData(viewModel.locationManager)
        // The opt-out control appears from the third recorded showing onward: a count of 2 gives
        // false, and 3 gives true.
        val showOptOut = viewModel.driveUpSheetShownCount >= 3
        DriveUpCardBottomSheet(
            onDismissRequest = { viewModel.onDriveUpSheetDismissed() },
            onCardClicked = { viewModel.onDriveUpCardClicked(driveUpSearchResult, it) },
            onOptOutChanged = { viewModel.onDriveUpOptOutChanged(it) },
            data = cardData,
            showOptOut = showOptOut
        )
    }

    // Arguments are positional; the third is true only when there is no current booking.
    HomeScreenContentContainer(
        uiState.value.navigationMenuState.items,
        uiState.value.homeScreenState.userInitials,
        uiState.value.currentBookingState.booking == null,
        viewModel::onDriveUpClicked,
        viewModel::onReservationClicked,
        viewModel::onDrawerClicked,
        viewModel::onProfileIconClicked,
        viewModel::onNavigationItemClicked
    ) { scrollState ->
        HomeScreenContent(
            viewModel,
            uiState,
            horizontalPadding,
            bloomreachPrimaryVisible,
            bloomreachSecondaryVisible,
            scrollState
        )
    }
}
