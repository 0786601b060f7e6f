/*
 * Builds the home screen's stacked sections from one UI state snapshot, with each section reading
 * its own sub-state and sending clicks back to the view model. The two Bloomreach containers show
 * only while their MutableState flag is true and the home screen is not loading. Those same flags
 * go to the section content, which can set them false to hide its own container. Both containers
 * get a flow of the current ScrollState that emits whenever the scroll position changes.
 */
package app.home.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.booking.ui2.BookingList
import app.callbacks.CallbackDispatcher
import app.booking.ui3.bookingStateContent
import app.compose.ui.IterableSection
import app.discovery.ui.DiscoveryList
import app.homepage.HomepageBloomreachContainer
import app.maps2.RecentSearchesSection.RecentSearchesContent
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.map
import home.viewmodel.HighlightSource
import app.searchparking.theme.Dimens
import app.searchparking.theme.Spacing
import home.viewmodel.HomeViewModel

@Composable
internal fun HomeScreenContent(
    viewModel: HomeViewModel,
    uiState: State<HomeViewModel.UiState>,
    horizontalPadding: Dp,
    bloomreachPrimaryVisible: MutableState<Boolean>,
    bloomreachSecondaryVisible: MutableState<Boolean>,
    scrollState: State<ScrollState>,
) {
    // Reading uiState.value during composition subscribes this composable to state changes, so
    // every section recomposes from the same snapshot.
    val state = uiState.value
    // The booking value only gates rendering; the whole currentBookingState is what gets passed
    // in.
    state.currentBookingState.booking?.let {
        bookingStateContent(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = dimensionResource(2131166164)),
            bookingState = state.currentBookingState
        )
    }
    val recent = state.recentBookingsState
    // The list also shows while loading with no bookings, and showNewBooking mirrors isLoading, so
    // a loading state with no bookings still draws a list.
    if (recent.bookings.isNotEmpty() || recent.isLoading) {
        BookingList(
            modifier = Modifier.padding(bottom = dimensionResource(2131166164)),
            bookings = recent.bookings,
            showNewBooking = recent.isLoading,
            spacing = horizontalPadding,
            onItemClick = { viewModel.onBookingClicked(it) }
        )
    }
    val discovery = state.discoveryState
    if (discovery.discoveries.isNotEmpty()) {
        DiscoveryList(
            modifier = Modifier.padding(bottom = Dimens.sectionSpacing),
            discoveries = discovery.discoveries,
            onItemClick = { viewModel.onDiscoveryItemClicked(it) }
        )
    }
    val search = state.searchHistoryState
    // Always rendered, even when the search history is empty.
    RecentSearchesContent(
        modifier = Modifier.padding(
            start = horizontalPadding,
            end = horizontalPadding,
            bottom = dimensionResource(2131166164)
        ),
        searches = search.history,
        horizontalPadding = horizontalPadding.value,
        onSearchClicked = { CallbackDispatcher(16, viewModel)(it) }
    )
    IterableSection(
        modifier = Modifier.padding(
            start = Spacing.horizontal,
            end = Spacing.horizontal,
            bottom = Spacing.bottom
        ),
        onDeepLink = { url, _ -> viewModel.handleDeeplink(url, null) },
        onView = { }
    )
    // Once the section content sets the flag false, this container stays removed until something
    // sets the flag true again.
    if (bloomreachPrimaryVisible.value && !state.homeScreenState.isLoading) {
        HomepageBloomreachContainer(
            Modifier
                .semantics { isTraversalGroup = true }
                .padding(bottom = dimensionResource(2131166164)),
            stringResource(2132083941),
            { HomeScreenSearchContent(viewModel, bloomreachPrimaryVisible) },
            { viewModel.onHomeSourceSelected(HighlightSource.BLOOMREACH_DIVE_DEEPER) },
            bloomreachPrimaryVisible.value,
            snapshotFlow { scrollState.value.value }.map { scrollState.value }
        )
    }
    // Same gating as the primary container, but driven by the secondary flag and reporting the
    // highlights source.
    if (bloomreachSecondaryVisible.value && !state.homeScreenState.isLoading) {
        HomepageBloomreachContainer(
            Modifier
                .semantics { isTraversalGroup = true }
                .padding(bottom = dimensionResource(2131166164)),
            stringResource(2132083444),
            { HomeSecondarySectionContent(viewModel, bloomreachSecondaryVisible) },
            { viewModel.onHomeSourceSelected(HighlightSource.BLOOMREACH_HIGHLIGHTS) },
            bloomreachSecondaryVisible.value,
            snapshotFlow { scrollState.value.value }.map { scrollState.value }
        )
    }
}
