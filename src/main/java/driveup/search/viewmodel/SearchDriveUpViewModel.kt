/*
 * Drives a drive-up parking search screen. Its screen state is Compose-observed: either the
 * initial nearby view or search results. One-off ViewEvents go over a buffered channel for the UI
 * to handle. On creation it launches a load that collects the device location and turns each fix
 * into a sorted list of nearby listings, stored as the Initial state and as a cached copy. It also
 * matches each search query against recent bookings and sends Close when a booking's drive-up
 * space id equals the query.
 */
package driveup.search.viewmodel

import androidx.compose.runtime.mutableStateOf
import app.listings.NearbyListing
import app.analytics4.Ampli
import app.analytics4.BloomreachScrollEvents
import app.analytics4.HomepageHighlightEvents
import app.booking.flow.BookingRepository
import app.camera3.AnalyticsTracker
import app.camera3.FeatureFlagSource
import app.driveup.DriveUpSearchResult
import app.driveup.listing.NearbyLocationsFetcher
import app.location.LocationProvider
import app.searchparking.ui.formatDistance
import app.ui6.distanceBetween
import bookings.model.LightBooking
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

/**
 * State is read and written only through getUiState and setUiState, so every update replaces the
 * whole UiState value.
 */
class SearchDriveUpViewModel(
    private val analytics: AnalyticsTracker,
    internal val ampli: Ampli,
    internal val locationManager: LocationProvider,
    internal val featureFlagManager: FeatureFlagSource,
    private val bookingsRepository: BookingRepository,
    internal val repository: NearbyLocationsFetcher
) : ViewModel() {
    internal val pageSize = 3
    internal val minQueryLength = 2
    /**
     * Holds the coroutine started by launchNearbyLoad, which keeps collecting location updates
     * until it is cancelled.
     */
    internal var loadJob: Job? = null
    private val _uiState = mutableStateOf<UiState>(UiState.Initial())
    /**
     * Buffered so that trySend from non-suspending code returns at once; a send fails only when
     * the buffer is full.
     */
    internal val events = Channel<ViewEvent>(Channel.BUFFERED)
    internal var searchJob: Job? = null
    private var locationPermissionDenied = false
    /**
     * Has no replay, so a query emitted before the collector in init is running is not seen by it.
     */
    internal val searchQuery = MutableSharedFlow<String>()
    /**
     * Written on each nearby fetch that completes while the screen is in the Initial state, giving
     * a copy of the last loaded nearby view.
     */
    internal var cachedInitialState: UiState.Initial? = null
    private var shouldOpenAppSettings = false

    sealed class ViewEvent {
        data object Close : ViewEvent()
        data object BackPressed : ViewEvent()
        data object RequestLocationPermission : ViewEvent()
        data object RequestTurnOnLocation : ViewEvent()
        data class NavigateToListingCheckout(
            val weldeLixItem: NearbyListing,
            val countryCode: String,
            val driveUpOnly: Boolean
        ) : ViewEvent()

        data class ShowNearbyListings(val currentLocation: LatLng) : ViewEvent()
        data class ShowError(val error: Throwable) : ViewEvent()
    }

    sealed class UiState {
        data class Initial(
            val isLoading: Boolean = false,
            val hasLocationPermission: Boolean = false,
            val shouldDirectUserToApplicationSettings: Boolean = false,
            val nearbyLocations: List<NearbyListing> = emptyList(),
            val recentlyBookedLocations: List<NearbyListing> = emptyList(),
            val isLoadingListing: Boolean = false
        ) : UiState()

        data class SearchResults(
            val isLoadingResults: Boolean = false,
            val searchResults: List<NearbyListing> = emptyList(),
            val showNoResultsMessage: Boolean = searchResults.isEmpty() && !isLoadingResults,
            val isLoadingListing: Boolean = false
        ) : UiState()
    }

    /**
     * The nearby load is launched before any query arrives, so the initial screen starts loading
     * as soon as the ViewModel exists.
     */
    init {
        launchNearbyLoad()
        ampli.track(BloomreachScrollEvents(3))

        // For every new query, watch the recent bookings and close the screen once a match is found
        searchQuery
            .flatMapLatest { query ->
                bookingsRepository
                    .getRecentBookingsFlow()
                    .map { bookings ->
                        bookings
                            .sortedWith(StartDateComparator())
                            .firstOrNull { it.driveUpComponent?.spaceId == query }
                            ?.driveUpComponent
                            ?.spaceId
                    }
            }
            .onEach { listingIdMatchingQuery ->
                if (listingIdMatchingQuery != null) {
                    // Sent again whenever the bookings flow emits with a match, since the mapping
                    // runs on every emission.
                    events.trySend(ViewEvent.Close)
                }
            }
            .launchIn(viewModelScope)
    }

    internal fun launchNearbyLoad() {
        loadJob = viewModelScope.launch {
            // Passes the launched coroutine's own scope so the fetch can see whether it was
            // cancelled before collecting.
            fetchNearbyLocations(this)
        }
    }

    private suspend fun fetchNearbyLocations(scope: CoroutineScope) {
        val uiModel = getUiState() as? UiState.Initial
        if (uiModel is UiState.Initial) {
            setUiState(uiModel.copy(isLoading = true))
        }
        // Stops before subscribing to location updates when the load was cancelled during the
        // state update.
        if (!scope.isActive) return
        // The collect suspends for as long as the place flow emits, and every non-null location
        // triggers a new listing fetch.
        locationManager
            .currentPlace
            ?.collect { if (it != null) fetchNearbyListings(it) }
    }


    private suspend fun fetchNearbyListings(currentLocation: LatLng) {
        val nearbyLocations = repository
            .fetchNearbyListings(currentLocation)
            .let { mapToListings(it, currentLocation) }
        // Read again after the suspending fetch, because a search may have switched the state to
        // SearchResults meanwhile; the nearby list is then dropped.
        val uiModel = getUiState()
        if (uiModel is UiState.Initial) {
            val initialState = uiModel.copy(isLoading = false, nearbyLocations = nearbyLocations)
            cachedInitialState = initialState
            setUiState(initialState)
        }
    }

    internal fun mapToListings(
        response: List<DriveUpSearchResult>,
        location: LatLng,
    ): List<NearbyListing> {
        return response.map { result ->
            val distanceKm = distanceBetween(location, result.coordinates)
            val (shortDistance, fullDistance) = distanceKm.formatDistance(locationManager)
            NearbyListing(
                id = result.resultId.toString(),
                displayId = result.displayIdOrId,
                title = result.title ?: "",
                lastParkedDate = null,
                distance = shortDistance,
                distanceUnit = fullDistance,
                isFeatured = false
            )
        }.sortedWith(SearchResultComparator())
    }


    /**
     * Prefers the last known location, which gives a single event; otherwise it sends one event
     * per non-null emission of the place flow while that flow lasts.
     */
    private suspend fun fetchCurrentLocation() {
        val l = locationManager.getLastKnownLatLng()
        if (l != null) {
            events.trySend(ViewEvent.ShowNearbyListings(l))
        } else {
            locationManager.currentPlace?.collect { latLng ->
                latLng?.let { events.trySend(ViewEvent.ShowNearbyListings(it)) }
            }
        }
    }

    internal fun getUiState() = _uiState.value

    /**
     * A change of the search field. Emptying it on the results brings back the initial state (the
     * cached one, or a new nearby load); a trimmed query longer than three characters cancels the
     * nearby load and searches; anything shorter leaves the screen as it is.
     */
    fun onShowNearbySpacesClicked(trackEvent: Boolean) {
        if (trackEvent) {
            ampli.track(HomepageHighlightEvents(3))
        }
        when {
            // Branches are checked in order: with the GPS provider off, the user is asked to turn
            // location on whatever the permission is; precise permission leads to a location
            // fetch; anything else records the denial and asks for permission.
            !locationManager.isGpsProvider() -> {
                events.trySend(ViewEvent.RequestTurnOnLocation)
            }

            locationManager.isPreciseLocationGranted() -> {
                viewModelScope.launch {
                    fetchCurrentLocation()
                }
            }

            else -> {
                locationPermissionDenied = true
                events.trySend(ViewEvent.RequestLocationPermission)
            }
        }
    }

    fun setDriveUpOnly(driveUpOnly: Boolean) {
        val currentState = getUiState()

        if (currentState is UiState.Initial) {
            // In the Initial state only isLoadingListing changes, because copy keeps the loaded
            // lists and flags.
            setUiState(currentState.copy(isLoadingListing = driveUpOnly))
        } else if (currentState is UiState.SearchResults) {
            setUiState(
                UiState.SearchResults(
                    isLoadingResults = currentState.isLoadingResults,
                    searchResults = currentState.searchResults,
                    showNoResultsMessage = currentState.showNoResultsMessage,
                    isLoadingListing = driveUpOnly
                )
            )
        }
    }

    internal fun setUiState(map: UiState) {
        _uiState.value = map
    }

    fun updateLocationPermission() {
        val uiModel = getUiState()
        // A change in permission is applied only to the Initial state; search results are left as
        // they are.
        if (uiModel is UiState.Initial) {
            setUiState(
                uiModel.copy(
                    hasLocationPermission = locationManager.isPreciseLocationGranted(),
                    shouldDirectUserToApplicationSettings = shouldOpenAppSettings
                )
            )
        }
    }

    // Orders bookings by start date, latest first
    internal class StartDateComparator : Comparator<LightBooking> {
        override fun compare(first: LightBooking, second: LightBooking): Int {
            // Arguments are passed in reverse order, so a later start date sorts before an earlier
            // one.
            return compareValues(second.startDate, first.startDate)
        }
    }
}
