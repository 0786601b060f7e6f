/*
 * Backs the listing details screen by loading a listing with its optional disruptions into
 * detailsState and turning the user's taps into one-shot effects or navigation. The current
 * searchQuery, the selected searchResult, dealSelection and selectedEvent are shared state that
 * startBooking reads to build a pre-book checkout model. Drive-up listings are not pre-booked:
 * they go to the checkout coordinator, which is bound to this view model at construction. Progress
 * and failures go through the showProgress, hideProgress, hide and showError helpers.
 */
package app.feature.review

import com.soldevex.jp.R

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.analytics4.Ampli
import app.analytics4.DealSelected
import app.camera3.AnalyticsTracker
import app.checkout.navigation.CheckoutCoordinator
import app.checkout5.PoaCheckoutFormModel
import app.checkout5.PreBookCheckoutFormModel
import app.listing.barrier.ListingDetailsExtras
import app.listing.data.hasEvCapabilities
import app.listing.data.isStartStopListing
import app.listing.model.Photo
import app.listing.view.MapItem
import app.listing.suspend.ListingRepository
import app.places.search.SearchParkingViewModel
import app.providers2.DailyDeal
import app.providers2.DurationType
import app.providers2.SearchResultItem
import app.providers2.deal
import app.requests.Request
import app.viewstate.OneTimeEvent
import analytics.AnalyticsProvider
import analytics.checkout.CheckoutAnalytics
import checkout.model2.CheckoutEnd
import com.google.android.gms.maps.model.LatLng
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.listing.data.model.domain.soldevex.space.StreetviewData
import com.soldevex.feature.searchparking.data.model.SearchQuery
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.feature.searchparking.data.model.getStartDateTime
import com.soldevex.feature.searchparking.data.model.toCheckoutEnd
import kotlinx.coroutines.flow.MutableStateFlow
import driveup.DriveUpManager
import networkutil.callbacks.PreferenceStore
import parking.search.model.Event
import parking.search.model.ParkingSearchResult
import app.location.LocationProvider
import ui.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import com.soldevex.data.model.Result
import com.soldevex.data.model.getValue
import com.soldevex.feature.searchparking.data.model.endDateTime
import com.soldevex.feature.searchparking.data.model.startDateTime
import envelope.DateRange
import app.viewstate.hide
import androidx.lifecycle.viewModelScope
import app.viewstate.hideProgress
import app.viewstate.showProgress

class ListingDetailsViewModel(
    val context: Application,
    val analytics: AnalyticsTracker,
    val ampli: Ampli,
    private val preferenceStorage: PreferenceStore,
    val locationManager: LocationProvider,
    private val driveUpManager: DriveUpManager,
    private val driveUpCheckoutNavigator: CheckoutCoordinator,
    val listingRepository: ListingRepository,
    val defaultSearchTimes: SearchTimes.HourlyDaily,
) : BaseViewModel() {

    /**
     * One-shot requests for the screen, each delivered once through sendEffect rather than held as
     * state.
     */
    sealed class Effect: Request() {
        object Reset : Effect()
        data class ShowFaqs(val isInUSA: Boolean = false) : Effect()

        data class ShowExternalNavigationApp(val latLng: LatLng) : Effect()
        data class ShowStreetView(val streetviewData: StreetviewData) : Effect()
        data class ShowPhotos(val photos: List<Photo>, val photo: Photo): Effect()
        data class ShowSeasonTicket(val url: String) :Effect()
        data class ShowPreBookCheckout(val model: PreBookCheckoutFormModel):Effect()
    }

    /**
     * Starts with the default state so that the copy in loadListing has a value to copy from.
     */
    val detailsState = MutableLiveData<ListingDetailsUiState>().apply {
        value = ListingDetailsUiState()
    }
    val searchResult = MediatorLiveData<SearchResultItem>()
    /**
     * Starts from the injected default times, so startBooking can read searchQuery.value with !!
     * before any search has been applied.
     */
    val searchQuery = MutableLiveData<SearchQuery>().apply {
        value = SearchQuery(searchTimes = defaultSearchTimes)
    }
    /**
     * Read once from the stored preferences at construction; startBooking marks a checkout as EV
     * only when this is true and the listing has EV capabilities.
     */
    val evChargingEnabled = MutableLiveData<Boolean>().apply { value = preferenceStorage.isElectricVehicle() }
    /**
     * Counts as a selection in hasSelection even while searchResult has no value.
     */
    private var hasPendingSearch: Boolean = false
    var listingModel: ListingDetailsExtras? = null
    /**
     * Evaluated at construction, when searchResult has not yet received a value, so this starts as
     * null; loadListing replaces it with the loaded listing.
     */
    var selectedListing: JpListing? = searchResult.value?.listing
    private var isMonthlyPass: Boolean = false
    /**
     * Passed as the deal of every pre-book checkout model that startBooking builds.
     */
    val selectedEvent: MutableStateFlow<Event?> = MutableStateFlow(value = null)

    /**
     * For a daily-deal booking, the deal derived from this value supplies the checkout's start,
     * end, type and price.
     */
    val dealSelection = MutableLiveData<DailyDeal>()

    /** Copied from the screen's extras: whether checkout may start here, and whether the search was an airport one. */
    var allowCheckout: Boolean = true
    var didComeFromAirportSearch: Boolean = false

    /** The listing's full details once loadListing has them; the screen rebinds its header on each value. */
    val listingDetails = MutableLiveData<JpListing>()

    /**
     * Binds the coordinator to this view model before startBooking can route any drive-up listing
     * to it.
     */
    init {
        driveUpCheckoutNavigator.bind(this)
    }

    fun hasSelection() = searchResult.value != null || hasPendingSearch

    /** The book and secondary buttons show where checkout may start here or a search result is selected. */
    fun isDetailsActionVisible() = allowCheckout || hasSelection()

    /**
     * Without a cluster hash the result goes straight to the before-you-pay step; with one,
     * progress shows until the drive-up manager's cluster fetch calls back.
     */
    fun selectSearchResult(selectedSearchResult: SearchResultItem) {
        val clusterHash = selectedSearchResult.parkingSearchResult.clusterHash
        if(clusterHash == null) {
            sendEffect(SearchParkingViewModel.Navigation.ShowBeforeYouPay(selectedSearchResult))
            return
        }

        showProgress()
        driveUpManager.fetchCluster(clusterHash) {
            hideProgress()
        }
    }

    /**
     * Does nothing unless a search result with a listing is selected; the timed analytics event
     * records whether the tapped place is that same listing.
     */
    fun onPlaceSelected(placeItem: PlaceItem) {
        searchResult.value?.also { searchResultItem ->
                searchResultItem.listing?.also { listing ->
                    analytics.logTimedEvent(
                        R.string.analytics_select_parking_slot,
                        mapOf(
                            "selected-same-location" to
                            (listing.id.toString() == placeItem.placeId).toString()
                        ),
                        AnalyticsProvider.FIREBASE
                    )
                    // The listing id is compared as a string with the place id, so the tapped
                    // place is booked directly only when it is the selected listing.
                    if (listing.id.toString() == placeItem.placeId) {
                        startBooking(
                            listing,
                            searchResultItem.parkingSearchResult
                        )
                    } else {
                        placeItem.placeId?.also {
                            showProgress()
                            // The loaded listing replaces the selected one in a copy of the
                            // result; a null load keeps the old listing, and the copy then goes
                            // through selectSearchResult.
                            driveUpManager.loadListing(it) { jpListing ->
                                val newItem = searchResultItem.copy(listing = jpListing ?: listing)
                                selectSearchResult(newItem)
                            }
                        }
                    }
                }
        }
    }

    fun startBooking(
        listing: JpListing,
        parkingSearchResult: ParkingSearchResult? = null,
        isDailyDeal: Boolean = false,
        isMonthly: Boolean = false
    ) {
            // Drive-up listings skip pre-booking and go to their own checkout flow
            if (listing.acceptsDriveup) {
                // The branches are checked in order: a listing that is both start-stop and
                // pay-on-exit opens through openListing. As acceptsDriveup is already true here,
                // the last branch takes every drive-up listing the first two do not.
                when {
                    isStartStopListing(listing) -> driveUpCheckoutNavigator.openListing(
                        listing,
                        parkingSearchResult
                    )
                    listing.payOnExit -> driveUpCheckoutNavigator.openPoeCheckout(
                        listing,
                        parkingSearchResult
                    )

                    listing.acceptsDriveup -> driveUpCheckoutNavigator.poaNavigator.openPoaCheckout(
                        PoaCheckoutFormModel(listing.id, listing.displayIdSafe),
                        listing,
                        parkingSearchResult
                    )
                }
                // Drive-up listings leave here, so they send neither the add-to-cart event nor a
                // pre-book effect.
                return
            }

            // Type and price come from the search result and are null when booking without one.
            val type = parkingSearchResult?.type

            val price = parkingSearchResult?.getPrice()

            val searchId = searchQuery.value?.searchId.orEmpty()
            CheckoutAnalytics.trackListingEvent(
                analytics,
                "add_to_cart",
                listing,
                type,
                price,
                searchId
            )
            // Monthly takes precedence, then a missing search result ends at the default times'
            // end; otherwise the current query's times give the end.
            val checkoutEnd = when {
                isMonthly -> CheckoutEnd.Monthly()
                parkingSearchResult == null -> CheckoutEnd.EndDateTime(
                    defaultSearchTimes.end
                )
                else -> searchQuery.value!!.searchTimes.toCheckoutEnd()
            }

            // Null when no deal is selected, in which case a daily-deal booking gets null start
            // and end times.
            var dealDurationNullable = dealSelection.value?.deal()
            // Walking time and monthly pay period are taken from the selected searchResult, not
            // from the parkingSearchResult argument.
            val model = PreBookCheckoutFormModel(
                listingId = listing.id,
                listingDisplayId = listing.displayIdSafe,
                startTime = if (isDailyDeal) dealDurationNullable?.start else searchQuery.value!!.searchTimes.getStartDateTime(),
                endtime = if (isDailyDeal) CheckoutEnd.EndDateTime(dateTime = dealDurationNullable?.end) else checkoutEnd,
                walkingTime = searchResult.value?.walkingTime,
                isEv = hasEvCapabilities(listing) && evChargingEnabled.value == true,
                searchId = searchQuery.value?.searchId,
                isMonthly = isMonthly,
                monthlyPayPeriod = searchResult.value?.parkingSearchResult?.monthlyPayPeriod,
                deal = selectedEvent.value
            )

            // Only all-day daily deals are reported, with the deal's price value given in two
            // arguments.
            if (isDailyDeal && dealDurationNullable != null && dealDurationNullable.type == DurationType.ALL_DAY) {
                ampli.dealSelected(
                    dealDurationNullable.price.value,
                    DealSelected.DealType.DAILY_DEAL,
                    DealSelected.Source.LISTING_DETAILS,
                    null,
                    dealDurationNullable.price.value,
                )
            }
            // The screen opens pre-book checkout from this model.
            sendEffect(Effect.ShowPreBookCheckout(model))
        }

    /**
     * A tap on the listing's media: a photo opens the photo pager at that photo, the street view opens the street
     * view. Other media open nothing.
     */
    fun onMediaSelected(media: MapItem) {
        when (media) {
            is MapItem.PhotoStack -> {
                // The preview position must index into the photo list; the pager opens at that
                // photo.
                Effect.ShowPhotos(media.photos, media.photos[media.previewPosition])
            }
            is MapItem.Streetview -> {
                Effect.ShowStreetView(media.streetviewData)
            }
            else -> null
        }?.let {
            sendEffect(it)
        }
    }

    /** A tap on the listing's season ticket row opens the season ticket's page. */
    fun onSeasonTicketClicked(url: String) {
        sendEffect(Effect.ShowSeasonTicket(url))
    }

    /**
     * Does nothing without a query; otherwise the picker matching the search type is requested
     * once through a one-time event, and other search time types request nothing.
     */
    fun showDateTimePicker(dualCalenderMode: Boolean) {
        val currentSearchTimes = searchQuery.value?.searchTimes ?: return
        val isHourlyDailySearch = currentSearchTimes is SearchTimes.HourlyDaily
        val isMonthlySearch = currentSearchTimes is SearchTimes.Monthly
        when{
            isHourlyDailySearch ->
                delegateEvents.value = OneTimeEvent(SearchParkingViewModel.DateSelection.SelectNewSearchDates(currentSearchTimes as SearchTimes.HourlyDaily, dualCalenderMode))
            isMonthlySearch ->
                delegateEvents.value = OneTimeEvent(SearchParkingViewModel.DateSelection.SelectNewSearchMonthlyDates(currentSearchTimes as SearchTimes.Monthly, dualCalenderMode))
        }
    }

    /**
     * Loads the listing's full details (the screen shows loading first). A search query from the
     * extras becomes the current query. A failure is shown with a retry of the same load.
     */
    suspend fun loadListing(jpListing: JpListing, activeSearchQuery: SearchQuery?) {
        // Must run before the criteria are built so that the disruptions are filtered by the query
        // passed in, not the previous one.
        activeSearchQuery?.let { searchQuery.value = it }
        // The searched times limit the listing's disruptions to those that overlap them.
        val searchTimes = searchQuery.value?.searchTimes
        // No criteria are sent when the searched times have no end.
        val criteria = searchTimes?.endDateTime?.let { DateRange(searchTimes.startDateTime, it) }
        when (val result = listingRepository.getListingWithOptionalDisruptions(jpListing.id, criteria)) {
            is Result.Success -> {
                // The first value is the listing; the second is the separate disruptions result.
                val listing = result.value.first
                selectedListing = listing
                // The disruptions are optional: when their request fails the listing shows without them.
                detailsState.value = detailsState.value?.copy(listing = listing, disruptions = result.value.second?.getValue())
                listingDetails.value = listing
                // The listing's offer (daily deal) for the searched times; its fetch hides the loading.
                listingDailyDealFetch(listing, searchQuery.value)
            }
            is Result.Error -> {
                // The retry relaunches this load in the view model's scope with the same listing
                // and query; a missing error becomes an IllegalStateException.
                hide()
                showError({ viewModelScope.launch { loadListing(jpListing, activeSearchQuery) } }, result.error ?: IllegalStateException())
            }
            is Result.Loading -> Unit
        }
    }
}
