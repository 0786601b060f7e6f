package app.places.search

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.analytics4.Ampli
import app.camera3.AnalyticsTracker
import app.location.LocationProvider
import app.places.RecentPlacesRepository
import app.places.LocationType
import app.booking.ui.PlaceSearchClient
import app.callbacks.TwoArgDispatcher
import analytics.AnalyticsProvider
import com.google.android.gms.maps.model.LatLng
import com.soldevex.domain.place.PlaceItem
import driveup.DriveUpManager
import networkutil.callbacks.PreferenceStore
import app.places.search.SearchViewModel.SearchEvent
import ui.viewmodel.BaseViewModel
import app.viewstate.Event
import app.viewstate.EventLiveData

class SearchViewModel(
    private val context: Application,
    val analytics: AnalyticsTracker,
    private val ampli: Ampli,
    internal val placeManager: RecentPlacesRepository,
    private val locationManager: LocationProvider,
    private val driveUpManager: DriveUpManager,
    private val preferenceStorage: PreferenceStore
) : BaseViewModel() {

    /**
     * Read by onResultsLoaded, where loading stays true while either source has not yet reported.
     */
    private var googleResultsPending = false
    private var historicResultsPending = false
    private var pendingEvent: SearchEvent? = null

    val searchQuery = MutableLiveData<String>()
    val isLoading = MutableLiveData<Boolean>()
    val isSearchEnabled = MutableLiveData<Boolean>()
    val mapLocation = MutableLiveData<LatLng>()
    val isDriveUpSearch = MutableLiveData<Boolean>()
    val resultState = MutableLiveData<SearchState>()
    val isMapVisible = MutableLiveData<Boolean>()

    /**
     * Where a tap on a place leads (SearchPlaceAdapter). A selected place goes on to the screen
     * through [selectedPlace], which hands it back as the search result.
     */
    val navigation = MutableLiveData<Event<Navigation>>()

    /** The place picked from the list, which the screen returns. */
    val selectedPlace = EventLiveData<PlaceItem>()

    /** The recent places a tap adds or moves up. */
    val placeStore: RecentPlacesRepository get() = placeManager

    val locationProvider: LocationProvider get() = locationManager

    /** The driver's vehicle settings (whether it is electric). */
    val vehicleSettings: PreferenceStore get() = preferenceStorage

    val app: Application get() = context

    /** The device position the current-location row shows; starts at the last known one. */
    val currentLatLng = MutableLiveData<LatLng?>(locationManager.getLastKnownLatLng())

    /** The places of the latest results (none while idle or loading), for the list. */
    val resultList: LiveData<List<PlaceItem>?> = resultState.map { state ->
        when (state) {
            is SearchState.FirstResult -> state.newResults
            is SearchState.SecondResult -> state.newResults
            else -> null
        }
    }

    /** The locale settings the list rows read (whether the device is set to the US). */
    val configManager = LocaleSettings(locationManager)

    class LocaleSettings(private val locationManager: LocationProvider) {
        fun isUsLocale(): Boolean = locationManager.getLocale().country == java.util.Locale.US.country
    }

    /** The drive-up listing picked from the results. */
    val listingSelection = ListingSelection()

    private val numericPattern = "^\\d+$".toRegex()
    private val numberThenTextPattern = "^\\d+\\D+$".toRegex()

    init {
        analytics.fetchConfig(resource.R.xml.remote_config_defaults, AnalyticsProvider.FIREBASE)
        isLoading.value = false
        isSearchEnabled.value = false
        searchQuery.observeForever { updateSearchEnabled() }
        // Any pending event is dropped as soon as loading ends.
        isLoading.observeForever { if (!it) pendingEvent = null }
        isDriveUpSearch.value = false
        resultState.value = SearchState.IdleState
        navigation.observeForever { event ->
            when (val target = event.content) {
                is Navigation.PlaceSelected -> selectedPlace.value = Event(target.item)
                is Navigation.DriveUpSelected -> selectedPlace.value = Event(target.item)
                Navigation.LocationUnavailable -> Unit
            }
        }
    }

    fun updateSearchEnabled() {
        // A null loading value counts as not loading, so search is enabled only for a non-empty
        // query with no load in progress.
        isSearchEnabled.value = !searchQuery.value.isNullOrEmpty() && isLoading.value != true
    }

    /**
     * Called once per source. From LoadingState the first call yields FirstResult and the second
     * yields SecondResult. Calls in any other state only update isLoading. Null results count as
     * an empty list.
     */
    fun onResultsLoaded(error: Throwable?, results: ArrayList<PlaceItem>?) {
        // Still loading while either source is pending
        isLoading.value = historicResultsPending || googleResultsPending || isSearching
        // Purely numeric queries list historic results before Google ones
        val googleResultsFirst = true == !(searchQuery.value?.matches(numericPattern) ?: false)
        when (val currentSearchState = resultState.value) {
            is SearchState.LoadingState -> {
                resultState.value = SearchState.FirstResult(
                    results ?: listOf(), error, googleResultsFirst
                )
            }
            is SearchState.FirstResult -> {
                // The merged list keeps arrival order, first batch then second. googleResultsFirst
                // is passed on, not applied here.
                val resultList = ArrayList<PlaceItem>()
                resultList.addAll(currentSearchState.newResults)
                resultList.addAll(results ?: listOf())
                resultState.value = SearchState.SecondResult(
                    resultList, error, googleResultsFirst
                )
            }
            // The drive-up spots, a third source in the drive-up-enabled search, join the list.
            is SearchState.SecondResult -> {
                resultState.value = currentSearchState.copy(newResults = ArrayList(currentSearchState.newResults + results.orEmpty()), error = error ?: currentSearchState.error)
            }
            else -> {
            }
        }
    }

    /** Whether the drive-up spots matching the query are still being searched (drive-up-enabled search only). */
    var isSearching = false

    /** The drive-up spots matching the query (TwoArgDispatcher kind 4), listed with its other results. */
    fun onDriveUpResults(error: Throwable?, results: List<PlaceItem>?) = onResultsLoaded(error, results?.let(::ArrayList))

    private val searchHandler = android.os.Handler(android.os.Looper.getMainLooper())
    private var scheduledSearch: Runnable? = null

    /**
     * Searches [query] once typing pauses ([SEARCH_DELAY_MS]), as the earlier search screen did: only a trimmed
     * query of at least [MIN_QUERY_LENGTH] characters is searched, in its two sources, the place autocomplete of
     * [client] and the recent places; each reports through [onResultsLoaded]. A shorter query cancels the
     * scheduled search and goes back to idle (the list then shows the history).
     */
    fun searchPlaces(query: String?, client: PlaceSearchClient) {
        scheduledSearch?.let(searchHandler::removeCallbacks)
        val trimmed = query?.trim().orEmpty()
        if (trimmed.length < MIN_QUERY_LENGTH) {
            resultState.value = SearchState.IdleState
            isLoading.value = false
            return
        }
        val search = Runnable {
            pendingEvent = SearchEvent.SearchPlaces(trimmed)
            resultState.value = SearchState.LoadingState
            googleResultsPending = true
            historicResultsPending = true
            isLoading.value = true
            isSearching = false
            if (isDriveUpSearch.value == true) {
                isSearching = true
                driveUpManager.search(trimmed, false) { results, error ->
                    if (searchQuery.value?.trim() == trimmed) {
                        isSearching = false
                        TwoArgDispatcher(4, this@SearchViewModel)(results, error)
                    }
                }
            }
            client.fetchPlaces(trimmed) { predictions, token, error ->
                // An answer to an older query is dropped; the newer search reports on its own.
                if (searchQuery.value?.trim() == trimmed) {
                    googleResultsPending = false
                    onResultsLoaded(error, ArrayList(predictions.filterNotNull().map {
                        PlaceItem(type = LocationType.GOOGLE_LOCATION, description = it.description, placeId = it.placeId, autocompleteSessionToken = token)
                    }))
                }
            }
            historicResultsPending = false
            onResultsLoaded(null, ArrayList(placeManager.historicLocations
                .filter { it.description?.contains(trimmed, ignoreCase = true) == true }
                .map { it.copy(type = LocationType.HISTORIC_LOCATION) }))
        }
        scheduledSearch = search
        searchHandler.postDelayed(search, SEARCH_DELAY_MS)
    }

    private companion object {
        const val MIN_QUERY_LENGTH = 4
        const val SEARCH_DELAY_MS = 500L
    }

    sealed class SearchState {
        object IdleState : SearchState()
        data class FirstResult(
            val newResults: List<PlaceItem>,
            val error: Throwable?,
            val googleResultsFirst: Boolean
        ) : SearchState()

        object LoadingState : SearchState()
        data class SecondResult(
            val newResults: ArrayList<PlaceItem>,
            val error: Throwable?,
            val googleResultsFirst: Boolean
        ) : SearchState()
    }

    /** What a tap on a place leads to. */
    sealed class Navigation {
        /** The current location was tapped while no location is available. */
        object LocationUnavailable : Navigation()
        data class DriveUpSelected(val item: PlaceItem) : Navigation()
        data class PlaceSelected(val item: PlaceItem) : Navigation()
    }

    /** Holds the id of the drive-up listing picked from the results. */
    class ListingSelection {
        val selectedId = MutableLiveData<Int>()

        fun select(id: Int) {
            selectedId.value = id
        }
    }

    sealed class SearchEvent {
        data class SearchPlaces(val query: String) : SearchEvent()
        object RefreshEvent : SearchEvent()
        data class OnPlaceItemSelected(val placeItem: PlaceItem) : SearchEvent()
        data class OnInactivePlaceItemSelected(val placeItem: PlaceItem) : SearchEvent()
        data class SearchNearbyInactiveListings(val placeItem: PlaceItem) : SearchEvent()
        object ClearSearchEvent : SearchEvent()
    }
}
