/*
 * Drives the parking search screen. applySearch and the other entry points fold destination,
 * times, filters and connectors into the query held in listingDetails.searchState, turn a
 * destination without coordinates into one that has them, and then call
 * requestParkingSearchResults. That method runs the network search, and handleSearchResults turns
 * its response into ranked SearchResultItems, nearby info, walking times and resolved prices. Each
 * background coroutine sits in a job field or in the jobs list, and clearSearchJobs cancels them
 * before a new search, on reset and when the model is cleared. The selected id and the result map
 * together feed listingDetails.selectedSearchResult, which in turn triggers listing fetches.
 */
package com.soldevex.feature.searchparking.viewmodel

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import analytics.AnalyticsTracker
import analytics.FeatureFlag
import app.camera3.FeatureFlagManager
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui4.BaseViewModel
import base.linkChildViewModels
import base.unlinkChildViewModels
import app.booking.flow.BookingRepository
import calendar.DaysOfWeek
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.soldevex.data.manager.location.LocationManager
import com.soldevex.data.manager.place.PlaceItem
import com.soldevex.data.model.DataResult
import com.soldevex.feature.checkout.viewmodel.CheckoutCallbacks
import com.soldevex.feature.checkout.viewmodel.VehicleController
import com.soldevex.feature.listing.viewmodel.ListingDetailsViewModel
import com.soldevex.feature.listing.viewmodel.ListingHeaderViewModel
import com.soldevex.feature.listing.viewmodel.ListingReviewsViewModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.jp.R
import dialog.MessageDialog
import driveup.DriveUpManager
import app.driveup.DriveUpSearchResult
import driveupsearch.DriveUpCallback
import driveupsearch.DriveUpViewModel
import ev.WeldaLor
import events.UiEvent
import json.JsonConverter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.listing.suspend.ListingRepository
import listingmodel.UserListing
import app.listing.model.analyticProperty
import push.SearchLoaderType
import push.searchLoaderType
import loading.LoadingMode
import logging.CrashLogger
import maps.GoogleMapsDataRepository
import com.soldevex.networkutil.ApiResult
import onboarding.OnboardingConfig
import org.joda.time.DateTime
import place.PlaceManager
import app.places.LocationType
import place.toSearchString
import places.PlacesRepository
import prebook.PreBookModel
import prefs.PreferenceStorage
import analytics.AnalyticsProvider
import search.NearbyInfo
import search.SearchDeal
import booking.SearchFilter
import com.soldevex.feature.searchparking.data.model.SearchQuery
import app.providers2.SearchResultItem
import search.SearchResults
import search.SearchState
import search.SearchTimeUtils
import com.soldevex.feature.searchparking.data.model.SearchTimes
import calreno.trackSearchResults
import searchparking.repository.SearchParkingRepository
import searchresult.SearchMeta
import parking.search.model.SearchResponse
import searchresult.SearchType
import parking.search.model.isDriveUp
import searchresult.toListingType
import searchsession.ListingDetailsUseCases
import app.payment.intent.UserManager
import tracking.ListingSelectionEvent
import voice.CarAndVoicePreferencesUtil

/**
 * Implements UserManager.Listener to mirror the current user into user, and forwards
 * CheckoutCallbacks to vehicleController by delegation.
 */
class SearchParkingViewModel(
    private val application: Application,
    private val analytics: AnalyticsTracker,
    private val userManager: UserManager,
    private val placesRepository: PlacesRepository,
    private val googleMapsDataRepository: GoogleMapsDataRepository,
    private val searchParkingRepository: SearchParkingRepository,
    private val listingRepository: ListingRepository,
    driveUpManager: DriveUpManager,
    private val bookingRepository: BookingRepository,
    locationManager: LocationManager,
    private val sessionViewModel: ListingDetailsUseCases,
    private val driveUpViewModel: DriveUpViewModel,
    private val preferenceStorage: PreferenceStorage,
    private val featureFlagManager: FeatureFlagManager,
    private val vehicleController: VehicleController,
    private val gson: JsonConverter,
    private val carAndVoicePreferencesUtil: CarAndVoicePreferencesUtil,
    private val placeManager: PlaceManager,
    private val defaultSearchTimes: SearchTimes.Daily
) : BaseViewModel(), UserManager.Listener, CheckoutCallbacks by vehicleController {

    /**
     * Parsed once at construction from a JSON string flag. It is null when the flag is unset or
     * empty, so the parser only ever sees a non-empty string.
     */
    val onboardingConfig: OnboardingConfig? =
        featureFlagManager.getValue(FeatureFlag<String?>(null, "quavemex_onboarding_launch_screen_text"))?.let {
            if (it.isNotEmpty()) {
                gson.fromJson(OnboardingConfig::class.java, it)
            } else null
        }

    /**
     * Child view model that owns the active search query (searchState) and the selected search
     * result that this class reads and writes throughout.
     */
    val listingDetails: ListingDetailsViewModel = ListingDetailsViewModel(
        application,
        analytics,
        preferenceStorage,
        locationManager,
        driveUpManager,
        driveUpViewModel,
        listingRepository,
        defaultSearchTimes
    ).apply {
        // The copy runs on the nullable value, so isFromSearch stays unset if detailsState has no
        // value yet.
        detailsState.value = detailsState.value?.copy(isFromSearch = true)
    }
    val listingHeader = ListingHeaderViewModel()
    val listingReviews = ListingReviewsViewModel(listingRepository)

    val user = MutableLiveData<User?>(null)
    val isGreyMap: LiveData<Boolean> = featureFlagManager.observe(FeatureFlag(false, "homepage_grey_map"))
    /**
     * Holds result sets keyed by the SearchQuery they answer. handleSearchResults calls addResults
     * on the current instance and then reassigns that same instance to notify observers.
     */
    val searchResults = MutableLiveData(SearchResults())
    /**
     * Id of the result currently selected. It is null when nothing is selected or when a search
     * has just cleared the results.
     */
    val selectedResultId = MutableLiveData<Int?>(null)
    /**
     * Pairs the grey-map flag (first) with the current deal (second). Each source replaces only
     * its own half and keeps the other, starting from (false, empty deal).
     */
    val searchFlags = MediatorLiveData<Pair<Boolean, SearchDeal>>().apply {
        value = Pair(false, SearchDeal())
        addSource(sessionViewModel.searchDeal) { deal ->
            val current = value?.first ?: false
            value = Pair(current, deal)
        }
        addSource(isGreyMap) { b ->
            val current = value?.second ?: SearchDeal()
            value = Pair(b, current)
        }
    }
    val searchState = MutableLiveData(SearchState.IDLE)
    /**
     * Holds the destination and whether any result lies within 1600 metres of it.
     */
    val nearbyInfo = MutableLiveData<NearbyInfo>()
    val showPrivateNetworkBanner = MutableLiveData(false)
    val privateNetworkBanner: LiveData<Boolean> = showPrivateNetworkBanner
    val nearbyCount = MutableLiveData<Int>()

    val selectedItem = MutableLiveData<SearchResultItem>()
    /**
     * Price-resolution coroutines, one per loading item. clearSearchJobs cancels and empties the
     * list.
     */
    private val jobs: ArrayList<Job?> = arrayListOf()

    var pendingResult: SearchResultItem? = null

    // Set once the user has changed the reservable filter, so it is no longer toggled automatically
    private var reservableFilterChanged: Boolean = false
    var initialSearchDone: Boolean = false
    var isListView: Boolean = false
    /**
     * Latency reported by the last successful search response.
     */
    var searchLatency: Int? = null
    /**
     * Set to three seconds after a search request starts and cleared when results are handled.
     * DelayedSearchResultsHandler waits until this time before showing results.
     */
    internal var searchDeadline: DateTime? = null

    /**
     * Each job field holds at most one live coroutine of its kind. Starting a new one cancels the
     * previous, and clearSearchJobs cancels all of them.
     */
    private var searchJob: Job? = null
    private var nearbySearchJob: Job? = null
    /** Advanced by [clearSearchJobs]; a place lookup answering under an older value is ignored. */
    private var placeFetchGeneration = 0
    private var routeJob: Job? = null
    private var listingJob: Job? = null
    private var nearbyCountJob: Job? = null

    init {
        // Both sources recompute the selected item, so it follows either a new result set or a new
        // selection id.
        listingDetails.selectedSearchResult.addSource(searchResults) {
            listingDetails.selectedSearchResult.value = searchResults.value?.findItem(selectedResultId.value)
        }
        listingDetails.selectedSearchResult.addSource(selectedResultId) {
            listingDetails.selectedSearchResult.value = searchResults.value?.findItem(selectedResultId.value)
        }

        // Registered here and removed again in onCleared.
        userManager.addListener(this)
        userManager.fetchUser(false) { }

        linkChildViewModels(listOf(sessionViewModel, listingDetails))

        // A selected item whose listing has not been loaded triggers retrieveListingData. Items
        // that already carry a listing are left alone.
        listingDetails.selectedSearchResult.observeForever { item ->
            if (item != null && item.listing == null) {
                retrieveListingData(item)
            }
        }

        refreshVehicles(forceRefresh = true)

        // Turns the conversational voice setting off if it is on. This runs in viewModelScope.
        viewModelScope.launch {
            if (carAndVoicePreferencesUtil.isConversationalVoiceEnabled()) {
                carAndVoicePreferencesUtil.setMicCarGenericConversationalVoiceEnabledEvent(false)
            }
        }
    }

    override fun onUserChanged(user: User?) {
        // Posts only when the user differs by equals, so observers are not told about a repeated
        // identical user.
        if (this.user.value != user) {
            this.user.value = user
        }
    }

    /**
     * Applies a successful search response. It resets the search state and deadline, builds ranked
     * items, updates nearby info, stores the results under the current query, and starts
     * walking-time and price jobs. It returns early, after the banner and searchMeta are set, if
     * there is no active query.
     */
    internal fun handleSearchResults(searchResults: SearchResponse) {
        searchState.value = SearchState.IDLE
        searchDeadline = null
        // The banner shows only when at least one result has occupancy data and the occupancy
        // preference is on.
        showPrivateNetworkBanner.value = searchResults.parkingSearchResults.any {
            it.occupancy != null
        } && preferenceStorage.isOccupancyEnabled()
        searchMeta = searchResults.meta
        val res = listingDetails.searchState.value
        res ?: return

        // Key for this result set inside SearchResults.
        val resultsKey = SearchQuery(res, defaultSearchTimes)
        // The flag defaults to false. Only when it is on do externally controlled results start in
        // the loading state, waiting for resolvePrice below.
        val isResolvePricesEnabled = featureFlagManager.getValue(FeatureFlag(false, "resolve_price_discrepancies")) as Boolean
        // UNKNOWN types are dropped before ranking, so itemRank counts only kept results. For
        // example, three results with the middle one UNKNOWN get ranks 0 and 1.
        val searchResultItems = searchResults.parkingSearchResults
            .filter { it.type != SearchType.UNKNOWN }
            .map { psr ->
                SearchResultItem(psr).also {
                    it.isLoading = psr.isExternallyControlled && isResolvePricesEnabled
                }
            }
        searchResultItems.forEachIndexed { index, searchResultItem ->
            searchResultItem.parkingSearchResult.itemRank = index
        }
        // With no destination coordinates, the nearby info falls back to (0, 0) with the flag
        // false. Otherwise the flag is true when any entry of the full parkingSearchResults list,
        // UNKNOWN types included, is under 1600 metres away.
        val latLng = res.destination.latLng
        nearbyInfo.value = NearbyInfo(
            latLng ?: LatLng(0.0, 0.0),
            latLng != null && searchResults.parkingSearchResults
                .any { SphericalUtil.computeDistanceBetween(latLng, it.coordinates) < 1600.0 }
        )

        val spots = this.searchResults.value!!
        spots.addResults(resultsKey, searchResultItems)
        val position = listingDetails.searchState.value!!.destination.latLng
        // Walking times are requested for the ids of the first entry of searchResultsMap.
        val searchResultPlaces = this.searchResults.value
            ?.searchResultsMap
            ?.entries
            ?.firstOrNull()
            ?.value
            ?.map {
                it.parkingSearchResult.id
            }
        // Skipped when the destination has no coordinates or there are no ids. A later handling
        // cancels the previous route job.
        if (position != null && !searchResultPlaces.isNullOrEmpty()) {
            routeJob?.cancel()
            routeJob = viewModelScope.launch {
                val walkingTimes = googleMapsDataRepository.getWalkingTimes(position, searchResultPlaces)
                // Applied to whatever SearchResults is current when the times arrive, not to the
                // snapshot taken before the call.
                this@SearchParkingViewModel.searchResults.value =
                    this@SearchParkingViewModel.searchResults.value?.updateWalkingTimes(walkingTimes)
            }
        }
        // The page-view event is logged only when spots has results and hasMultipleSearchResults
        // is false. With connector filters, each searchable connector becomes an ev_connector_*
        // boolean, so a filter of {TYPE_2_AC} logs ev_connector_type_2 = true and the others
        // false. Any other connector maps to ev_connector_unknown, so such connectors share one
        // key.
        if (spots.hasResults() && !spots.hasMultipleSearchResults()) {
            val filters = res.weldaLorFilter
            if (filters.isNullOrEmpty()) {
                analytics.logEvent(R.string.new_search_results_page_viewed, AnalyticsProvider.FIREBASE)
            } else {
                analytics.logEvent(R.string.new_search_results_page_viewed,
                    WeldaLor
                    .searchableValues()
                    .associate { weldaLor ->
                        "ev_connector_${
                            when (weldaLor) {
                                WeldaLor.TYPE_1_AC -> "type_1"
                                WeldaLor.TYPE_2_AC -> "type_2"
                                WeldaLor.THREE_PIN -> "3_pin"
                                else -> "unknown"
                            }
                        }" to (res.weldaLorFilter?.contains(weldaLor) == true)
                    },
                    AnalyticsProvider.FIREBASE
                )
            }
        }
        // Reassigning the instance that addResults was called on notifies observers of the new
        // results.
        this.searchResults.value = spots
        // Each loading item gets its own job in jobs. A price call that does not succeed changes
        // nothing.
        if (isResolvePricesEnabled) {
            searchResultItems
                .filter { it.isLoading }
                .forEach { searchResultItem ->
                    jobs.add(viewModelScope.launch {
                        val priceResult = searchParkingRepository.resolvePrice(searchResultItem, res)
                        if (priceResult is ApiResult.SuccessResult) {
                            this@SearchParkingViewModel.searchResults.value =
                                this@SearchParkingViewModel.searchResults.value?.updatePrice(searchResultItem, priceResult.value)
                        }
                    })
                }
        }
        // Selects the first result that is not unavailable, or null when every result is
        // unavailable or there are none.
        selectedResultId.value = searchResultItems.firstOrNull { !it.parkingSearchResult.unavailable }?.parkingSearchResult?.id
    }

    /**
     * Entry point for a new or changed search. It cancels running jobs, folds the given
     * destination, times, filters and connectors into listingDetails.searchState, and clears or
     * keeps cached results depending on what changed. It then resolves the destination to
     * coordinates if needed before calling requestParkingSearchResults. A null item or searchTime
     * keeps the current destination or times.
     */
    fun applySearch(
        item: PlaceItem? = null,
        isOriginalSearchDestination: Boolean = true,
        searchTime: SearchTimes? = null,
        filters: List<SearchFilter>? = null,
        connectors: Set<WeldaLor>? = null
    ) {
        clearSearchJobs()

        // When clearSearches is set, every cached result set is dropped before anything else is
        // applied.
        if (clearSearches) {
            searchResults.value = searchResults.value?.clearAll()
        }
        var connectorFilter = connectors
        // Choosing the EV charging filter without naming connectors means all connectors. For
        // example, filters [HAS_EV_CHARGING] with connectors null yields every WeldaLor value.
        if (connectorFilter == null && filters?.contains(SearchFilter.HAS_EV_CHARGING) == true) {
            connectorFilter = WeldaLor.values().toSet()
        }
        val listingDetailsSearchState = listingDetails.searchState
        item?.let {
            listingDetailsSearchState.value = listingDetailsSearchState.value?.copy(
                isOriginalSearchDestination = isOriginalSearchDestination,
                destination = it
            )
        }
        // Working copy of the current filters, used to keep HAS_EV_CHARGING in step with the
        // connectors.
        val searchFilters = (listingDetailsSearchState.value?.filters
            ?.toMutableSet()
            ?: mutableSetOf())
        var updatedFilters: Set<SearchFilter>? = searchFilters
        // There are three cases. Connectors given while the EV filter is absent adds the filter.
        // No connectors while the query has the filter removes it. Otherwise the caller's filters
        // replace the set, or the current ones stay when filters is null.
        if (!searchFilters.contains(SearchFilter.HAS_EV_CHARGING) && !connectors.isNullOrEmpty()) {
            searchFilters.add(SearchFilter.HAS_EV_CHARGING)
        } else if (connectors.isNullOrEmpty() && listingDetailsSearchState.value?.filters?.contains(SearchFilter.HAS_EV_CHARGING) == true) {
            searchFilters.remove(SearchFilter.HAS_EV_CHARGING)
        } else {
            updatedFilters = filters?.toSet()
        }

        // Filters and connectors are written together. weldaLorFilter takes connectorFilter even
        // when it is null, so a call without connectors and without the EV filter clears it.
        listingDetailsSearchState.value = listingDetailsSearchState.value?.copy(
            filters = updatedFilters?.toList() ?: listingDetailsSearchState.value?.filters ?: emptyList(),
            weldaLorFilter = connectorFilter
        )

        // Reservable filter follows the search start unless the user changed it
        listingDetailsSearchState.value?.let { query ->
            val startMillis = (searchTime?.let { SearchTimeUtils.getStartDateTime(it) }
                ?: SearchTimeUtils.getStartDateTime(query.searchTimes)).plusMinutes(30).millis
            // The start time plus 30 minutes is compared with now. Explicit filters record whether
            // the user flipped RESERVABLE and then replace the query's filters. Otherwise, a start
            // no more than 30 minutes in the past adds RESERVABLE to an empty filter list, and an
            // older start removes it, unless the user has changed it. For example, a start 10
            // minutes ago adds it, and a start 45 minutes ago removes it.
            if (filters != null) {
                val reservable = SearchFilter.RESERVABLE
                if (query.filters.contains(reservable) && !filters.contains(reservable) ||
                    !query.filters.contains(reservable) && filters.contains(reservable)
                ) {
                    // The flag is never reset, so automatic toggling stops for the life of this
                    // view model.
                    reservableFilterChanged = true
                }
                listingDetailsSearchState.value = query.copy(filters = filters)
            } else if (startMillis >= System.currentTimeMillis() && query.filters.isEmpty() && !reservableFilterChanged) {
                listingDetailsSearchState.value = query.copy(filters = listOf(SearchFilter.RESERVABLE))
            } else if (startMillis < System.currentTimeMillis() && query.filters.contains(SearchFilter.RESERVABLE) && !reservableFilterChanged) {
                listingDetailsSearchState.value = query.copy(filters = query.filters.filter { it != SearchFilter.RESERVABLE })
            }
        }

        // A destination of UNKNOWN type stops here. The query has already been updated, but no
        // cached results are cleared and no search starts.
        if (listingDetailsSearchState.value?.destination?.type == LocationType.UNKNOWN) {
            return
        }

        // && binds tighter than ||, so results and the selection clear for a new original
        // destination, or whenever filters are passed.
        if (item != null && listingDetailsSearchState.value?.isOriginalSearchDestination == true || filters != null) {
            searchResults.value = searchResults.value?.clearAll()
            selectedResultId.value = null
        }
        // A non-original destination keeps its results. clearCachedWalkingTimes is called on the
        // current instance without reassigning it.
        if (item != null && listingDetailsSearchState.value?.isOriginalSearchDestination == false) {
            searchResults.value?.clearCachedWalkingTimes()
        }

        // A change of time only discards earlier result sets, and drops the selection if the
        // selected id is no longer found.
        if (item == null && searchTime != null) {
            searchResults.value = searchResults.value?.discardPreviousSearches()
            if (searchResults.value!!.findItem(selectedResultId.value) == null) {
                selectedResultId.value = null
            }
        }

        listingDetailsSearchState.value = listingDetailsSearchState.value?.copy(
            searchTimes = searchTime ?: listingDetailsSearchState.value!!.searchTimes
        )

        // There are three routes to a search. A map pin without a description is looked up through
        // placeManager from its coordinates. A destination without coordinates is fetched by
        // placeId. A destination with coordinates is searched at once. SEARCHING_PLACE is shown
        // while the place is being resolved.
        listingDetailsSearchState.value?.let { query ->
            if (query.destination.type == LocationType.MAP_LOCATION && query.destination.description == null) {
                searchState.value = SearchState.SEARCHING_PLACE
                listingDetails.searchState.value?.destination?.latLng?.let { latLng ->
                    nearbySearchJob?.cancel()
                    nearbySearchJob = viewModelScope.launch {
                        val place = placeManager.getPlace(latLng)
                        listingDetails.searchState.value = listingDetails.searchState.value?.copy(destination = place)
                        requestParkingSearchResults()
                    }
                }
            } else if (query.destination.latLng == null) {
                searchState.value = SearchState.SEARCHING_PLACE
                val destination = listingDetails.searchState.value?.destination
                destination?.placeId?.let {
                    // The callback has no job to cancel, so the generation captured here is
                    // compared on return. For example, a fetch started at generation 4 whose
                    // answer arrives after another clearSearchJobs (generation 5) is dropped.
                    val fetchGeneration = placeFetchGeneration
                    placesRepository.fetchPlace(
                        it,
                        destination.autocompleteSessionToken,
                    ) { place ->
                        if (fetchGeneration != placeFetchGeneration) return@fetchPlace
                        listingDetails.searchState.value = listingDetails.searchState.value?.copy(destination = place)
                        requestParkingSearchResults()
                    }
                }
            } else {
                requestParkingSearchResults()
            }
        }
    }

    /**
     * Cancels every search-related coroutine and nulls its field, advances placeFetchGeneration so
     * that pending place callbacks are ignored, and returns searchState to IDLE. It leaves
     * searchDeadline and the result data untouched.
     */
    private fun clearSearchJobs() {
        searchJob?.cancel()
        searchJob = null
        nearbySearchJob?.cancel()
        nearbySearchJob = null
        placeFetchGeneration++
        routeJob?.cancel()
        routeJob = null
        listingJob?.cancel()
        jobs.forEach { it?.cancel() }
        jobs.clear()
        listingJob = null
        searchState.value = SearchState.IDLE
        nearbyCountJob?.cancel()
        nearbyCountJob = null
    }

    /**
     * Full reset of jobs, all cached results, the selection, the query (cleared back to
     * defaultSearchTimes), nearby info and the banner.
     */
    fun resetSearch() {
        clearSearchJobs()
        searchResults.value = searchResults.value!!.clearAll()
        selectedResultId.value = null
        listingDetails.searchState.value = listingDetails.searchState.value!!.clear(defaultSearchTimes)
        nearbyInfo.value = NearbyInfo(
            LatLng(0.0, 0.0),
            false
        )
        showPrivateNetworkBanner.value = false
    }

    /**
     * Drive-up destinations bypass the parking search. A result already attached is shown
     * directly; otherwise a drive-up search by placeId starts with the current searchId and the
     * picked dates. A drive-up destination with neither a result nor a placeId does nothing. Every
     * other type goes through applySearch.
     */
    fun onDestinationSelected(
        destination: PlaceItem,
        isOriginalSearchDestination: Boolean = true,
        searchTime: SearchTimes.Daily? = null
    ) {
        if (destination.type == LocationType.DRIVE_UP) {
            val dateFrom = searchTime?.start
            val dateTo = searchTime?.end
            val driveUpSearchId = listingDetails.searchState.value?.searchId
            destination.driveUpSearchResult
                ?.let {
                    driveUpViewModel.showDriveUpResult(it)
                }
                ?: destination.placeId?.let {
                    driveUpViewModel.showLoading()
                    driveUpViewModel.driveUpRepository.searchByPlaceId(
                        it,
                        DriveUpCallback(
                            driveUpViewModel,
                            driveUpSearchId,
                            dateFrom,
                            dateTo
                        )
                    )
                }
        } else {
            applySearch(
                item = destination,
                isOriginalSearchDestination = isOriginalSearchDestination,
                searchTime = searchTime
            )
        }
    }

    /**
     * Detaches from user updates, the session view model and the drive-up view model, then cancels
     * any outstanding jobs.
     */
    override fun onCleared() {
        super.onCleared()
        userManager.removeListener(this)
        unlinkChildViewModels(listOf(sessionViewModel))
        driveUpViewModel.unregister(this)
        clearSearchJobs()
    }

    /**
     * Replaces any running count job. A null position leaves no job running and nearbyCount
     * unchanged, and a failed call keeps the previous count.
     */
    fun findNearbySpacesCount(latLng: LatLng?) {
        nearbyCountJob?.cancel()
        nearbyCountJob = null
        nearbyCountJob = latLng
            ?.let {
                viewModelScope.launch {
                    val result = searchParkingRepository.findNearbySpacesCount(it)
                    if (result is ApiResult.SuccessResult) {
                        nearbyCount.value = result.value.totalCount
                    }
                }
            }
    }

    /**
     * The flag defaults to false and is read on every call.
     */
    fun isMapListViewEnabled() = featureFlagManager.getValue(FeatureFlag(false, "enable_map_list_view")) as Boolean

    /**
     * List mode opens listing details with the loaded listing, the active query, EV mode, the
     * private-network status and searchMeta. Map mode tracks the selection source, hands drive-up
     * results to listingDetails, and for other types logs add_to_cart and opens pre-book checkout.
     */
    private fun openSearchResult(item: SearchResultItem, isList: Boolean) {
        if (isList) {
            dispatchEvent(SearchParkingEvent.ShowListingDetails(
                listing = item.listing!!,
                searchResultItem = item,
                activeSearchQuery = listingDetails.searchState.value,
                evMode = listingDetails.evChargingEnabled.value ?: false,
                isPrivateNetwork = user.value?.privateNetwork ?: false,
                searchMeta = searchMeta
            ))
            return
        }
        val result = item.parkingSearchResult
        analytics.selectionTracking().tracker.track(
            ListingSelectionEvent(
                item.listing?.id,
                if (isListView) ListingSelectionEvent.Source.LIST else ListingSelectionEvent.Source.MAP
            )
        )
        if (result.type.isDriveUp()) {
            listingDetails.onSearchResultSelected(item)
            return
        }
        val id = listingDetails.searchState.value?.searchId
        val listingTypeName = result.type.toListingType().analyticProperty()
        val bundle = Bundle().apply {
            putString("item_id", result.id.toString())
        }
        val pr = result.getPrice()
        // Missing values become empty strings. currency is taken from the start of pr.formatted,
        // and item_list_id falls back to empty when no searchId is known.
        val map = mapOf(
            "items" to arrayOf(bundle),
            "currency" to (pr.formatted?.firstOrNull()?.toString() ?: ""),
            "content_type" to listingTypeName,
            "price" to pr.value.toString(),
            "item_list_id" to (id ?: "")
        )
        analytics.logEvent("add_to_cart", map, AnalyticsProvider.FIREBASE)

        // EV charging is flagged only for the EV search type while EV mode is on. Start and end
        // come from the active query's times through SearchTimeUtils.
        dispatchEvent(
            SearchParkingEvent.ShowPreBookCheckout(
                model = PreBookModel(
                    result.id,
                    SearchTimeUtils.getStartDateTime(listingDetails.searchState.value!!.searchTimes),
                    SearchTimeUtils.toCheckoutEnd(listingDetails.searchState.value!!.searchTimes),
                    listingDetails.selectedSearchResult.value?.walkingTime,
                    result.type == SearchType.SOLDEVEX_EV && listingDetails.evChargingEnabled.value == true,
                    listingDetails.searchState.value?.searchId
                ),
                voiceCheckout = false
            )
        )
    }

    /**
     * The selection id is set at once. When the listing is not loaded yet, a loading indicator is
     * shown and opening waits for the fetchListing callback.
     */
    fun selectSearchResult(searchResultItem: SearchResultItem, isList: Boolean) {
        selectedResultId.value = searchResultItem.parkingSearchResult.id
        if (searchResultItem.listing != null) {
            openSearchResult(searchResultItem, isList)
        } else {
            showLoading()
            listingRepository.fetchListing(searchResultItem.parkingSearchResult.id) {
                openSearchResult(searchResultItem, isList)
            }
        }
    }

    /**
     * Read by applySearch to drop all cached results before the search is applied.
     */
    var clearSearches: Boolean = false
    /**
     * Meta of the last handled response, passed on with ShowListingDetails.
     */
    private var searchMeta: SearchMeta? = null

    /**
     * Runs the parking search for the active query in searchJob. A daily range over ninety days is
     * first turned into a monthly search from the same start, and a dialog tells the user. A
     * success goes to handleSearchResults directly or through DelayedSearchResultsHandler, and an
     * error is recorded.
     */
    fun requestParkingSearchResults() {
        val searchQuery = listingDetails.searchState
        val current = searchQuery.value
        if (current != null && SearchTimeUtils.hasDailySearchTimeExceedingNinetyDays(current.searchTimes)) {
            // The copy is changed instead of the live query and then posted as a new value.
            val updated = searchQuery.value!!.copy()
            updated.searchTimes = SearchTimes.Monthly(SearchTimeUtils.getStartDateTime(current.searchTimes))
            searchQuery.value = updated
            showDialog(
                MessageDialog.Builder().apply {
                    title = application.getString(R.string.dialog_exceed_daily_search_duration_title)
                    setMessage(R.string.dialog_exceed_daily_search_duration_message)
                    positiveButton = R.string.ok
                    onPositive = DismissDialogAction
                }
            )
        }

        val activeQuery = searchQuery.value ?: return

        searchState.value = SearchState.SEARCHING_PARKING
        // DelayedSearchResultsHandler uses this deadline to hold results back until three seconds
        // after the request.
        searchDeadline = DateTime().plusSeconds(3)
        // knownPosition is sent only for destinations that have a placeId.
        val knownPosition = if (activeQuery.destination.placeId != null) {
            activeQuery.destination.toSearchString()
        } else null

        val position = activeQuery.destination.latLng ?: return
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            val result = searchParkingRepository.findSearchResults(
                placeId = activeQuery.destination.placeId,
                knownPosition = knownPosition,
                position = position,
                searchTimes = activeQuery.searchTimes,
                searchFilters = activeQuery.filters,
                evConnectors = activeQuery.weldaLorFilter
            )
            if (result is ApiResult.SuccessResult) {
                // searchId is set in place on the query that was searched, so observers of the
                // query are not notified.
                activeQuery.searchId = result.value.meta?.searchId
                trackSearchResults(analytics, activeQuery, result.value.parkingSearchResults)
                // Results are delivered in a child coroutine of searchJob, so cancelling searchJob
                // also cancels the pending delay. For example, a response after 1 s is shown at 3
                // s, and one after 4 s is shown at once.
                if (searchLoaderType(featureFlagManager) == SearchLoaderType.THREE_SECOND_MINIMUM) {
                    launch {
                        DelayedSearchResultsHandler(
                            model = this@SearchParkingViewModel,
                            delayMillis = 3000L,
                            result = result
                        ).run()
                    }
                } else {
                    handleSearchResults(result.value)
                }
                searchLatency = result.value.searchLatency
            } else if (result is ApiResult.ErrorResult) {
                searchState.value = SearchState.ERROR
                trackSearchResults(analytics, activeQuery, emptyList())
                onRequestError(result.error, null)
                errorEvent.value = result.error
            }
        }
    }

    /**
     * Loads the listing for a result using the query's dates (null dates when there is no query)
     * and merges it into searchResults through updateWithListing. UNKNOWN results are logged and
     * skipped. Only the latest call's job survives.
     */
    fun retrieveListingData(item: SearchResultItem) {
        if (item.parkingSearchResult.type == SearchType.UNKNOWN) {
            CrashLogger.log(
                RuntimeException("trying to retrieve listing data of unknown search result type")
            )
            return
        }
        listingJob?.cancel()
        listingJob = viewModelScope.launch {
            val listingId = item.parkingSearchResult.id
            val datesModel = listingDetails.searchState.value
                ?.searchTimes
                ?.let { SearchTimeUtils.toDatesModel(it) }
            val result = listingRepository.getListing(listingId, datesModel)

            when (result) {
                is DataResult.SuccessResult -> {
                    this@SearchParkingViewModel.searchResults.value = this@SearchParkingViewModel.searchResults.value!!.updateWithListing(
                        result.value.first,
                        result.value.second
                    )
                    handleError(null)
                }
                is DataResult.ErrorResult -> handleError(result.error)
                else -> throw IllegalStateException()
            }
        }
    }

    /**
     * A null error means success and only hides loading. An error is shown only while blocking
     * loading is active. Its retry action hides loading if the selected item already has a
     * listing; otherwise it calls showLoading(true) and fetches again. Other errors are ignored
     * here.
     */
    fun handleError(error: Throwable?) {
        if (error == null) {
            hideLoading()
            return
        }
        if (loadingState.value?.type is LoadingMode.Blocking) {
            hideLoading()
            showError(error) {
                val item = listingDetails.selectedSearchResult.value
                if (item != null) {
                    if (item.listing != null) {
                        handleError(null)
                    } else {
                        showLoading(true)
                        retrieveListingData(item)
                    }
                }
            }
        }
    }

    /**
     * Although it takes a daily selection, it always searches monthly, from the picked start on
     * every day or on weekdays. Results are cleared first. When no place is given and a start date
     * was picked, onNavigateToSearch(false) is called afterwards.
     */
    fun onSearchTimesPicked(
        pickerSelectedSearchTimes: SearchTimes.Daily,
        isEveryDay: Boolean,
        placeItem: PlaceItem?,
        startingDateSelected: Boolean
    ) {
        val monthlySearchTimes = SearchTimes.Monthly(
            pickerSelectedSearchTimes.start,
            if (isEveryDay) DaysOfWeek.EVERYDAY else DaysOfWeek.WEEKDAYS
        )

        searchResults.value = searchResults.value!!.clearAll()
        applySearch(
            item = placeItem,
            searchTime = monthlySearchTimes
        )
        if (placeItem == null && startingDateSelected) {
            listingDetails.onNavigateToSearch(false)
        }
    }

    abstract class SearchDatesSelection {
        data class SelectNewSearchDates(val currentSearchTimes: SearchTimes.Daily, val showParkingFrom: Boolean) : SearchDatesSelection()
        data class SelectNewSearchMonthlyDates(val currentSearchTimes: SearchTimes.Monthly, val showStartingOn: Boolean) : SearchDatesSelection()
    }

    /**
     * One-off UI events sent through dispatchEvent. openSearchResult emits ShowListingDetails and
     * ShowPreBookCheckout.
     */
    sealed class SearchParkingEvent : UiEvent() {
        data class ShowListingDetails(
            val listing: UserListing,
            val searchResultItem: SearchResultItem,
            val activeSearchQuery: SearchQuery?,
            val evMode: Boolean,
            val isPrivateNetwork: Boolean,
            val searchMeta: SearchMeta?
        ) : SearchParkingEvent()

        object ShowNoListing : SearchParkingEvent()
        data class ShowPreBookCheckout(val model: PreBookModel, val voiceCheckout: Boolean) : SearchParkingEvent()
        data class ShowBeforeYouPay(val searchResultItem: SearchResultItem) : SearchParkingEvent()

        data class ShowBookingDetails(
            val booking: Booking,
            val isFromCheckout: Boolean = true,
            val isVoice: Boolean
        ) : SearchParkingEvent()

        data class ShowEvBookingDetails(val booking: Booking) : SearchParkingEvent()

        data class ShowFleetBookingDetails(
            val booking: Booking,
            val isFromCheckout: Boolean = true
        ) : SearchParkingEvent()

        data class ShowExternalNavigationApp(val latLng: LatLng) : SearchParkingEvent()
        data class ShowSearchDriveUp(val clusterItems: List<DriveUpSearchResult>) : SearchParkingEvent()
        object ShowEmptyState : SearchParkingEvent()
    }
}
