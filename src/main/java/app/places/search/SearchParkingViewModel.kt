/*
 * Drives the parking search screen by turning a destination, times and filters into the search
 * query held by ParkingSearchViewModelHelpers, then filling a SearchResultsCache live data with
 * the results. A destination update first cancels running work through clearJobs, then adjusts the
 * filters. Before the search is sent, it may reverse-geocode a map point or fetch a place that has
 * no coordinates. Results arrive in onParkingSearchResults, which ranks them, starts walking-time
 * and price lookups, builds the airport interstitial and selects the first available result. The
 * selected id and the cache feed the helpers' selectedItem, whose listing is fetched when missing,
 * and choosing a result ends in listing details, pre-book checkout or the drive-up checkout
 * coordinator.
 */
package app.places.search

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.payment.intent.UserManager
import app.ampli.AddToBasket
import app.analytics4.Ampli
import app.ampli.AppsAirportSearch
import app.ampli.SrpAirportOnboardingShown
import app.camera3.AnalyticsTracker
import app.camera3.FeatureFlagKey
import app.camera3.FeatureFlagSource
import app.ui4.BaseViewModel
import app.booking.flow.BookingRepository
import app.checkout5.PreBookCheckoutFormModel
import app.checkout.navigation.CheckoutCoordinator
import app.dialog5.InfoDialog
import driveup.DriveUpManager
import app.ev.domain.ChargerType as WeldaLorType
import booking.SearchFilter
import app.booking.ui.PlaceSearchClient
import searchhistory.SearchHistoryRepository
import app.listing.data.ListingDetailsMeta
import app.listing.model.analyticProperty
import app.listing.suspend.ListingRepository
import app.location.LocationProvider
import advertising.logException
import app.maps.MapsDataRepository
import navigation.NavigationCommand
import education.LaunchScreenText
import app.places.LocationType
import app.places.RecentPlacesRepository
import places.placeDescription
import networkutil.callbacks.PreferenceStore
import payment.Price
import payment.LegacyPrice
import app.progress.ProgressState
import app.results.MapCenter
import app.providers2.ParkingSpaceFilter
import app.providers2.SearchResultItem
import app.providers2.SearchResultsCache
import app.providers2.SearchState
import app.providers2.flattenAllResults
import parking.search.model.ParkingSearchMeta
import parking.search.model.SearchResponse as ParkingSearchResponse
import parking.search.model.ParkingSearchResultType
import parking.search.model.Event as SearchEvent
import parking.search.model.isDriveUp
import parking.search.model.toListingType
import searchparking.repository.SearchParkingRepository
import app.shared.ListingPreviewViewModel
import app.shared.MapStateHolder
import app.shared.ParkingSearchViewModelHelpers
import analytics.AnalyticsProvider
import app.checkout3.CheckoutView
import app.checkout3.VehicleSelectViewModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import app.account.BaseVehicle
import checkout.state.VehicleFieldState
import app.preferences.CarAndVoicePreferencesHolder
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.soldevex.data.model.DataResult
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.searchparking.data.model.SearchQuery
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.feature.searchparking.data.model.endDateTime
import com.soldevex.feature.searchparking.data.model.hasDailySearchTimeExceedingNinetyDays
import com.soldevex.feature.searchparking.data.model.startDateTime
import com.soldevex.feature.searchparking.data.model.toCheckoutEnd
import com.soldevex.feature.searchparking.data.model.toDatesModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.soldevex.networkutil.ApiResult
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import app.viewstate.hideProgress
import app.viewstate.showProgress
import app.viewstate.showDialog
import parking.search.model.parkingSearchResults
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.joda.time.DateTime
import java.util.ArrayList
import kotlin.math.floor
import com.soldevex.jp.R

/**
 * Writes LiveData values directly, including from viewModelScope coroutines, so its methods and
 * callbacks are expected on the main thread as LiveData's setValue requires.
 */
class SearchParkingViewModel(
    val context: Application,
    val analytics: AnalyticsTracker,
    val ampli: Ampli,
    val userManager: UserManager,
    val googlePlacesApi: PlaceSearchClient,
    val googleMapsDataRepository: MapsDataRepository,
    val searchParkingRepository: SearchParkingRepository,
    val listingRepository: ListingRepository,
    driveUpManager: DriveUpManager,
    val bookingRepository: BookingRepository,
    val locationManager: LocationProvider,
    val driveUpCheckoutNavigator: CheckoutCoordinator,
    val preferenceStorage: PreferenceStore,
    val featureFlagManager: FeatureFlagSource,
    val vehicleFieldViewModelImp: VehicleSelectViewModel,
    val json: Json,
    val carAndVoicePreferencesUtil: CarAndVoicePreferencesHolder,
    val placeManager: RecentPlacesRepository,
    val searchHistoryManager: SearchHistoryRepository,
    val defaultSearchTimes: SearchTimes.HourlyDaily
) : BaseViewModel(), UserManager.UserUpdateListener, CheckoutView, androidx.databinding.Observable {

    /** The data bindings that show this view model register here (it is their observable variable). */
    private val propertyCallbacks = androidx.databinding.PropertyChangeRegistry()

    /**
     * A data binding that shows this view model adds its callback to propertyCallbacks here, and
     * removeOnPropertyChangedCallback takes it back out.
     */
    override fun addOnPropertyChangedCallback(callback: androidx.databinding.Observable.OnPropertyChangedCallback) {
        propertyCallbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: androidx.databinding.Observable.OnPropertyChangedCallback) {
        propertyCallbacks.remove(callback)
    }

    /**
     * Passed unchanged into ShowListingDetails by addToCart.
     */
    var searchMeta: ParkingSearchMeta? = null
    /**
     * Set from the details response each time retrieveListingData succeeds, and passed into
     * ShowListingDetails by addToCart.
     */
    var listingMeta: ListingDetailsMeta? = null
    /**
     * The parking search started by searchParking; each new search cancels the previous one, so
     * only the latest response reaches onParkingSearchResults.
     */
    var searchJob: Job? = null
    /**
     * Reverse-geocoding of a map point without a description, started by updateSearchDestination.
     */
    var placeSearchJob: Job? = null
    /** Advanced by [clearJobs]; a place lookup answering under an older value is ignored. */
    private var placeFetchGeneration = 0
    /**
     * Walking-time lookup for the newest results; replaced on every response and cancelled by
     * clearJobs.
     */
    var walkingTimesJob: Job? = null
    /**
     * Listing-details fetch for the selected result; a new selection cancels the previous fetch.
     */
    var listingDataJob: Job? = null
    /**
     * Becomes true once the filters passed to updateSearchDestination switch RESERVABLE on or off
     * relative to the query. From then on the automatic adding or removing of RESERVABLE for
     * future or past start times stops, and clearSearch does not reset it.
     */
    var reservableFilterChangedByUser = false
    var nearbySpacesJob: Job? = null
    var shouldRecenterMap = false
    /**
     * Chooses LIST or MAP as the view_mode of the Add to basket event.
     */
    var isListView = false
    var lastSelectedPosition: Int? = null
    /**
     * When true, updateSearchDestination empties the result cache before it does anything else.
     */
    var clearResultsOnNewSearch = false
    /**
     * Set by searchDestination. When true, airport-only filters are kept, the airport search event
     * is logged, the airport interstitial may show, and RESERVABLE is not marked selected by
     * default.
     */
    var isFromAirportSearch = false
    var selectedSearchResultItem: SearchResultItem? = null
    /**
     * Three minutes after a parking search is sent; reset to null when its results arrive.
     */
    var searchResultsExpiry: DateTime? = null

    val userLiveData: MutableLiveData<User?> = MutableLiveData<User?>().apply { value = null }
    /**
     * One cache instance is mutated in place and posted again, so observers see changes only when
     * the same value is set once more.
     */
    val searchResultsLiveData: MutableLiveData<SearchResultsCache> =
        MutableLiveData<SearchResultsCache>().apply { value = SearchResultsCache() }
    /**
     * Together with the cache, this id decides the helpers' selectedItem; null means nothing is
     * selected.
     */
    val selectedResultIdLiveData: MutableLiveData<Int?> = MutableLiveData<Int?>().apply { value = null }
    val searchStateLiveData: MutableLiveData<SearchState> =
        MutableLiveData<SearchState>().apply { value = SearchState.IDLE }
    val mapCenterLiveData: MutableLiveData<MapCenter> = MutableLiveData()
    /** Whether a place or parking search is running. */
    val isLoading: LiveData<Boolean> =
        searchStateLiveData.map { it == SearchState.SEARCHING_PLACE || it == SearchState.SEARCHING_PARKING }
    /**
     * Updated only by successful nearby-count calls, so an error leaves the previous count
     * showing.
     */
    val nearbySpacesCountLiveData: MutableLiveData<Int> = MutableLiveData()
    /**
     * The helpers own the search query, selected item, panel and EV mode. The panel starts
     * collapsed, and a null panel state stays null.
     */
    val parkingSearchViewModelHelpers: ParkingSearchViewModelHelpers =
        ParkingSearchViewModelHelpers(
            context,
            analytics,
            ampli,
            preferenceStorage,
            locationManager,
            driveUpManager,
            driveUpCheckoutNavigator,
            listingRepository,
            defaultSearchTimes,
        ).also { helpers ->
            val state = helpers.panelState.value
            helpers.panelState.value = state?.copy(isExpanded = false)
        }
    /**
     * Collection starts eagerly, so the flow follows the query from construction on. It starts
     * with a query using the default times until the helpers' LiveData emits.
     */
    val searchQueryFlow: StateFlow<SearchQuery?> = parkingSearchViewModelHelpers.searchQuery.asFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, SearchQuery(searchTimes = defaultSearchTimes))
    /** The search state as the screen reads it (query, destination, selection). */
    val searchFlow: ParkingSearchViewModelHelpers
        get() = parkingSearchViewModelHelpers
    val mapStateHolder: MapStateHolder = MapStateHolder()

    // The search screen's names for this view model's collaborators.

    /** The vehicle field's view model: its requests, dialogs and errors are shown by the search screen. */
    val errors: VehicleSelectViewModel get() = vehicleFieldViewModelImp

    /** The checkout coordinator: its loading state and requests are shown by the search screen. */
    val loaderEvents: CheckoutCoordinator get() = driveUpCheckoutNavigator

    /** Messages the search screen shows in a snackbar. */
    val errorsLiveData = MutableLiveData<String>()

    val userPreferences: PreferenceStore get() = preferenceStorage

    val accountManager: UserManager get() = userManager
    val listingPreviewViewModel: ListingPreviewViewModel =
        ListingPreviewViewModel(listingRepository, analytics, ampli)
    /**
     * The price-resolution coroutines from onParkingSearchResults; clearJobs cancels each of them
     * and empties the list.
     */
    val pendingListingJobs: ArrayList<Job?> = ArrayList()
    /**
     * Decoded once in init from the launch-screen flag; null when the flag is missing or empty.
     */
    val onboardingLaunchText: LaunchScreenText?
    val airportInterstitialLiveData: MutableLiveData<Interstitial.AirportInterstitial> =
        MutableLiveData(Interstitial.AirportInterstitial())
    /**
     * The same LiveData instance as airportInterstitialLiveData, under the screen's name.
     */
    val airportInterstitial: MutableLiveData<Interstitial.AirportInterstitial> = airportInterstitialLiveData
    val highlightedResultLiveData: MutableLiveData<SearchResultItem> = MutableLiveData()
    /**
     * Mirrors the query's filters and reads an empty list when the query is null; filters is the
     * same instance.
     */
    val filtersLiveData: MediatorLiveData<List<SearchFilter>> = MediatorLiveData(emptyList())
    val filters: MediatorLiveData<List<SearchFilter>> = filtersLiveData
    /**
     * The range last passed to updateSearchFilters. Arriving results and clearSearch both set it
     * back to two nulls.
     */
    var dialogResults: Pair<Float?, Float?> = Pair(null, null)
    /** Milliseconds from sending the last parking search to its results arriving (cleared once logged). */
    var searchLatency: Long? = null
    /** When the running parking search was sent (for [searchLatency]). */
    private var searchStartedAt: Long? = null
    /** Whether the current search was started by voice. */
    var isVoiceSearch = false

    /**
     * Order matters. The mediators are wired before the selectedItem observer, so that observer
     * sees items derived from current results. The user fetch follows listener registration, so
     * its answer and later updates take the same path.
     */
    init {
        // Only when the flag text is non-empty is it read again and decoded as LaunchScreenText
        // JSON.
        val launchText =
            featureFlagManager.get(FeatureFlagKey<String?>(null, "quavemex_onboarding_launch_screen_text"))
        onboardingLaunchText = if (!launchText.isNullOrEmpty()) {
            featureFlagManager.get(FeatureFlagKey<String?>(null, "quavemex_onboarding_launch_screen_text"))
                ?.let { json.decodeFromString(LaunchScreenText.serializer(), it) }
        } else {
            null
        }

        val searchQueryLiveData = parkingSearchViewModelHelpers.searchQuery
        filters.addSource(searchQueryLiveData) { query ->
            filters.value = query?.filters ?: emptyList()
        }
        // selectedItem is recomputed from either source, so a refreshed cache replaces the
        // selected item with its current copy. An id missing from the cache gives whatever
        // findItem returns for it.
        val selectedItem = parkingSearchViewModelHelpers.selectedItem
        selectedItem.addSource(searchResultsLiveData) { results ->
            selectedItem.value = results?.findItem(selectedResultIdLiveData.value)
        }
        selectedItem.addSource(selectedResultIdLiveData) { id ->
            selectedItem.value = searchResultsLiveData.value?.findItem(id)
        }
        // Undone in onCleared, so user changes stop arriving once the view model is cleared.
        userManager.addUserUpdateListener(this)
        userManager.fetchUser(false) { user, _ -> onUserUpdated(user) }
        addChildViewModels(listOf(parkingSearchViewModelHelpers))
        // The checkout navigators' requests (a drive-up result's checkout) reach the screen through this view model.
        driveUpCheckoutNavigator.bindViewModel(this)
        // A selected item without a listing triggers retrieveListingData; an item whose listing is
        // already set is left alone.
        selectedItem.observeForever { item ->
            if (item != null && item.listing == null) {
                retrieveListingData(item)
            }
        }
        // With no arguments, the call uses the default values that CheckoutView declares for
        // selectVehicle.
        selectVehicle()
        viewModelScope.launch {
            carAndVoicePreferencesUtil.fetchPreferences()
        }
    }

    /**
     * Handles a finished parking search. It reapplies the filters, records latency and sets the
     * state to IDLE. It then adds the ranked items to the cache, starts the walking-time and price
     * lookups, builds the airport interstitial and selects the first available new result. Without
     * a query it stops after the state and latency steps.
     */
    fun onParkingSearchResults(response: ParkingSearchResponse) {
        val searchQueryLiveData = parkingSearchViewModelHelpers.searchQuery
        val searchFilters: List<SearchFilter>
        if (isFromAirportSearch) {
            val query = searchQueryLiveData.value
            if (query != null) {
                val startDateTime = query.searchTimes.startDateTime
                val endDateTime = query.searchTimes.endDateTime
                // Subtracting the start millis from the end DateTime leaves the duration as its
                // millis. For example, Monday 10:00 to Thursday 09:00 is 71 hours, or 2.96 days,
                // which floors to 2. A missing end time gives 0 days.
                val durationMillis = endDateTime?.minus(startDateTime.millis)?.millis ?: 0L
                val durationDays = floor(durationMillis.toDouble() / 1000 / 60 / 60 / 24).toInt()
                val searchText = placeDescription(query.destination)
                val event = AppsAirportSearch()
                event.eventType = "apps_airport_search"
                // search_query is added only when the destination has a description.
                event.eventProperties = linkedMapOf(
                    "search_duration_days" to durationDays,
                    *(if (searchText != null) arrayOf<Pair<String, Any?>>("search_query" to searchText) else emptyArray())
                )
                ampli.track(event)
            }
            searchFilters = searchQueryLiveData.value?.filters ?: emptyList()
        } else {
            // Airport-only filters are dropped for non-airport searches
            searchFilters = (searchQueryLiveData.value?.filters ?: emptyList()).filter { filter ->
                filter != SearchFilter.PARK_RIDE && filter != SearchFilter.PARK_SAVE && filter != SearchFilter.PARK_WALK
            }
        }
        // No analytics and null ranges, so this also resets dialogResults.
        updateSearchFilters(searchFilters, false, null, null)
        searchStateLiveData.value = SearchState.IDLE
        searchResultsExpiry = null
        // Null when no search start was recorded.
        searchLatency = searchStartedAt?.let { System.currentTimeMillis() - it }
        val query = searchQueryLiveData.value ?: return
        val resultsQuery = SearchQuery(query, defaultSearchTimes)
        val resolvePrices = featureFlagManager.get(FeatureFlagKey(false, "resolve_price_discrepancies"))
        // UNKNOWN results are dropped before ranking, so ranks are positions among the kept items.
        // For example, [A, UNKNOWN, B] gives A rank 0 and B rank 1. Externally controlled results
        // show as loading while price resolution is on.
        val items = response.parkingSearchResults
            .filter { it.type != ParkingSearchResultType.UNKNOWN }
            .map { result ->
                SearchResultItem(result).apply {
                    isLoading = result.isExternallyControlled && resolvePrices
                }
            }
            .mapIndexed { index, item ->
                item.parkingSearchResult.itemRank = index
                item
            }

        val latLng = query.destination.latLng
        // Distances are in metres and checked against the raw response, UNKNOWN entries included.
        // Without destination coordinates the map centres on 0,0 with hasNearbyResults false.
        val hasNearbyResults = latLng != null && response.parkingSearchResults.any {
            SphericalUtil.computeDistanceBetween(latLng, it.coordinates) < 1600.0
        }
        mapCenterLiveData.value = MapCenter(latLng ?: LatLng(0.0, 0.0), hasNearbyResults)

        // The new items are added to the cache instance in place and posted at the end of the
        // method.
        val searchResults = searchResultsLiveData.value!!
        searchResults.addResults(resultsQuery, items)
        val destinationLatLng = searchQueryLiveData.value!!.destination.latLng
        // Ids come from the last entry of searchResultsMap. An event result contributes its first
        // event's listing id, or its own id when that event has none.
        val listingIds = searchResultsLiveData.value?.searchResultsMap?.entries?.lastOrNull()?.value?.map { item ->
            val events = item.parkingSearchResult.events
            if (!events.isNullOrEmpty()) {
                item.parkingSearchResult.events!!.first().listingId ?: item.parkingSearchResult.id
            } else {
                item.parkingSearchResult.id
            }
        }
        if (destinationLatLng != null && !listingIds.isNullOrEmpty()) {
            // Only the newest walking-time lookup survives, and its result replaces the cache
            // value with the updated copy.
            walkingTimesJob?.cancel()
            walkingTimesJob = viewModelScope.launch {
                val walkingTimes = googleMapsDataRepository.getWalkingTimes(destinationLatLng, listingIds)
                searchResultsLiveData.value = searchResultsLiveData.value?.updateWalkingTimes(walkingTimes)
            }
        }

        // The three airport categories are computed over every cached search whenever results
        // exist. Only the interstitial's visibility depends on isFromAirportSearch, and with no
        // results the previous interstitial stays.
        if (searchResults.hasResults()) {
            // Cheapest reservable space per airport parking category
            val spaceFilter = ParkingSpaceFilter(searchResults.searchResultsMap.flattenAllResults(), emptyList())
            spaceFilter.applyFilters(listOf(SearchFilter.PARK_WALK.key, SearchFilter.RESERVABLE.key))
            val parkWalkSpaces = spaceFilter.filteredSpaces.value ?: emptyList()
            // The price of the cheapest reservable space in the category, or null when the
            // category is empty.
            val parkWalkPrice = parkWalkSpaces.minByOrNull { it.parkingSearchResult.getPrice() }?.parkingSearchResult?.getPrice()
            spaceFilter.clearFilters()
            spaceFilter.applyFilters(listOf(SearchFilter.PARK_RIDE.key, SearchFilter.RESERVABLE.key))
            val parkRideSpaces = spaceFilter.filteredSpaces.value ?: emptyList()
            val parkRidePrice = parkRideSpaces.minByOrNull { it.parkingSearchResult.getPrice() }?.parkingSearchResult?.getPrice()
            spaceFilter.clearFilters()
            spaceFilter.applyFilters(listOf(SearchFilter.PARK_SAVE.key, SearchFilter.RESERVABLE.key))
            val parkSaveSpaces = spaceFilter.filteredSpaces.value ?: emptyList()
            val parkSavePrice = parkSaveSpaces.minByOrNull { it.parkingSearchResult.getPrice() }?.parkingSearchResult?.getPrice()
            // For example, 2 walk, 1 ride and 0 save spaces give 3, so the interstitial shows for
            // an airport search.
            val totalCount = parkWalkSpaces.size + (parkRideSpaces.size + parkSaveSpaces.size)
            val isVisible = isFromAirportSearch && totalCount > 0
            if (isVisible) {
                val event = SrpAirportOnboardingShown()
                event.eventType = "srp_airport_onboarding_shown"
                event.eventProperties = linkedMapOf()
                ampli.track(event)
            }
            airportInterstitialLiveData.value = Interstitial.AirportInterstitial(
                isVisible,
                parkWalkSpaces.size,
                parkWalkPrice,
                parkRideSpaces.size,
                parkRidePrice,
                parkSaveSpaces.size,
                parkSavePrice
            )
            // Logged only while the cache holds a single search.
            if (!searchResults.hasMultipleSearchResults()) {
                val weldaLorFilter = query.weldaLorFilter
                if (!weldaLorFilter.isNullOrEmpty()) {
                    // Each searchable WeldaLorType value becomes a key with true when the query's
                    // filter contains it. For example, a filter of TYPE_2_AC alone gives
                    // ev_connector_type_2 true and ev_connector_type_1 and ev_connector_3_pin
                    // false. Other values share ev_connector_unknown, where the last one written
                    // wins.
                    val params = WeldaLorType.searchableValues().associate { type ->
                        val name = when (type) {
                            WeldaLorType.TYPE_1_AC -> "type_1"
                            WeldaLorType.TYPE_2_AC -> "type_2"
                            WeldaLorType.THREE_PIN -> "3_pin"
                            else -> "unknown"
                        }
                        "ev_connector_$name" to (query.weldaLorFilter?.contains(type) == true)
                    }
                    analytics.logEvent(R.string.event_search_connector_filter, params, AnalyticsProvider.FIREBASE)
                } else {
                    analytics.logEvent(R.string.event_search_connector_filter, AnalyticsProvider.FIREBASE)
                }
            }
        }
        // Posts the mutated cache so observers and the selectedItem mediator run.
        searchResultsLiveData.value = searchResults

        // Each loading item gets its own coroutine, kept in pendingListingJobs so clearJobs can
        // cancel it. When the price is resolved, the loading mark is cleared and the same cache
        // value is posted again to redraw.
        if (resolvePrices) {
            items.filter { it.isLoading }.forEach { item ->
                pendingListingJobs.add(viewModelScope.launch {
                    searchParkingRepository.resolvePrice(item, query)
                    item.isLoading = false
                    searchResultsLiveData.value = searchResultsLiveData.value
                })
            }
        }
        // Only the new items are considered; null when every one is unavailable or none are left.
        selectedResultIdLiveData.value =
            items.firstOrNull { !it.parkingSearchResult.unavailable }?.parkingSearchResult?.id
    }

    /**
     * The main entry for changes of destination, times or filters. It cancels running work and
     * updates the query's destination, filters and connector filter. It applies the RESERVABLE
     * defaults, clears or trims cached results and fills in the times. Finally it resolves the
     * place if needed and calls searchParking. A null destination keeps the current one, and null
     * times keep the current times.
     */
    fun updateSearchDestination(
        destination: PlaceItem?,
        isOriginalSearchDestination: Boolean = true,
        searchTimes: SearchTimes?,
        searchFilters: List<SearchFilter>? = null
    ) {
        // Cancelling first also bumps placeFetchGeneration and sets the state to IDLE, so no
        // earlier lookup can overwrite the query built below.
        clearJobs()
        if (clearResultsOnNewSearch) {
            searchResultsLiveData.value = searchResultsLiveData.value?.clearAll()
        }
        val searchQueryLiveData = parkingSearchViewModelHelpers.searchQuery
        if (destination != null) {
            searchQueryLiveData.value = searchQueryLiveData.value?.copy(
                isOriginalSearchDestination = isOriginalSearchDestination,
                destination = destination
            )
        }
        // HAS_EV_CHARGING in the new filters turns on every connector type. Any other call,
        // including one with null filters, sets weldaLorFilter back to null.
        val weldaLorFilter = if (searchFilters != null && searchFilters.contains(SearchFilter.HAS_EV_CHARGING)) {
            WeldaLorType.entries.toSet()
        } else {
            null
        }
        // When the query already has HAS_EV_CHARGING, it is removed and the remaining current
        // filters are kept; otherwise the new filters are used, and null keeps the current ones.
        // This result stands only when searchFilters is null, because non-null filters overwrite
        // it further down. For example, null filters with [RESERVABLE, HAS_EV_CHARGING] leave
        // [RESERVABLE] and weldaLorFilter null.
        val currentFilters = (searchQueryLiveData.value?.filters ?: emptyList()).toMutableSet()
        currentFilters.contains(SearchFilter.HAS_EV_CHARGING)
        val updatedFilters: Set<SearchFilter>? =
            if ((searchQueryLiveData.value?.filters ?: emptyList()).contains(SearchFilter.HAS_EV_CHARGING)) {
                currentFilters.remove(SearchFilter.HAS_EV_CHARGING)
                currentFilters
            } else {
                searchFilters?.toSet()
            }
        searchQueryLiveData.value = searchQueryLiveData.value?.let { query ->
            query.copy(
                filters = updatedFilters?.toList() ?: searchQueryLiveData.value?.filters ?: emptyList(),
                weldaLorFilter = weldaLorFilter
            )
        }

        val query = searchQueryLiveData.value
        if (query != null) {
            // The start is padded by 30 minutes. For example, a start of 13:20 checked at 13:45
            // becomes 13:50, so it still counts as a future search.
            val startMillis = (searchTimes?.startDateTime ?: query.searchTimes.startDateTime).plusMinutes(30).millis
            if (searchFilters != null) {
                val reservable = SearchFilter.RESERVABLE
                // True when RESERVABLE is in exactly one of the old and new filter lists, meaning
                // the user toggled it.
                if (query.filters.contains(reservable) && !searchFilters.contains(reservable) ||
                    !query.filters.contains(reservable) && searchFilters.contains(reservable)
                ) {
                    reservableFilterChangedByUser = true
                }
                searchQueryLiveData.value = query.copy(filters = searchFilters)
            } else if (startMillis >= System.currentTimeMillis() && query.filters.isEmpty() && !reservableFilterChangedByUser) {
                // Future searches default to reservable spaces unless the user changed that filter
                val reservable = SearchFilter.RESERVABLE
                // isSelected lives on the shared SearchFilter.RESERVABLE constant, so the value is
                // seen wherever that constant is used.
                reservable.isSelected = !isFromAirportSearch
                searchQueryLiveData.value = query.copy(filters = listOf(reservable))
            } else if (startMillis < System.currentTimeMillis() &&
                query.filters.contains(SearchFilter.RESERVABLE) && !reservableFilterChangedByUser
            ) {
                // A past start drops RESERVABLE from the filters and marks the constant
                // unselected.
                searchQueryLiveData.value = query.copy(filters = query.filters.filter { filter ->
                    SearchFilter.RESERVABLE.isSelected = false
                    filter != SearchFilter.RESERVABLE
                })
            }
        }

        // With an UNKNOWN destination type, nothing more happens: no search starts and the times
        // stay unchanged.
        if (searchQueryLiveData.value?.destination?.type != LocationType.UNKNOWN) {
            // Read as (destination given and original) or filters given; either case empties the
            // cache and the selection.
            if (destination != null && searchQueryLiveData.value?.isOriginalSearchDestination == true ||
                searchFilters != null
            ) {
                searchResultsLiveData.value = searchResultsLiveData.value?.clearAll()
                selectedResultIdLiveData.value = null
            }
            if (destination != null) {
                val currentQuery = searchQueryLiveData.value
                if (currentQuery != null && !currentQuery.isOriginalSearchDestination) {
                    // A destination that is not the original keeps the results but clears their
                    // cached walking times in place.
                    searchResultsLiveData.value?.clearCachedWalkingTimes()
                }
            }
            // A change of times alone drops older searches, and the selection is cleared when its
            // item is gone.
            if (destination == null && searchTimes != null) {
                searchResultsLiveData.value = searchResultsLiveData.value?.discardPreviousSearches()
                if (searchResultsLiveData.value!!.findItem(selectedResultIdLiveData.value) == null) {
                    selectedResultIdLiveData.value = null
                }
            }
            searchQueryLiveData.value = searchQueryLiveData.value?.copy(
                searchTimes = searchTimes ?: searchQueryLiveData.value!!.searchTimes
            )
            val updatedQuery = searchQueryLiveData.value ?: return
            val queryDestination = updatedQuery.destination
            // A map point without a description is reverse-geocoded, a destination without
            // coordinates is fetched by place id, and any other destination is searched at once.
            if (queryDestination.type == LocationType.MAP_LOCATION && queryDestination.description == null) {
                searchStateLiveData.value = SearchState.SEARCHING_PLACE
                // Without coordinates, it returns here with the state still SEARCHING_PLACE; the
                // same happens at the place-id check below.
                val latLng = searchQueryLiveData.value?.destination?.latLng ?: return
                placeSearchJob?.cancel()
                placeSearchJob = viewModelScope.launch {
                    val place = googleMapsDataRepository.reverseGeocode(latLng)
                    searchQueryLiveData.value = searchQueryLiveData.value?.copy(destination = place)
                    searchParking()
                }
            } else if (updatedQuery.destination.latLng == null) {
                searchStateLiveData.value = SearchState.SEARCHING_PLACE
                val placeDestination = searchQueryLiveData.value?.destination
                val placeId = placeDestination?.placeId ?: return
                // The place callback is not a Job, so staleness is judged by generation. For
                // example, generation 4 is captured, a later clearJobs raises it to 5, and the old
                // callback then returns without touching the query.
                val fetchGeneration = placeFetchGeneration
                googlePlacesApi.fetchPlace(placeId, placeDestination.autocompleteSessionToken) { place ->
                    if (fetchGeneration != placeFetchGeneration) return@fetchPlace
                    if (place != null) {
                        searchQueryLiveData.value = searchQueryLiveData.value?.copy(destination = place)
                        searchParking()
                    } else {
                        // When no place is found, the state goes back to IDLE and no search runs.
                        searchStateLiveData.value = SearchState.IDLE
                    }
                }
            } else {
                searchParking()
            }
        }
    }

    /**
     * Decides whether the destination is an airport and routes drive-up destinations to checkout.
     * Every other destination goes to updateSearchDestination.
     */
    fun searchDestination(
        destination: PlaceItem,
        isOriginalSearchDestination: Boolean = true,
        searchTimes: SearchTimes.HourlyDaily? = null,
        isFromAirportSearch: Boolean = false,
        searchFilters: List<SearchFilter>? = null
    ) {
        this.isFromAirportSearch = isFromAirportSearch
        val latLng = destination.latLng
        // A caller's true flag wins; otherwise the destination's coordinates are checked by the
        // airport locator.
        if (!this.isFromAirportSearch && latLng != null) {
            this.isFromAirportSearch = placeManager.airportLocator.isAirport(latLng)
        }
        // Drive-up destinations bypass updateSearchDestination, so running jobs, the query and the
        // cache stay unchanged.
        if (destination.type == LocationType.DRIVE_UP) {
            val startTime = searchTimes?.start
            val endTime = searchTimes?.end
            val searchId = parkingSearchViewModelHelpers.searchQuery.value?.searchId
            val navigator = driveUpCheckoutNavigator
            val driveUpSearchResult = destination.driveUpSearchResult
            // A drive-up result that is already known opens checkout without fetching anything.
            if (driveUpSearchResult != null) {
                navigator.openDriveUpCheckout(driveUpSearchResult)
                return
            }
            // The search id and times were read beforehand and go with the fetched place details
            // to the navigator. A destination without a place id does nothing.
            val placeId = destination.placeId ?: return
            navigator.showProgress()
            navigator.placeDetailsProvider.getPlaceDetails(placeId) { result ->
                navigator.onDriveUpPlaceFetched(result, searchId, startTime, endTime)
            }
            return
        }
        updateSearchDestination(destination, isOriginalSearchDestination, searchTimes, searchFilters)
    }

    override fun showError2() {
        vehicleFieldViewModelImp.showError2()
    }

    override fun selectVehicle(vehicle: BaseVehicle?, oldVehicle: Int?, checked: Boolean, clear: Boolean) {
        vehicleFieldViewModelImp.selectVehicle(vehicle, oldVehicle, checked, clear)
    }

    /**
     * The chosen filters replace the query's filters without analytics, and the interstitial is
     * hidden.
     */
    fun onAirportInterstitialFiltersSelected(filters: List<SearchFilter>) {
        updateSearchFilters(filters, false, null, null)
        airportInterstitialLiveData.value = Interstitial.AirportInterstitial(isVisible = false)
    }

    /**
     * Cancels the parking search, the place lookups, walking times, listing details, price
     * resolution and the nearby count, then sets the state to IDLE. Cached results and the query
     * are left as they are.
     */
    fun clearJobs() {
        searchJob?.cancel()
        searchJob = null
        placeSearchJob?.cancel()
        placeSearchJob = null
        placeFetchGeneration++
        walkingTimesJob?.cancel()
        walkingTimesJob = null
        listingDataJob?.cancel()
        for (job in pendingListingJobs) {
            job?.cancel()
        }
        pendingListingJobs.clear()
        listingDataJob = null
        searchStateLiveData.value = SearchState.IDLE
        nearbySpacesJob?.cancel()
        nearbySpacesJob = null
    }

    /** The screen's name for [clearJobs]: cancels the searches and lookups still running. */
    fun cancelPendingJobs() = clearJobs()

    /**
     * Unregisters from the user manager and the checkout navigator before cancelling jobs.
     */
    override fun onCleared() {
        super.onCleared()
        userManager.removeUserUpdateListener(this)
        driveUpCheckoutNavigator.detach(this)
        clearJobs()
    }

    /**
     * Returns the screen to a blank search. It empties the cache, selection and range, resets the
     * query with the default times, and sends the map centre to 0,0 with no nearby results.
     */
    fun clearSearch() {
        clearJobs()
        searchResultsLiveData.value = searchResultsLiveData.value!!.clearAll()
        selectedResultIdLiveData.value = null
        val searchQueryLiveData = parkingSearchViewModelHelpers.searchQuery
        searchQueryLiveData.value = searchQueryLiveData.value!!.clear(defaultSearchTimes)
        mapCenterLiveData.value = MapCenter(LatLng(0.0, 0.0), false)
        dialogResults = Pair(null, null)
    }

    override val state2: MutableLiveData<VehicleFieldState>
        get() = vehicleFieldViewModelImp.state2

    /**
     * Each call cancels the previous count lookup, and a null location only cancels. An error
     * result leaves the count unchanged.
     */
    fun findNearbySpacesCount(location: LatLng?) {
        nearbySpacesJob?.cancel()
        nearbySpacesJob = null
        if (location != null) {
            nearbySpacesJob = viewModelScope.launch {
                val dataSource = searchParkingRepository.remoteDataSource
                val result = dataSource.apiCaller.call("nearbySpacesCount") {
                    dataSource.getNearbySpacesCount(location)
                }
                when (result) {
                    is ApiResult.SuccessResult -> nearbySpacesCountLiveData.value = result.value.totalCount
                    is ApiResult.ErrorResult -> Unit
                }
            }
        }
    }

    /**
     * The map centre the drop pin points at while the map rests, or null while the camera moves:
     * the count of spaces near the centre is fetched for it, and a move cancels the fetch.
     */
    fun updateMapCenter(center: LatLng?) = findNearbySpacesCount(center)

    fun isMapListViewEnabled(): Boolean {
        // Off unless the flag says otherwise.
        return featureFlagManager.get(FeatureFlagKey(false, "enable_map_list_view"))
    }

    /**
     * Replaces the query's filters wholesale without starting a search. With logAnalytics, every
     * SearchFilter key is sent with whether it is in the new list, for example RESERVABLE true and
     * the rest false for [RESERVABLE].
     */
    fun updateSearchFilters(
        updatedSearchFilters: List<SearchFilter>,
        logAnalytics: Boolean,
        rangeStart: Float?,
        rangeEnd: Float?
    ) {
        dialogResults = Pair(rangeStart, rangeEnd)
        if (logAnalytics) {
            val params = SearchFilter.values()
                .map { filter -> Pair(filter.key, updatedSearchFilters.contains(filter)) }
                .toMap()
            analytics.logEvent(R.string.event_search_filters_updated, params, AnalyticsProvider.FIREBASE)
        }
        val searchQueryLiveData = parkingSearchViewModelHelpers.searchQuery
        searchQueryLiveData.value = searchQueryLiveData.value?.copy(filters = updatedSearchFilters)
    }

    /**
     * Selects the result, then opens listing details when showDetails is set. Otherwise it logs
     * the basket and cart events, hands drive-up results to the helpers and opens pre-book
     * checkout for the rest. The details path needs the listing already set, which
     * onSearchResultSelected ensures.
     */
    fun addToCart(searchResultItem: SearchResultItem, selectedEvent: SearchEvent?, showDetails: Boolean) {
        selectedResultIdLiveData.value = searchResultItem.parkingSearchResult.id
        val helpers = parkingSearchViewModelHelpers
        if (showDetails) {
            val listing = searchResultItem.listing!!
            val query = helpers.searchQuery.value
            val evMode = helpers.evMode.value == true
            val isPrivateNetwork = userLiveData.value?.privateNetwork == true
            navigate(
                Navigation.ShowListingDetails(
                    listing,
                    searchResultItem,
                    query,
                    evMode,
                    isPrivateNetwork,
                    searchMeta,
                    listingMeta,
                    isFromAirportSearch,
                    selectedEvent
                )
            )
            return
        }
        val parkingSearchResult = searchResultItem.parkingSearchResult
        val listingId = searchResultItem.listing?.id
        val viewMode = if (isListView) AddToBasket.ViewMode.LIST else AddToBasket.ViewMode.MAP
        val basketEvent = AddToBasket()
        basketEvent.eventType = "Add to basket"
        basketEvent.eventProperties = linkedMapOf(
            *(if (listingId != null) arrayOf<Pair<String, Any?>>("listing_id" to listingId) else emptyArray()),
            "view_mode" to viewMode.value
        )
        ampli.track(basketEvent)
        // Drive-up results leave here after the basket event, so no cart event or checkout model
        // is made for them.
        if (parkingSearchResult.type.isDriveUp()) {
            helpers.selectDriveUpItem(searchResultItem)
            return
        }
        val searchId = helpers.searchQuery.value?.searchId
        val contentType = parkingSearchResult.type.toListingType().analyticProperty()
        val items = arrayOf(Bundle().apply { putString("item_id", parkingSearchResult.id.toString()) })
        // Currency symbol is the first character of the formatted price
        val currency = parkingSearchResult.getPrice().formatted?.firstOrNull()?.toString() ?: ""
        analytics.logEvent(
            "add_to_cart",
            mapOf(
                "items" to items,
                "currency" to currency,
                "content_type" to contentType,
                "price" to parkingSearchResult.getPrice().value.toString(),
                "item_list_id" to (searchId ?: "")
            ),
            AnalyticsProvider.FIREBASE
        )
        // A chosen event's listing takes precedence over the result's own id.
        val checkoutListingId = selectedEvent?.listingId ?: parkingSearchResult.id
        val searchQuery = helpers.searchQuery
        // A current query is required here; its times give the checkout start and end.
        val startDateTime = searchQuery.value!!.searchTimes.startDateTime
        val checkoutEnd = searchQuery.value!!.searchTimes.toCheckoutEnd()
        val walkingTime = helpers.selectedItem.value?.walkingTime
        // EV mode applies only to SOLDEVEX_EV results while EV mode is on.
        val evMode = parkingSearchResult.type == ParkingSearchResultType.SOLDEVEX_EV && helpers.evMode.value == true
        val model = PreBookCheckoutFormModel(
            checkoutListingId,
            searchResultItem.parkingSearchResult.displayId,
            startDateTime,
            checkoutEnd,
            walkingTime,
            evMode,
            searchQuery.value?.searchId,
            false,
            isFromAirportSearch,
            searchResultItem.parkingSearchResult.monthlyPayPeriod,
            selectedEvent
        )
        navigate(Navigation.ShowPreBookCheckout(model, false))
    }

    /**
     * Works out which listing the choice refers to: the chosen event's listing, then the first
     * event's listing, then the result id. A listing already on the item with that id is reused.
     * Otherwise the listing is fetched with progress shown, and a failed fetch only hides
     * progress.
     */
    fun onSearchResultSelected(searchResultItem: SearchResultItem, selectedEvent: SearchEvent?, showDetails: Boolean) {
        val parkingSearchResult = searchResultItem.parkingSearchResult
        val id = if (!parkingSearchResult.events.isNullOrEmpty()) {
            selectedEvent?.listingId
                ?: parkingSearchResult.events!!.first().listingId
                ?: parkingSearchResult.id
        } else {
            parkingSearchResult.id
        }
        val listing = searchResultItem.listing
        if (listing != null && listing.id == id) {
            addToCart(searchResultItem, selectedEvent, showDetails)
            return
        }
        showProgress()
        listingRepository.getCachedListing(id) { fetchedListing, _ ->
            hideProgress()
            if (fetchedListing != null) {
                searchResultItem.listing = fetchedListing
                addToCart(searchResultItem, selectedEvent, showDetails)
            }
        }
    }

    /**
     * Sends a parking search for the current query. It switches long daily searches to monthly
     * with an info dialog, marks the state and expiry, and records the search in history. It then
     * replaces any running search with a new one whose response goes to onParkingSearchResults.
     */
    fun searchParking() {
        val searchQueryLiveData = parkingSearchViewModelHelpers.searchQuery
        val query = searchQueryLiveData.value
        if (query != null && query.searchTimes.hasDailySearchTimeExceedingNinetyDays()) {
            // Long daily searches are switched to monthly
            val monthlyQuery = searchQueryLiveData.value!!.copy()
            monthlyQuery.searchTimes = SearchTimes.Monthly(query.searchTimes.startDateTime)
            searchQueryLiveData.value = monthlyQuery
            val dialog = InfoDialog.Builder()
            dialog.title = context.getString(R.string.monthly_search_info_title)
            dialog.messageResId = R.string.monthly_search_info_message
            dialog.positiveButtonResId = R.string.close
            dialog.positiveListener = { }
            showDialog(dialog)
        }
        val updatedQuery = searchQueryLiveData.value ?: return
        // State, expiry and start time are set before the coordinate check, so a destination
        // without coordinates returns with the state left at SEARCHING_PARKING.
        searchStateLiveData.value = SearchState.SEARCHING_PARKING
        searchResultsExpiry = DateTime().plusMinutes(3)
        searchStartedAt = System.currentTimeMillis()
        // Search text is sent only for destinations that have a place id.
        val searchText = if (updatedQuery.destination.placeId != null) placeDescription(updatedQuery.destination) else null
        val latLng = updatedQuery.destination.latLng ?: return
        viewModelScope.launch {
            // History is written in its own coroutine, which clearJobs does not cancel.
            searchHistoryManager.addSearch(updatedQuery)
        }
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            onParkingSearchResults(searchParkingRepository.search(latLng, updatedQuery, searchText))
        }
    }

    /**
     * Fetches details for the result using the query's dates, stores the listing meta and adds the
     * listing to the cache. On an error it hides progress and offers a retry, which is a new
     * parking search, only while progress shows Loading. Otherwise the error is silent.
     */
    fun retrieveListingData(searchResultItem: SearchResultItem) {
        if (searchResultItem.parkingSearchResult.type != ParkingSearchResultType.UNKNOWN) {
            listingDataJob?.cancel()
            listingDataJob = viewModelScope.launch {
                val datesModel = parkingSearchViewModelHelpers.searchQuery.value?.searchTimes?.toDatesModel()
                val result = listingRepository.getListingDetails(searchResultItem.parkingSearchResult.id, datesModel)
                when (result) {
                    is DataResult.Success -> {
                        listingMeta = result.value.first.meta
                        searchResultsLiveData.value = searchResultsLiveData.value!!
                            .updateWithListing(result.value.first.jpListing, result.value.second)
                        hideProgress()
                    }
                    is DataResult.Failure -> {
                        val error = result.error
                        if (error == null) {
                            hideProgress()
                        } else if (progressEvent.value?.state is ProgressState.Loading) {
                            hideProgress()
                            showError(error) { searchParking() }
                        }
                    }
                    else -> throw IllegalStateException()
                }
            }
            return
        }
        // UNKNOWN results are only logged and never fetched.
        logException(RuntimeException("trying to retrieve listing data of unknown search result type"))
    }

    override fun onUserUpdated(user: User?) {
        // Posts only when the user differs by equality, so observers do not run for the same user
        // again.
        if (userLiveData.value != user) {
            userLiveData.value = user
        }
    }

    /**
     * Builds monthly times from the picker's start and the chosen option, empties the cache and
     * runs a destination update. A null item keeps the destination, which takes the time-only
     * path, and then the search panel is hidden unless updatePanel is false.
     */
    fun selectMonthlySearchTimes(
        pickerSelectedSearchTimes: SearchTimes.HourlyDaily,
        monthlyOption: MonthlyOption,
        item: PlaceItem? = null,
        updatePanel: Boolean = true
    ) {
        val monthly = SearchTimes.Monthly(pickerSelectedSearchTimes.start, monthlyOption)
        searchResultsLiveData.value = searchResultsLiveData.value!!.clearAll()
        updateSearchDestination(item, searchTimes = monthly)
        if (item == null && updatePanel) {
            parkingSearchViewModelHelpers.setSearchPanelVisible(false)
        }
    }

    /** The screen's name for [selectMonthlySearchTimes]: searches monthly from the picked start. */
    fun searchMonthly(pickerSelectedSearchTimes: SearchTimes.HourlyDaily, monthlyOption: MonthlyOption, item: PlaceItem? = null) =
        selectMonthlySearchTimes(pickerSelectedSearchTimes, monthlyOption, item)

    /**
     * Which date picker to open: hourly or daily times, or monthly times, each with the current
     * selection.
     */
    sealed class DateSelection {
        data class SelectNewSearchDates(
            val currentSearchTimes: SearchTimes.HourlyDaily,
            val showParkingFrom: Boolean
        ) : DateSelection()

        data class SelectNewSearchMonthlyDates(
            val currentSearchTimes: SearchTimes.Monthly,
            val showStartingOn: Boolean
        ) : DateSelection()
    }

    /** Map requests the search screen carries out. */
    sealed class Command : NavigationCommand() {
        /** Move the map camera to [latLng]. */
        data class CenterOn(val latLng: LatLng) : Command()
    }

    /**
     * Screen destinations passed to navigate.
     */
    sealed class Navigation : NavigationCommand() {
        data class ShowBeforeYouPay(val searchResultItem: SearchResultItem) : Navigation()

        data class ShowBookingDetails(
            val booking: Booking,
            val isFromCheckout: Boolean = true,
            val isVoice: Boolean
        ) : Navigation()

        /**
         * Has no fields, so any two instances are equal and share one hash and text.
         */
        class ShowEvBookingDetails : Navigation() {
            override fun equals(other: Any?): Boolean = this === other || other is ShowEvBookingDetails

            override fun hashCode(): Int = javaClass.hashCode()

            override fun toString(): String = "ShowEvBookingDetails(booking=null)"
        }

        data class ShowExternalNavigationApp(val latLng: LatLng) : Navigation()

        data class ShowFleetBookingDetails(
            val booking: Booking,
            val isFromCheckout: Boolean = true
        ) : Navigation()

        data class ShowListingDetails(
            val listing: JpListing,
            val searchResultItem: SearchResultItem,
            val activeSearchQuery: SearchQuery?,
            val evMode: Boolean,
            val isPrivateNetwork: Boolean,
            val searchMeta: ParkingSearchMeta?,
            val listingMeta: ListingDetailsMeta?,
            val isFromAirportSearch: Boolean,
            val selectedEvent: SearchEvent?
        ) : Navigation()

        data class ShowPreBookCheckout(
            val model: PreBookCheckoutFormModel,
            val voiceCheckout: Boolean
        ) : Navigation()

        data class ShowSearchDriveUp(val clusterItems: ArrayList<*>) : Navigation()

        object GoBack : Navigation()

        object CloseScreen : Navigation()
    }

    /**
     * Counts and cheapest prices per airport category. The defaults describe a hidden, empty
     * interstitial.
     */
    sealed class Interstitial {
        data class AirportInterstitial(
            val isVisible: Boolean = false,
            val parkWalkCount: Int = 0,
            val parkWalkPrice: LegacyPrice? = null,
            val parkRideCount: Int = 0,
            val parkRidePrice: LegacyPrice? = null,
            val parkSaveCount: Int = 0,
            val parkSavePrice: LegacyPrice? = null
        ) : Interstitial()
    }

    /** The search parameters (query, EV filter, selection) as the navigation handlers read them. */
    val onSearchParamsChanged: ParkingSearchViewModelHelpers get() = parkingSearchViewModelHelpers

    /** Whether the search runs in EV mode (the EV filter is on). */
    val isEvMode: Boolean get() = parkingSearchViewModelHelpers.evMode.value ?: false

    /** A new position of the user: the count of spaces around it is looked up again. */
    fun onUserLocation(location: android.location.Location) {
        // Converts the platform location to the LatLng that the nearby count needs.
        findNearbySpacesCount(LatLng(location.latitude, location.longitude))
    }

    /** Where the selected result sits in the list of all results (-1 when it is not among them). */
    val selectedResultPosition: LiveData<Int?> = MediatorLiveData<Int?>().apply {
        // Recomputed when either the id or the cache changes. For example, flattened ids [7, 12,
        // 3] with 12 selected give 1, while 99 gives -1. A null id or cache gives null.
        val update = {
            val id = selectedResultIdLiveData.value
            value = id?.let { selected ->
                searchResultsLiveData.value?.searchResultsMap?.flattenAllResults()
                    ?.indexOfFirst { it.parkingSearchResult.id == selected }
            }
        }
        addSource(selectedResultIdLiveData) { update() }
        addSource(searchResultsLiveData) { update() }
    }

    /** Asks the screen to open the search filters sheet. */
    val openFiltersEvent: MutableLiveData<app.viewstate.Event<Unit>> = MutableLiveData()

    fun openFilters() {
        // Each call posts a new Event instance, so repeated requests each produce a fresh value.
        openFiltersEvent.value = app.viewstate.Event(Unit)
    }

    /** Asks the screen to switch to the result list (it stays if already there). */
    val listViewRequested: MutableLiveData<Unit> = MutableLiveData()

    fun requestListView() {
        // LiveData notifies observers on every set, even with the same Unit value, so repeated
        // requests all reach the screen.
        listViewRequested.value = Unit
    }
}
