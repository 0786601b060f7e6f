/*
 * Shows a parking search screen with a map and a results list, both driven by one search view
 * model. It turns launch arguments, picker results and checkout results into searches on that view
 * model. Arguments are read in onViewCreated, and search metadata is read again on the first
 * resume. Each search then goes through handleSearchRequest, checkMonthlyUpsell, onSearchHourly or
 * the view model's searchDestination and searchMonthly. The view model's LiveData drive the map
 * clusters, the list adapter, the header and the snackbar, and map camera callbacks feed the
 * drop-pin flow and cluster updates back in. Navigation handlers added in onCreate and request
 * codes handled in onActivityResult connect the screen to the checkout, listing, review and
 * booking screens.
 */
package app.searchparking.ui3

import activitynav.ActivityNavigation
import analytics.AnalyticsProvider
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.asLiveData
import app.booking.flow.BookingRepository
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import driveup.checkout.DriveUpCheckoutNavigator as CheckoutNavigation
import app.map.marker.MarkerClusterManager as SearchClusterManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity
import com.soldevex.feature.listing.ui.activity.LeaveReviewActivity
import com.soldevex.feature.listing.ui.activity.ListingDetailsActivity
import com.soldevex.feature.quavemex.AndroidAutoSetupActivity
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.feature.searchparking.data.model.defaultEndDateBaseOnStartDate
import com.soldevex.feature.searchparking.data.model.getSearchStartAndEnd
import com.soldevex.feature.searchparking.data.model.shouldUpsellMonthly
import com.soldevex.feature.searchparking.ui.activity.SearchAirportsActivityContract
import com.soldevex.feature.searchparking.ui.activity.adapter.SearchPlaceAndPickTimeContract
import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.NorvoZaDialog
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import payment.toDurationConfig
import app.camera3.AnalyticsTracker as Analytics
import app.camera3.NavigationLauncher as ExternalNavigationManager
import app.camera3.FeatureFlagKey as FeatureFlag
import app.camera3.FeatureFlagSource as FeatureFlagManager
import dialogs.ContentPopupFragment
import app.booking.dialog.MonthlyUpsellDialog
import app.booking.dialog.LeaveDriverReviewDialog as RatingDialog
import bookings.model.LightBooking
import app.booking.dialog.FilterSheetFragment as SearchFiltersDialog
import app.viewstate.showDialog
import app.fragment.showDialog
import driveup.DriveUpManager
import app.ui6.ErrorDialogController
import app.viewstate.EventObserver
import geo.isSameLocation
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import app.listing.data.createMapSearchItem
import app.location.LocationProvider as DeviceLocationManager
import app.map2.MapListenerAdapter
import mapfilter.MapFilterViewModel
import app.map.MapLifecycleObserver
import app.map.MapController as MapsController
import navigation.NavigationObserver
import ui.host.FragmentHost as AndroidNavigator
import app.launcher.DriveUpIntentFactory as OnDemandNavigation
import quavemex.QuaveMexSetupDialog
import app.places.LocationType
import places.placeDescription as searchQueryText
import checkout.model2.CheckoutEnd as EndDateTime
import checkout.model2.CheckoutContractResult as PreBookCheckoutResult
import prebooknav.PreBookNavigationController
import app.checkout.navigation.CheckoutEntryPoint
import app.checkout.navigation.PoaNavigator
import app.checkout.navigation.PoeNavigator
import calreno.summarize
import calreno.formatEntries
import app.inject.ReservationNavigationImpl as SearchFlowNavigation
import searchlayout.FragmentSearchParkingBinding
import Kg.SearchResultsAdapter
import app.searchparking.ui.SearchMapCameraListener as DropSearchPinController
import app.searchparking.ui.SearchResultsMapController as SearchMapClusterController
import searchmap.SearchMapEvent
import app.searchparking.ui.BookingTextFormatter as SearchParkingTextFactory
import app.searchparking.ui.bindSearchTimes
import searchmap.bindSearchQuery
import searchrequest.SearchPlaceRequest
import app.click.SearchRequestResult as SearchRequest
import app.providers2.DropPinStateModel as DropPinSearchFlow
import app.providers2.SearchMetaData
import app.providers2.SearchResultItem
import app.providers2.SearchState as SearchStatus
import app.providers2.flattenAllResults
import app.providers2.toMonthlyUpsellConfig
import searchviewmodel.BookingResultHandler
import searchviewmodel.SearchNavigation
import app.places.search.SearchParkingViewModel as SearchViewModel
import app.format.MessageFormatter as TextFactory
import theme.AppTheme
import tracking.SearchResultsViewed
import tracking.SearchViewToggled
import app.ui4.SearchTimesDefaults as DefaultSearchTimes
import app.ui4.DimensionUtils.dpToPx
import app.ui4.refresh as notifyObservers
import app.help.hide
import app.location.LocationState
import app.login.MultiBranchCallback
import app.navigation.handlers.ActionHandler
import app.fragment.BaseFragment
import voice.VoiceIntegrationDialog

/**
 * Hosts the search map and list and takes callbacks from the map lifecycle observer, the NorvoZa
 * dialog and the driver rating dialog. It adds itself as a listener on the map controller's
 * lifecycle observer and on the cluster controller in onCreate, and removes itself from both in
 * onDestroy.
 */
class SearchParkingFragment :
    HiltSearchParkingFragment(),
    MapLifecycleObserver.Listener,
    NorvoZaDialog.Listener,
    RatingDialog.RatingListener {
    @Inject
    internal lateinit var analytics: Analytics

    @Inject
    internal lateinit var locationManager: DeviceLocationManager

    @Inject
    internal lateinit var textFactory: TextFactory

    @Inject
    internal lateinit var mapsController: MapsController

    @Inject
    internal lateinit var externalNavigationManager: ExternalNavigationManager

    @Inject
    internal lateinit var driveUpManager: DriveUpManager

    @Inject
    internal lateinit var searchMapClusterController: SearchMapClusterController

    @Inject
    internal lateinit var bookingRepository: BookingRepository

    @Inject
    internal lateinit var searchParkingTextFactory: SearchParkingTextFactory

    @Inject
    internal lateinit var featureFlagManager: FeatureFlagManager

    @Inject
    internal lateinit var json: Json

    /**
     * The fallback start and end for any request, checkout result or metadata that lacks a time;
     * nearbyDefaultSearchTime below is the alternative default for current-location requests in
     * handleSearchRequest.
     */
    @Inject
    internal lateinit var defaultSearchTime: SearchTimes.HourlyDaily

    @Inject
    @DefaultNearbySearchTime
    internal lateinit var nearbyDefaultSearchTime: SearchTimes.HourlyDaily

    @Inject
    internal lateinit var checkoutNavigation: CheckoutNavigation

    @Inject
    internal lateinit var searchFlowNavigation: SearchFlowNavigation

    @Inject
    internal lateinit var onDemandNavigation: OnDemandNavigation

    private val searchViewModel: SearchViewModel by viewModels()

    /** The screen's search view model, as its navigation handlers read it. */
    val viewModel: SearchViewModel get() = searchViewModel

    /** The same view model, under the name the place-detail sheet's handlers read it by. */
    val searchParkingViewModel: SearchViewModel get() = searchViewModel
    private val mapFilterViewModel: MapFilterViewModel by viewModels()

    /** Listener of the search filters sheet opened from this screen. */
    interface Listener {
        /** The sheet's Apply: the filters and price range chosen on it. */
        fun onFiltersApplied(filters: List<booking.SearchFilter>, rangeStart: Float?, rangeEnd: Float?)
    }

    /**
     * Holds the one snackbar on screen, so that each new message can dismiss the previous one
     * before replacing it.
     */
    internal var snackbar: Snackbar? = null

    /** The screen's request handlers (the base fragment's lifecycle actions). */
    val controllers: ArrayList<app.requests.RequestHandler> get() = lifecycleActions
    lateinit var binding: FragmentSearchParkingBinding
    /**
     * Created in onCreate, so it outlives view recreation and is attached to each new list in
     * onCreateView; while it is null, showResultsList does nothing.
     */
    private var searchResultsAdapter: SearchResultsAdapter? = null
    /**
     * The search id of the query most recently logged by logSearchResultsViewed.
     */
    private var searchId: String? = null
    /**
     * Created on first access and kept for the fragment's life; its observers are bound to the
     * view lifecycle, so after the view is rebuilt observeLocation attaches again.
     */
    private val locationLiveData by lazy { locationManager.createBoundsForRadius(null).asLiveData() }

    /**
     * Back always finishes the activity; pending view model jobs are cancelled first unless
     * isUnknownDestination is true, which includes the case where there is no query at all.
     */
    private val backPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!isUnknownDestination()) {
                    searchViewModel.cancelPendingJobs()
                }
                requireActivity().finish()
            }
        }

    /**
     * The result of the place-and-time picker opened from the header goes to handleSearchRequest;
     * a null result is ignored.
     */
    private val pickTimeLauncher =
        registerForActivityResult(SearchPlaceAndPickTimeContract()) { request ->
            request?.let { handleSearchRequest(it) }
        }

    /**
     * Checkout results and listing-detail results both end in onPreBookCheckoutResult, which
     * either closes the screen or starts a new search.
     */
    internal val preBookCheckoutLauncher =
        registerForActivityResult(PreBookCheckoutActivity.PreBookCheckoutActivityContract()) { result ->
            result?.let { onPreBookCheckoutResult(it) }
        }

    internal val listingDetailsLauncher =
        registerForActivityResult(ListingDetailsActivity.ListingDetailsActivityContract()) { metaData ->
            metaData?.let { onPreBookCheckoutResult(it) }
        }

    /**
     * Uses the same contract and handling as pickTimeLauncher; this one is launched by the
     * OpenSearch navigation observer added in onCreate.
     */
    private val searchResultsLauncher =
        registerForActivityResult(SearchPlaceAndPickTimeContract()) { request ->
            request?.let { handleSearchRequest(it) }
        }

    /** The place picker launched from navigation events (the same launcher as [searchResultsLauncher]). */
    internal val searchPlaceLauncher get() = searchResultsLauncher

    /** Back to the home screen. */
    internal val homeLauncher = registerForActivityResult(HomeScreenContract()) { }

    /**
     * Launched when the arguments hold key_is_airport_search_request; the chosen place is searched
     * with isFromAirportSearch = true.
     */
    private val airportSearchLauncher =
        registerForActivityResult(SearchAirportsActivityContract()) { request ->
            request?.let { searchViewModel.searchDestination(it, isFromAirportSearch = true) }
        }

    // MapLifecycleObserver.Listener
    fun onVisibilityChanged(visible: Boolean) {
        // When the map is visible, location updates start, and repeat calls add no second
        // observer. When it is hidden, the prompt and the confirm dialog appear only if the
        // location manager reports the network as enabled; otherwise nothing happens.
        if (visible) {
            observeLocation()
            return
        }
        if (locationManager.isNetworkEnabled()) {
            showSnackbarMessage()
            ErrorDialogController.showConfirmDialog(requireContext())
        }
    }

    /** Tells the user that location is needed to search around them (the map could not show it). */
    fun showSnackbarMessage() {
        snackbar?.dismiss()
        snackbar = Snackbar.make(binding.root, com.soldevex.jp.R.string.location_prompt_message, Snackbar.LENGTH_LONG).also { it.show() }
    }

    /** Fills the results list with the results that pass the query's filters and the price range. */
    fun showResultsList(results: app.providers2.SearchResultsCache) {
        // With no current query there is nothing to filter against, so the list is left unchanged.
        // Otherwise all result groups are flattened into one list, and the adapter applies the
        // query's filters, the view model's dialogResults range and the destination.
        val query = searchViewModel.searchFlow.searchQuery.value ?: return
        searchResultsAdapter?.applyFilters(results.searchResultsMap.flattenAllResults(), query.filters, searchViewModel.dialogResults, query.destination)
    }

    fun showSearchResult(
        result: SearchResultItem,
        animateToCluster: Boolean,
    ) {
        val t = result.parkingSearchResult
        // True only for two or more events. With 3 events the card is shown and nothing is
        // selected; with 1 event or none, the result is selected with its first event, or with
        // null.
        if (!t.events.isNullOrEmpty() && !t.events.orEmpty().size.let { it <= 1 }) {
            // Several events at one location are shown in a dedicated card.
            binding.eventsComposeView.apply {
                setContent { SearchResultCard(result, this@SearchParkingFragment, animateToCluster) }
            }
            return
        }
        // The view model receives the selection together with whether the map should animate to
        // the marker's cluster.
        searchViewModel.onSearchResultSelected(
            result,
            result.parkingSearchResult.events?.firstOrNull(),
            animateToCluster,
        )
    }

    @Suppress("LongMethod")
    fun checkMonthlyUpsell(
        searchTime: SearchTimes.HourlyDaily,
        item: PlaceItem?,
    ) {
        // The flag is read on each call, so a change to it applies to the next search. With no
        // flag value, a null parsed config, or showModal false, the search goes straight to
        // onSearchHourly.
        val upsellConfigJson: String? = featureFlagManager.get(FeatureFlag<String?>(null, "monthly_upsell_modal_config"))
        val upsellConfig = upsellConfigJson?.toMonthlyUpsellConfig(json)

        if (searchTime.shouldUpsellMonthly() &&
            upsellConfig != null &&
            upsellConfig.showModal
        ) {
            // The dialog offers two paths: a monthly weekdays search from these times at the same
            // place, or the hourly search. The return keeps the hourly search from starting before
            // the user chooses.
            MonthlyUpsellDialog(
                requireContext(),
                locationManager.getCountryCode(),
                upsellConfig,
                { searchViewModel.searchMonthly(searchTime, MonthlyOption.Weekdays(), item) },
                { onSearchHourly(searchTime, item) },
            ).show()
            return
        }
        onSearchHourly(searchTime, item)
    }

    fun observeLocation() {
        // Called from onViewCreated and on each map visibility change; the guard keeps a single
        // observer. Each update is passed on as a Located state, with a null LatLng for a null
        // location, and only a non-null location reaches the view model.
        if (locationLiveData.hasObservers()) return
        locationLiveData.observe(viewLifecycleOwner) { location ->
            ActionHandler(3, this)(LocationState.Located(location?.let { LatLng(it.latitude, it.longitude) }))
            if (location != null) searchViewModel.onUserLocation(location)
        }
    }

    fun onPreBookCheckoutResult(result: PreBookCheckoutResult) {
        val bookingId = result.bookingId
        // Without kickOffSearch the screen closes. Pending jobs stop, the booking is fetched
        // through BookingResultHandler when an id came back, and the activity finishes in both
        // cases.
        if (!result.kickOffSearch) {
            searchViewModel.cancelPendingJobs()
            if (bookingId != null) {
                val viewModel = searchViewModel
                val handler = BookingResultHandler(viewModel, result.isVoice)
                viewModel.bookingRepository.fetchBookings(bookingId, callback = handler)
            }
            requireActivity().finish()
            return
        }
        searchViewModel.cancelPendingJobs()
        // Missing times fall back to the defaults. An EndDateTime.Monthly end is not an
        // EndDateTime.EndDateTime, so a monthly result's hourly search uses the default end, and
        // the monthly search below follows with the result's option, or Weekdays if it has none.
        val start = result.startDateTime ?: defaultSearchTime.start
        val end = (result.endDateTime as? EndDateTime.EndDateTime)?.dateTime ?: defaultSearchTime.end
        val searchTimes = SearchTimes.HourlyDaily(start, end)
        searchViewModel.searchDestination(
            PlaceItem.createMapSearchItem(result.jpListing),
            searchTimes = searchTimes,
        )
        if (result.endDateTime is EndDateTime.Monthly) {
            val option =
                (result.endDateTime as? EndDateTime.Monthly)?.option ?: MonthlyOption.Weekdays()
            searchViewModel.searchMonthly(searchTimes, option)
        }
    }

    fun handleMapEvent(event: SearchMapEvent) {
        // Marker taps and cluster taps both select the result and differ only in animateToCluster;
        // a SelectedMarkerItem event only recentres the map on its coordinates.
        when (event) {
            is SearchMapEvent.SearchMarkerItem -> {
                showSearchResult(result = event.result, animateToCluster = false)
            }

            is SearchMapEvent.SelectedMarkerItem -> {
                val coordinates = event.result.parkingSearchResult.coordinates
                searchViewModel.navigate(SearchViewModel.Command.CenterOn(coordinates))
            }

            is SearchMapEvent.ClusterMarkerItem -> {
                showSearchResult(result = event.result, animateToCluster = true)
            }
        }
    }

    fun handleSearchRequest(searchRequestData: SearchRequest) {
        // The branches are checked in order, so a drive-up place type wins even over a monthly
        // flag; that branch opens the on-demand flow and finishes this activity.
        when {
            searchRequestData.placeItem.type == LocationType.DRIVE_UP_SEARCH -> {
                startActivity(onDemandNavigation.createIntent(null, null))
                requireActivity().finish()
            }

            searchRequestData.monthlySearch -> {
                // For a monthly request only the start comes from the request, falling back to the
                // default; the end is always the default end, and the option defaults to Weekdays.
                if (searchRequestData.startTime != null) {
                    analytics.logEvent(com.soldevex.jp.R.string.event_search_monthly_with_time, AnalyticsProvider.FIREBASE)
                }
                searchViewModel.searchMonthly(
                    SearchTimes.HourlyDaily(
                        searchRequestData.startTime ?: defaultSearchTime.start,
                        defaultSearchTime.end,
                    ),
                    searchRequestData.monthlyOption ?: MonthlyOption.Weekdays(),
                    searchRequestData.placeItem,
                )
            }

            else -> {
                // For an hourly request the upsell check runs only when both times are set, with
                // nearby defaults for current-location places and general defaults for all others.
                // With one time or none, the place is searched without passing any times.
                if (searchRequestData.startTime != null) {
                    analytics.logEvent(com.soldevex.jp.R.string.event_search_hourly_with_time, AnalyticsProvider.FIREBASE)
                }
                if (searchRequestData.startTime != null && searchRequestData.endTime != null) {
                    checkMonthlyUpsell(
                        searchTime =
                            if (searchRequestData.placeItem.type == LocationType.CURRENT_LOCATION) {
                                SearchTimes.HourlyDaily(
                                    searchRequestData.startTime ?: nearbyDefaultSearchTime.start,
                                    searchRequestData.endTime ?: nearbyDefaultSearchTime.end,
                                )
                            } else {
                                SearchTimes.HourlyDaily(
                                    searchRequestData.startTime ?: defaultSearchTime.start,
                                    searchRequestData.endTime ?: defaultSearchTime.end,
                                )
                            },
                        item = searchRequestData.placeItem,
                    )
                } else {
                    searchViewModel.searchDestination(searchRequestData.placeItem)
                }
            }
        }
    }

    /**
     * Returns false when there is no query yet; a null destination type also ends in false through
     * the elvis.
     */
    fun isUnknownDestination(): Boolean =
        searchViewModel.searchFlow.searchQuery.value
            ?.destination
            ?.type
            ?.equals(
                LocationType.UNKNOWN,
            ) ?: false

    fun onDropPinSearch(
        mapCenter: LatLng?,
        currentLocation: LatLng?,
        isCurrentLocationAtMapCenter: Boolean?,
    ) {
        // Without GPS as the provider and with the education flag on, an intro popup is shown
        // instead. Its callback calls back with all nulls, so the map's camera target then stands
        // in for the original center.
        if (!locationManager.isGpsProvider() &&
            featureFlagManager.get(FeatureFlag(false, "show_cs_education_intros"))
        ) {
            showDialog(
                this,
                ContentPopupFragment.newInstance(ContentPopupFragment.Type.DROP_PIN_INTERSTITIAL_INTRO) {
                    onDropPinSearch(null, null, null)
                },
                "DROP_PIN_INTERSTITIAL_INTRO",
                parentFragmentManager,
            )
            return
        }

        // The pin and the bubble hide as soon as a search from the map begins.
        with(binding) {
            dropSearchPin.root.hide()
            searchBubble.hide()
        }
        val viewModel = searchViewModel
        // If there is no argument and no camera target, there is no center, and the call ends
        // here.
        val center = mapCenter ?: mapsController.getCameraTarget() ?: return
        val userLocation = currentLocation ?: locationManager.getLastKnownLatLng()
        // An explicit flag wins. Otherwise the center counts as the current location only when it
        // matches the last known location, and a call without a center, such as a pin or bubble
        // tap, never counts.
        val isCurrentLocation =
            isCurrentLocationAtMapCenter
                ?: mapCenter?.let { isSameLocation(it, locationManager.getLastKnownLatLng()) }
                ?: false

        val viewModelAnalytics = viewModel.analytics
        viewModelAnalytics.logEvent(com.soldevex.jp.R.string.event_search_map_moved, AnalyticsProvider.FIREBASE)
        // Requires results to have been posted, since the !! throws otherwise. With results in
        // hand, the current destination is moved to the center and searched again as a map
        // location, with its place id and description cleared.
        if (viewModel.searchResultsLiveData.value!!.hasResults()) {
            viewModelAnalytics.logEvent(com.soldevex.jp.R.string.event_search_results_shown, AnalyticsProvider.FIREBASE)
            val destination = viewModel.searchFlow.searchQuery.value!!.destination
            viewModel.searchDestination(
                destination.copy(type = LocationType.MAP_LOCATION, placeId = null, description = null, latLng = center),
                false,
            )
            return
        }
        // Otherwise a new place is made: a current-location item at the user's location when the
        // center is there, or a plain map location elsewhere. It is then searched with the default
        // times configured by the flag.
        val item =
            if (isCurrentLocation) {
                PlaceItem.createCurrentLocationItem(viewModel.context.getString(com.soldevex.jp.R.string.search_current_location_label), userLocation)
            } else {
                PlaceItem(type = LocationType.MAP_LOCATION, latLng = center)
            }
        // The pin type only labels the analytics event: current location versus any other point on
        // the map.
        val pinType = if (isCurrentLocation) "find-parking-nearby" else "search-here"
        viewModelAnalytics.logEvent(
            com.soldevex.jp.R.string.event_search_location_pin,
            mapOf("location_pin_type" to pinType),
            AnalyticsProvider.FIREBASE,
        )
        viewModel.searchDestination(
            item,
            true,
            DefaultSearchTimes.searchTimes(viewModel.featureFlagManager, viewModel.json),
        )
    }

    fun openAndroidAutoSetup() {
        startActivity(Intent(requireContext(), AndroidAutoSetupActivity::class.java))
    }

    fun toggleSearchView() {
        // The flag flips first, so isListView below holds the new mode. Switching to the map
        // restores the selected result's id for marker highlighting; switching to the list clears
        // it.
        searchViewModel.isListView = !searchViewModel.isListView
        val viewModel = searchViewModel
        val isListView = searchViewModel.isListView
        val searchResults = viewModel.searchResultsLiveData
        val viewMode: SearchViewToggled.ViewMode
        if (!isListView) {
            viewMode = SearchViewToggled.ViewMode.MAP
            viewModel.selectedResultIdLiveData.value =
                searchResults.value
                    ?.getSelectedResult(viewModel.searchFlow.searchQuery.value)
                    ?.parkingSearchResult
                    ?.id
        } else {
            viewModel.selectedResultIdLiveData.value = null
            viewMode = SearchViewToggled.ViewMode.LIST
        }
        val event = SearchViewToggled()
        event.eventType = "Search view toggled"
        event.eventProperties = linkedMapOf("view_mode" to viewMode.value)
        viewModel.ampli.track(event)
        // The results LiveData is refreshed so that its observers draw again for the new mode
        // before the layout switches.
        searchResults.notifyObservers()
        // Needs a current query; here null is passed in place of the focused bounds, unlike in the
        // query and camera-idle observers.
        updateSearchLayout(
            binding,
            mapsController,
            searchViewModel.searchFlow.searchQuery.value!!,
            null,
            searchViewModel.isListView,
        )
    }

    @Suppress("CyclomaticComplexMethod")
    fun showSearchFilters() {
        // Results that are loaded but empty open nothing; results not loaded yet (null) still open
        // the sheet, with an empty count list.
        val searchResults = searchViewModel.searchResultsLiveData.value
        if (searchResults != null && !searchResults.hasResults()) {
            return
        }
        // Requires a current query. The sheet receives the active filters, every result for its
        // per-filter counts, the airport flag, and the view model's dialogResults pair as the
        // minimum and maximum price.
        val selectedFilters = searchViewModel.searchFlow.searchQuery.value!!.filters

        val resultCountByFilter =
            searchViewModel.searchResultsLiveData.value
                ?.searchResultsMap
                ?.flattenAllResults() ?: emptyList()
        val isAirport = searchViewModel.isFromAirportSearch
        val min = searchViewModel.dialogResults.first
        val max = searchViewModel.dialogResults.second

        val dialog =
            SearchFiltersDialog()
                .apply {
                    arguments =
                        androidx.core.os.bundleOf(
                            "extra_active_search_filters" to ArrayList(selectedFilters),
                            "extra_count_by_filter" to ArrayList(resultCountByFilter),
                            "extra_is_airport_parking" to isAirport,
                            "extra_min_price" to min,
                            "extra_max_price" to max,
                        )
                    // Apply passes the chosen filters and price range to the view model's
                    // updateSearchFilters.
                    listener = object : Listener {
                        override fun onFiltersApplied(filters: List<booking.SearchFilter>, rangeStart: Float?, rangeEnd: Float?) =
                            searchViewModel.updateSearchFilters(filters, true, rangeStart, rangeEnd)
                    }
                }
        analytics.logEvent(com.soldevex.jp.R.string.event_search_filters_opened, AnalyticsProvider.FIREBASE)
        showDialog(this, dialog, "select_search_filters_dialog_fragment", parentFragmentManager)
    }

    fun onSearchHourly(
        searchTimes: SearchTimes.HourlyDaily,
        item: PlaceItem?,
    ) {
        // A place means a new search there. Without one only the times change, and only when they
        // differ from the current query's times, so picking the same times again calls nothing.
        if (item != null) {
            searchViewModel.searchDestination(item, searchTimes = searchTimes)
        } else {
            val viewModel = searchViewModel
            if (searchTimes != viewModel.searchFlow.searchQuery.value?.searchTimes) {
                viewModel.updateSearchDestination(null, searchTimes = searchTimes)
            }
        }
        // The list container is hidden after either path.
        binding.searchResultsList.containerSrpList.visibility = View.GONE
    }

    @Suppress("CyclomaticComplexMethod")
    fun handleSearchMetaData(searchMetaData: SearchMetaData) {
        // Empty metadata only stops pending jobs.
        if (searchMetaData.isEmpty()) {
            searchViewModel.cancelPendingJobs()
            return
        }
        // Without a destination in the metadata, the current query's destination is reused, which
        // requires a query to exist.
        val destination =
            searchMetaData.destination ?: searchViewModel.searchFlow.searchQuery.value!!.destination
        // Both dates make an hourly search; a start with monthly true makes a monthly one.
        // Anything else leaves the times null and falls through to the voice check.
        val times: SearchTimes? =
            if (searchMetaData.dateStart != null && searchMetaData.dateEnd != null) {
                SearchTimes.HourlyDaily(searchMetaData.dateStart!!, searchMetaData.dateEnd!!)
            } else if (searchMetaData.dateStart != null && searchMetaData.monthly == true) {
                SearchTimes.Monthly(searchMetaData.dateStart!!)
            } else {
                null
            }
        if (times is SearchTimes.HourlyDaily) {
            searchViewModel.searchDestination(
                destination,
                searchTimes = times,
                searchFilters = searchMetaData.filters,
            )
            return
        }
        if (times is SearchTimes.Monthly) {
            // The monthly end comes from the parking duration flag when it parses. For example, a
            // 09:00 start with parkNearbyDefaultDuration 3 gives a 12:00 end. Otherwise the
            // default end for that start is used, and the monthly search gets those hourly times
            // with Weekdays.
            val durationJson: String? = featureFlagManager.get(FeatureFlag<String?>(null, "parking_duration_hours"))
            val durationConfig = durationJson.toDurationConfig(json)
            val end =
                if (durationConfig != null) {
                    times.start.plusHours(durationConfig.parkNearbyDefaultDuration)
                } else {
                    defaultEndDateBaseOnStartDate(times.start)
                }
            searchViewModel.searchMonthly(
                SearchTimes.HourlyDaily(times.start, end!!),
                MonthlyOption.Weekdays(),
                destination,
            )
            return
        }
        // Voice metadata is cleared from the arguments first, so a later resume does not open the
        // dialog again; the search itself waits for the dialog's callback.
        if (searchMetaData.voice == true) {
            arguments?.putParcelable("key_search_meta_data", null)
            searchViewModel.cancelPendingJobs()
            searchViewModel.isVoiceSearch = true
            val voiceCallback = {
                searchViewModel.searchDestination(destination, searchFilters = searchMetaData.filters)
            }
            val dialog = VoiceIntegrationDialog()
            dialog.voiceCallback = voiceCallback
            showDialog(this, dialog, "voice_integration_dialog_frag_tag", childFragmentManager)
        }
    }

    fun setupToggleIcon(
        isList: Boolean,
        binding: FragmentSearchParkingBinding,
    ) {
        val context = requireContext()
        binding.header.searchLocationDetails.apply {
            // In list mode the toggle offers the map, and in map mode the list. This runs once
            // when the header is bound and again after each toggle tap.
            if (isList) {
                tvToggle.text = context.getString(com.soldevex.jp.R.string.search_toggle_map)
                ivToggle.setImageDrawable(
                    androidx.core.content.ContextCompat.getDrawable(
                        context,
                        com.soldevex.jp.R.drawable.ic_map_pin_search,
                    ),
                )
            } else {
                tvToggle.text = context.getString(com.soldevex.jp.R.string.search_toggle_list)
                ivToggle.setImageDrawable(
                    androidx.core.content.ContextCompat.getDrawable(
                        context,
                        com.soldevex.jp.R.drawable.ic_map_pin_current,
                    ),
                )
            }
        }
    }

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    fun logSearchResultsViewed(viewMode: SearchResultsViewed.ViewMode) {
        val viewModel = searchViewModel
        // Both the query and the results must be present, or the !! throws; a missing latency is
        // sent as 0.
        val searchQuery = viewModel.searchFlow.searchQuery.value!!
        val searchResultsModel = viewModel.searchResultsLiveData.value!!
        val searchLatency = viewModel.searchLatency ?: 0
        val isAirportSearch = viewModel.isFromAirportSearch
        val searchMeta = viewModel.searchMeta

        // The top result is the first item of the flattened groups.
        val searchResults = searchResultsModel.searchResultsMap.flattenAllResults()
        val topResult = searchResults.firstOrNull()
        // Distance in miles converted to km, rounded to two decimals.
        val topResultDistance =
            topResult?.parkingSearchResult?.let {
                // For example, 0.5 mi gives 0.80467 km; times 100 that is 80.467, which rounds to
                // 80, so 0.8 is sent.
                Math.round(it.getDistance() * 1.60934 * 100.0) / 100.0
            }
        val topResultPrice = topResult?.parkingSearchResult?.getPrice()?.value
        val timing = searchQuery.summarize()
        val tracker = viewModel.ampli
        // Counts the results that carry at least one event, not the events themselves.
        val eventResultsCount = searchResults.count { !it.parkingSearchResult.events.isNullOrEmpty() }
        // A missing id is sent as an empty string, and missing coordinates as 0.0.
        val resultsSearchId = searchQuery.searchId ?: ""
        val longitude = searchQuery.destination.latLng?.longitude ?: 0.0
        val latitude = searchQuery.destination.latLng?.latitude ?: 0.0
        val queryText = searchQueryText(searchQuery.destination)
        val searchTimes = searchQuery.searchTimes
        // Monthly times decide the type before the airport flag does, so a monthly airport search
        // is logged as monthly.
        val searchType =
            when {
                searchTimes is SearchTimes.Monthly ->
                    when (searchTimes.option) {
                        is MonthlyOption.SelectedDays -> SearchResultsViewed.SearchType.MONTHLY_THREE_DAYS
                        is MonthlyOption.Weekdays -> SearchResultsViewed.SearchType.MONTHLY_WEEKDAYS
                        else -> SearchResultsViewed.SearchType.MONTHLY_ALL
                    }
                isAirportSearch -> SearchResultsViewed.SearchType.AIRPORT
                else -> SearchResultsViewed.SearchType.HOURLY
            }
        // Selected days are sent as doubles, and only for a SelectedDays monthly option.
        val selectedDays =
            if (searchTimes is SearchTimes.Monthly && searchTimes.option is MonthlyOption.SelectedDays) {
                (searchTimes.option as MonthlyOption.SelectedDays)
                    .selectedDays
                    .map { it.toDouble() }
                    .toTypedArray()
            } else {
                null
            }
        val geoType = searchMeta?.geoType
        val uxMode = SearchResultsViewed.UxMode.CLASSIC
        val monthlyType =
            if (searchTimes is SearchTimes.Monthly) {
                when (searchTimes.option) {
                    is MonthlyOption.Weekdays -> SearchResultsViewed.MonthlyType.WEEKDAYS_ONLY
                    is MonthlyOption.SelectedDays -> SearchResultsViewed.MonthlyType.THREE_DAYS
                    else -> SearchResultsViewed.MonthlyType.STANDARD
                }
            } else {
                null
            }
        val venueEvents = searchMeta?.venueSearchData?.toTypedArray()
        val experiments = searchMeta?.experiments?.let { it.formatEntries() }

        val event = SearchResultsViewed()
        event.eventType = "search_results_viewed"
        // Optional properties are only sent when they have a value.
        val properties = ArrayList<Pair<String, Any?>>()
        if (geoType != null) properties.add("geo_type" to geoType)
        if (experiments != null) properties.add("launch_darkly" to experiments)
        if (monthlyType != null) properties.add("monthly_type" to monthlyType.value)
        properties.add("n_client_services_results_avail_800m" to (searchMeta?.clientServicesResultAvail ?: 0))
        properties.add("n_event_results_displayed" to eventResultsCount)
        properties.add("n_marketplace_results_avail_800m" to (searchMeta?.marketPlaceResultAvail ?: 0))
        properties.add("n_results_avail_100m" to (searchMeta?.resultsIn100m ?: 0))
        properties.add("n_results_avail_300m" to (searchMeta?.resultsIn300m ?: 0))
        properties.add("n_results_avail_400m" to (searchMeta?.resultsIn400m ?: 0))
        properties.add("n_results_avail_500m" to (searchMeta?.resultsIn500m ?: 0))
        properties.add("n_results_avail_800m" to (searchMeta?.resultsIn800m ?: 0))
        properties.add("n_results_displayed" to searchResults.size)
        timing.endDays?.let { properties.add("search_duration_days" to it) }
        timing.endHours?.let { properties.add("search_duration_hours" to it) }
        properties.add("search_id" to resultsSearchId)
        properties.add("search_latency" to searchLatency)
        properties.add("search_latitude" to latitude)
        properties.add("search_lead_time_days" to timing.days)
        properties.add("search_lead_time_hours" to timing.hours)
        properties.add("search_longitude" to longitude)
        if (queryText != null) properties.add("search_query" to queryText)
        properties.add("search_type" to searchType.value)
        if (selectedDays != null) properties.add("selected_days" to selectedDays)
        if (topResultDistance != null) properties.add("top_result_distance" to topResultDistance)
        if (topResultPrice != null) properties.add("top_result_price" to topResultPrice)
        properties.add("ux_mode" to uxMode.value)
        if (venueEvents != null) properties.add("venue_events" to venueEvents)
        properties.add("view_mode" to viewMode.value)
        // linkedMapOf keeps insertion order, so the properties go out in the order they were added
        // above.
        event.eventProperties = linkedMapOf(*properties.toTypedArray())
        tracker.track(event)

        // Read after tracking, from the query that is current at that moment.
        searchId = searchViewModel.searchFlow.searchQuery.value?.searchId
        // The latency belongs to the search that was just logged.
        searchViewModel.searchLatency = null
    }

    override fun onRatingChanged(
        booking: LightBooking,
        rating: Float,
    ) {
        // Request code 8 brings the review screen's result back to the pending-review handling in
        // onActivityResult.
        startActivityForResult(
            LeaveReviewActivity.createIntent(requireActivity(), booking.id, rating),
            8,
        )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Codes 9 and 10 are the ones given to the pay-on-arrival and pay-on-exit navigators in
            // onCreate.
            9, 10 ->
                if (resultCode == Activity.RESULT_OK) {
                    // A paid checkout ends the search: pending jobs stop, and the returned booking
                    // id is fetched for BookingResultHandler before the activity finishes. With no
                    // id extra the id is -1; the block is skipped only when no intent came back.
                    searchViewModel.cancelPendingJobs()
                    data?.getIntExtra("data", -1)?.let { id ->
                        val viewModel = searchViewModel
                        val handler = BookingResultHandler(viewModel, false)
                        viewModel.bookingRepository.fetchBookings(id, callback = handler)
                        requireActivity().finish()
                    }
                }
            4 ->
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A returned place is passed to the search flow as the chosen place.
                    data.getParcelableExtra<PlaceItem>("data")?.let {
                        searchViewModel.searchFlow.onPlaceSelected(it)
                    }
                }
            7 ->
                if (resultCode == Activity.RESULT_OK) {
                    // A returned booking id opens that booking's details through the view model's
                    // navigation.
                    data?.getIntExtra("data", -1)?.let {
                        searchViewModel.navigate(SearchNavigation.BookingDetails(it))
                    }
                }
            8 ->
                when (resultCode) {
                    // A finished review clears the pending review, and a cancelled one postpones
                    // that booking's reminder; any other result code changes nothing.
                    Activity.RESULT_OK -> {
                        bookingRepository.pendingReviewBooking = null
                    }
                    Activity.RESULT_CANCELED -> {
                        bookingRepository.pendingReviewBooking?.let {
                            bookingRepository.reviewReminderStore.postponeReview(it.id)
                        }
                    }
                    else -> {}
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The handlers are added in onCreate, so they exist before any view does. Two navigation
        // observers route OpenSearch and OpenListing events to their launchers; the rest handle
        // pre-book, listing, activity and checkout navigation.
        controllers.add(
            NavigationObserver { event ->
                if (event is SearchNavigation.OpenSearch) searchResultsLauncher.launch(event.request)
            },
        )
        controllers.add(
            PreBookNavigationController(
                AndroidNavigator(this),
                externalNavigationManager,
                preBookCheckoutLauncher,
                featureFlagManager,
            ),
        )
        controllers.add(
            NavigationObserver { event ->
                if (event is SearchNavigation.OpenListing) listingDetailsLauncher.launch(event.request)
            },
        )
        controllers.add(app.listing.barrier.ListingDetailsNavigation(listingDetailsLauncher, searchViewModel))
        controllers.add(ActivityNavigation.Controller(requireActivity()))
        // One navigator is shared by the three checkout navigators (pay on arrival, pay on exit,
        // start/stop). Each gets its own request code.
        val halfModalDisplayDelegate = AndroidNavigator(this)
        controllers.addAll(
            listOf(
                PoaNavigator(9, halfModalDisplayDelegate, featureFlagManager, checkoutNavigation, onDemandNavigation),
                PoeNavigator(halfModalDisplayDelegate, 10),
                CheckoutEntryPoint.ListingNavigator(halfModalDisplayDelegate, 12),
            ),
        )
        // Tied to the fragment's lifecycle, so the dispatcher drops the callback when the fragment
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // The map lifecycle observer follows the fragment's lifecycle, with this fragment as its
        // listener, until onDestroy removes both.
        lifecycle.addObserver(mapsController.lifecycleObserver)
        searchMapClusterController.listener = this
        mapsController.lifecycleObserver.listeners.add(this)
        // The first lambda opens an external navigation app at the result's coordinates; tapping a
        // row selects the result without cluster animation.
        searchResultsAdapter =
            SearchResultsAdapter(
                textFactory,
                featureFlagManager,
                locationManager,
                { searchViewModel.navigate(SearchViewModel.Navigation.ShowExternalNavigationApp(it.parkingSearchResult.coordinates)) },
            ) { result -> showSearchResult(result, false) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Called on each view creation, with the lifecycle of that view.
        driveUpManager.observe(viewLifecycleOwner)
        DataBindingUtil
            .inflate<FragmentSearchParkingBinding>(
                inflater,
                com.soldevex.jp.R.layout.fragment_search_parking,
                container,
                false,
            ).apply {
                lifecycleOwner = viewLifecycleOwner
                viewModel = searchViewModel
                textFactory = this@SearchParkingFragment.searchParkingTextFactory
                // Fails early when the common text factory was not injected.
                this@SearchParkingFragment.textFactory
                searchFlow = searchViewModel.searchFlow

                dropSearchPin.viewModel = DropPinSearchFlow()
                // The pin and the bubble both start a drop-pin search from the current camera
                // target.
                dropSearchPin.root.setOnClickListener { onDropPinSearch(null, null, null) }
                searchBubble.setOnClickListener { onDropPinSearch(null, null, null) }
                // The header opens the place-and-time picker, seeded with the current query.
                header.searchLocationDetails.searchDetailsContainer.setOnClickListener {
                    pickTimeLauncher.launch(SearchPlaceRequest(searchViewModel.searchFlow.searchQuery.value))
                }
                val resultsList = searchResultsList
                resultsList.rvList.adapter = searchResultsAdapter
                // Tab clicks toggle the mode and scroll back to the top of the list.
                resultsList.tabSelector.setOnTabClickListener {
                    toggleSearchView()
                    resultsList.rvList.scrollToPosition(0)
                }

                // Compose search header.
                val newSearchHeaderEnabled = featureFlagManager.get(FeatureFlag(false, "v2_reservation_search"))
                // Exactly one header is visible: the Compose header when the flag is on, the
                // classic one otherwise.
                header.searchHeaderV2.visibility = if (newSearchHeaderEnabled) View.VISIBLE else View.GONE
                header.searchLocationDetails.root.visibility = if (newSearchHeaderEnabled) View.GONE else View.VISIBLE

                if (newSearchHeaderEnabled) {
                    header.searchHeaderV2.setContent {
                        // The list state is read once from the view model. The query is collected
                        // as Compose state, so the header recomposes on each query change; a null
                        // query throws.
                        val isListView = remember { mutableStateOf(searchViewModel.isListView) }
                        val searchQueryState = searchViewModel.searchQueryFlow.collectAsState()
                        val searchTimes = searchQueryState.value!!.searchTimes
                        val searchStartAndEnd =
                            searchTimes.getSearchStartAndEnd(
                                requireContext(),
                                badge = true,
                                textFactory = searchParkingTextFactory,
                            )
                        AppTheme {
                            SearchHeaderContent(this@SearchParkingFragment, searchStartAndEnd, searchQueryState, isListView)
                        }
                    }
                } else {
                    val toggleContainer = header.searchLocationDetails.toggleContainer
                    // The classic header sets its icon now and again after each toggle.
                    setupToggleIcon(searchViewModel.isListView, this)
                    toggleContainer.setOnClickListener {
                        toggleSearchView()
                        setupToggleIcon(searchViewModel.isListView, this)
                    }
                }

                // Must come before the map binding below, which reads binding.map through this
                // field, and before anything else calls binding.
                this@SearchParkingFragment.binding = this
                // The map view is bound with the saved state, and onMapReady runs once the map is
                // available.
                mapsController.let { controller ->
                    controller.lifecycleObserver.bind(binding.map, savedInstanceState)
                    controller.runWhenMapReady { onMapReady(controller.googleMap) }
                }

                // The setup dialog appears when the current user id (or -1 when there is none), as
                // a string, is not among the prompted ids and the flag is on.
                val shownUserIds = searchViewModel.userPreferences.quaveMexPromptedUserIds()
                val userId = searchViewModel.accountManager.userIdCache.get()
                if (!shownUserIds.contains((userId ?: -1).toString()) &&
                    featureFlagManager.get(FeatureFlag(false, "enable_quavemex_setup"))
                ) {
                    val screenText = searchViewModel.onboardingLaunchText
                    QuaveMexSetupDialog()
                        .apply {
                            arguments =
                                Bundle().apply {
                                    putParcelable("PARK_NOW_LAUNCH_SCREEN_TEXT", screenText)
                                }
                            onActionListener = this@SearchParkingFragment
                        }.show(childFragmentManager, QuaveMexSetupDialog::class.java.simpleName)
                }
            }
        return binding.root
    }

    override fun onDestroy() {
        // Undoes the registrations made in onCreate. The iterator removes every entry equal to
        // this fragment, so repeated additions are all removed.
        lifecycle.removeObserver(mapsController.lifecycleObserver)
        val iterator = mapsController.lifecycleObserver.listeners.iterator()
        while (iterator.hasNext()) {
            if (iterator.next() == this) {
                iterator.remove()
            }
        }
        searchMapClusterController.listener = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The snackbar is attached to the old view's root, so it is dropped along with the view.
        snackbar = null
        super.onDestroyView()
    }

    @Suppress("OverridingDeprecatedMember")
    override fun onLowMemory() {
        super.onLowMemory()
        // The low-memory signal is passed on to the MapView, which depends on its host for
        // lifecycle calls.
        mapsController.lifecycleObserver.mapView?.onLowMemory()
    }

    override fun onResume() {
        super.onResume()
        val args = arguments
        // The value is replaced with null once read, so the metadata is handled on the first
        // resume only. Hourly times are not searched again here, since onViewCreated already did.
        if (args != null && args.containsKey("key_search_meta_data")) {
            arguments?.getParcelable<SearchMetaData>("key_search_meta_data")?.let {
                args.putParcelable("key_search_meta_data", null)
                if (it.dateStart == null || it.dateEnd == null) handleSearchMetaData(it)
            }
        }
        // A vehicle is picked only when none is selected yet.
        if (searchViewModel.state2.value?.selectedVehicle == null) {
            searchViewModel.selectVehicle()
        }
        val controller = mapsController
        // My-location is turned on again at every resume, once the map is ready.
        controller.runWhenMapReady { controller.enableMyLocation() }
    }

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel(searchViewModel)
        observeViewModel(mapFilterViewModel)
        observeViewModel(searchViewModel.errors)
        observeViewModel(searchViewModel.searchFlow)
        observeViewModel(searchViewModel.loaderEvents)

        observeLocation()

        // Every query change redoes the screen layout using the cluster controller's focused
        // bounds and redraws the classic header's times.
        searchViewModel.searchFlow.searchQuery.observe(viewLifecycleOwner) { query ->
            updateSearchLayout(
                binding,
                mapsController,
                query,
                searchMapClusterController.focusedBounds,
                searchViewModel.isListView,
            )
            // The header's times, as the first search screen's query binder (SearchQueryBinder) binds them: shown
            // for a known destination only.
            binding.header.searchLocationDetails.searchTexts.searchTimes.apply {
                root.isVisible = query.destination.type != LocationType.UNKNOWN
                bindSearchTimes(query, searchParkingTextFactory)
            }
        }
        // The search-here bubble is hidden while parking is being searched and shown in every
        // other state.
        searchViewModel.searchStateLiveData.observe(viewLifecycleOwner) { status ->
            binding.searchBubble.visibility =
                if (status == SearchStatus.SEARCHING_PARKING) View.GONE else View.VISIBLE
        }
        searchViewModel.nearbySpacesCountLiveData.observe(viewLifecycleOwner, MultiBranchCallback(25, this)::invoke)
        // Each error message replaces whatever snackbar is on screen.
        searchViewModel.errorsLiveData.observe(viewLifecycleOwner) { message ->
            snackbar?.dismiss()
            snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).also { it.show() }
        }
        // New results go to both the map clusters and the list; this requires a current query.
        searchViewModel.searchResultsLiveData.observe(viewLifecycleOwner) { results ->
            searchMapClusterController.renderResults(searchViewModel.searchFlow.searchQuery.value!!, results)
            showResultsList(results)
        }
        // Filters applied on the filters sheet: the results in hand are shown again through them.
        searchViewModel.filters.observe(viewLifecycleOwner) {
            val results = searchViewModel.searchResultsLiveData.value ?: return@observe
            searchMapClusterController.renderResults(searchViewModel.searchFlow.searchQuery.value!!, results)
            showResultsList(results)
        }
        // A new destination hides the list container.
        searchViewModel.searchFlow.destinationLiveData.observe(viewLifecycleOwner) {
            binding.searchResultsList.containerSrpList.visibility = View.GONE
        }
        searchViewModel.searchFlow.resultsViewedEvent.observe(viewLifecycleOwner) { viewMode ->
            logSearchResultsViewed(viewMode)
        }
        searchViewModel.openFiltersEvent.observe(viewLifecycleOwner, EventObserver { showSearchFilters() })
        // The bubble is disabled while loading, so it cannot start another search.
        searchViewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            binding.searchBubble.isEnabled = !loading
        }
        // The selected result is marked on the map; only a tap on a result (showSearchResult) goes on to book it.
        searchViewModel.searchFlow.selectedItem.observe(viewLifecycleOwner) { result ->
            if (result != null) searchMapClusterController.selectMarker(searchMapClusterController.findItemById(result.parkingSearchResult.id) as? app.clustering.ParkingMarkerItem)
        }
        // Toggles only when not already in list mode, so repeated requests leave the list in
        // place.
        searchViewModel.listViewRequested.observe(viewLifecycleOwner) {
            if (!searchViewModel.isListView) toggleSearchView()
        }
        // A null or negative position leaves the scroll unchanged.
        searchViewModel.selectedResultPosition.observe(viewLifecycleOwner) { position ->
            if (position != null && position >= 0) binding.searchResultsList.rvList.scrollToPosition(position)
        }

        mapsController.listeners.add(
            DropSearchPinController(binding.dropSearchPin),
        )
        mapsController.listeners.add(
            object : MapListenerAdapter() {
                // A moving camera clears the stored map center.
                override fun onCameraMoveStarted() {
                    searchViewModel.updateMapCenter(null)
                }

                override fun onCameraIdle(center: LatLng?) {
                    val controller = searchMapClusterController
                    // Requires results to have been posted. When there are results, the running
                    // cluster job is cancelled and a new one starts for the visible bounds, so
                    // only the latest camera position is clustered.
                    val searchResultsModel = searchViewModel.searchResultsLiveData.value!!
                    val scope = lifecycleScope
                    if (searchResultsModel.hasResults()) {
                        controller.clusterJob?.cancel()
                        val bounds = controller.mapsController.googleMap?.projection?.visibleRegion?.latLngBounds
                        if (bounds != null) {
                            controller.clusterJob = scope.launch { controller.updateVisibleClusters(bounds) }
                        }
                    }
                    // The layout is not redone while a place search or a parking search is
                    // running.
                    val status = searchViewModel.searchStateLiveData.value
                    if (status != SearchStatus.SEARCHING_PLACE && status != SearchStatus.SEARCHING_PARKING) {
                        updateSearchLayout(
                            binding,
                            mapsController,
                            searchViewModel.searchFlow.searchQuery.value!!,
                            searchMapClusterController.focusedBounds,
                            searchViewModel.isListView,
                        )
                    }
                    if (searchViewModel.searchResultsLiveData.value!!.hasResults()) {
                        bindSearchQuery(binding.dropSearchPin, searchViewModel.searchFlow.searchQuery.value!!)
                    }
                    // The map center is stored only while the drop pin is visible.
                    if (binding.dropSearchPin.root.visibility == View.VISIBLE) {
                        searchViewModel.updateMapCenter(center)
                    }
                }
            },
        )

        binding.header.searchLocationDetails.apply {
            toolbar.setBackInvokedCallbackEnabled(true)
            toolbar.navigationIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(requireContext(), com.soldevex.jp.R.drawable.ic_arrow_back_dark)
            // The toolbar's back goes through the activity's back dispatcher, which the back
            // callback registered in onCreate listens on.
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            searchButtonsSection.visibility = View.VISIBLE
            // INVISIBLE hides the badge but keeps its space in the layout.
            filterBadge.root.visibility = View.INVISIBLE
        }

        val typeface = androidx.core.content.res.ResourcesCompat.getFont(requireContext(), com.soldevex.jp.R.font.body_bold)
        binding.header.searchLocationDetails.searchTexts.apply {
            tvSearchTop.typeface = typeface
            tvSearchBottom.typeface = typeface
        }
        val layoutParams = binding.bottomContainer.layoutParams
        // 48 dp, converted to pixels for this device's density.
        val bottomMargin = dpToPx(48, requireContext())
        (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = bottomMargin
        val headerTypeface = androidx.core.content.res.ResourcesCompat.getFont(requireContext(), com.soldevex.jp.R.font.body_bold)
        binding.header.searchLocationDetails.searchTexts.tvSearchTop.typeface = headerTypeface
        binding.header.searchLocationDetails.searchTexts.tvSearchBottom.typeface = headerTypeface

        arguments?.let {
            // Only the first matching key is handled, in this order: metadata, search request,
            // airport, drop pin, place item.
            when {
                it.containsKey("key_search_meta_data") -> {
                    // The destination falls back from the metadata's place, to a map item made
                    // from its listing, to a current-location item at the last known location.
                    // Times are passed only when both dates exist; onResume later handles metadata
                    // without them.
                    it.getParcelable<SearchMetaData>("key_search_meta_data")?.let { searchMetaData ->
                        searchViewModel.searchDestination(
                            searchMetaData.destination
                                ?: searchMetaData.listing?.let { listing -> PlaceItem.createMapSearchItem(listing) }
                                ?: PlaceItem.createCurrentLocationItem(
                                    requireContext().getString(com.soldevex.jp.R.string.search_current_location_label),
                                    locationManager.getLastKnownLatLng(),
                                ),
                            searchTimes =
                                if (searchMetaData.dateStart != null && searchMetaData.dateEnd != null) {
                                    SearchTimes.HourlyDaily(
                                        searchMetaData.dateStart!!,
                                        searchMetaData.dateEnd!!,
                                    )
                                } else {
                                    null
                                },
                            searchFilters = searchMetaData.filters,
                        )
                    }
                }

                it.containsKey("key_search_request") -> {
                    it.getParcelable<SearchRequest>("key_search_request")?.let(::handleSearchRequest)
                }

                it.containsKey("key_is_airport_search_request") -> {
                    airportSearchLauncher.launch(Unit)
                }

                it.containsKey("key_is_drop_pin_search_request") -> {
                    val mapCenter: LatLng? = it.getParcelable("key_map_center")
                    val currentLocation: LatLng? = it.getParcelable("key_current_location")
                    // getBoolean returns false when the key is missing, so the flag is never null
                    // here and the current location is not assumed.
                    val isCurrentLocationAtMapCenter = it.getBoolean("key_is_current_location_at_map_center")
                    onDropPinSearch(
                        mapCenter = mapCenter,
                        currentLocation = currentLocation,
                        isCurrentLocationAtMapCenter = isCurrentLocationAtMapCenter,
                    )
                }

                it.containsKey("key_place_item") -> {
                    it.getParcelable<PlaceItem>("key_place_item")?.let { destination ->
                        searchViewModel.searchDestination(destination)
                    }
                    // The activity finishes right after the search for the place has been started.
                    requireActivity().finish()
                }
            }
        }
    }

    override fun onSearchTimesSelected(
        selectedSearchTimes: SearchTimes.HourlyDaily,
        selectedMonthlyOption: MonthlyOption?,
    ) {
        // A chosen monthly option searches monthly at once. Otherwise the upsell check runs with
        // no place, so onSearchHourly changes the times only if they differ.
        if (selectedMonthlyOption != null) {
            searchViewModel.searchMonthly(selectedSearchTimes, selectedMonthlyOption)
        } else {
            checkMonthlyUpsell(searchTime = selectedSearchTimes, item = null)
        }
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        // A null map does nothing; otherwise a current query and posted results are required.
        if (googleMap != null) {
            val controller = searchMapClusterController
            val activeSearchQuery = searchViewModel.searchFlow.searchQuery.value!!
            val searchResultsModel = searchViewModel.searchResultsLiveData.value!!
            // The cluster manager is built from the cluster controller's own dependencies and
            // stored on it, then receives marker clicks and camera-idle events from the map.
            val clusterManager =
                SearchClusterManager(
                    controller.markerBitmapCacheManager,
                    controller.featureFlagManager,
                    controller.mapMarkerUtil,
                    controller.mapsController,
                    controller.context,
                    controller.textFactory,
                    controller.srpClusteringConfig,
                )
            controller.clusterManager = clusterManager
            val maps = controller.mapsController
            maps.googleMap?.setOnMarkerClickListener(clusterManager)
            val idleListeners = maps.cameraIdleListeners
            if (idleListeners != null) {
                idleListeners.listeners.add(clusterManager)
            }
            // Clicks on cluster items are handled by the cluster controller.
            controller.clusterManager?.setOnClusterItemClickListener { item ->
                controller.onClusterItemClick(item)
            }
            // Results loaded before the map was ready are drawn now.
            controller.renderResults(activeSearchQuery, searchResultsModel)
        }
    }
}
