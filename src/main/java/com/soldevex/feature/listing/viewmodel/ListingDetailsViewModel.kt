/*
 * Drives the listing-details screen: it holds the selected search result, search times, deal and
 * EV-charging state as LiveData, and turns user choices into UI events. A selected result either
 * goes straight to the pre-payment view or, if it belongs to a cluster, triggers a DriveUp lookup
 * whose listings are shown instead. Choosing a place either books the current listing or first
 * fetches the place's listing. startBooking then sends either a pre-booking checkout event or one
 * of the BookingManager flows, depending on whether the listing accepts drive-up. The booking
 * manager is registered with this model at construction.
 */
package com.soldevex.feature.listing.viewmodel

import android.app.Application

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.maps.model.LatLng
import com.soldevex.data.manager.location.LocationManager
import com.soldevex.data.manager.place.PlaceItem
import com.soldevex.feature.searchparking.viewmodel.SearchParkingViewModel
import com.soldevex.jp.R

import analytics.AnalyticsProvider

import app.listing.model.Photo

import ck.Listing
import com.soldevex.feature.listing.data.model.domain.soldevex.space.StreetviewData
import ck.hasEvCapabilities
import ck.isStartStopListing

import df.PreferenceStorage

import app.listing.suspend.ListingRepository

import gg.AlertDialogFactory.AlertDialogBuilder

import ff.UiEvent
import ff.UiEventDispatcher

import ak.PendingSearch

import ti.BookingManager

import driveup.DriveUpManager

import uf.DialogDispatcher
import uf.LoadingDispatcher
import uf.StateUpdate

import tf.BaseViewModel

import ok.LoadingState

import n4.UpsellEvent

import qj.ListingMapper

import uk.DealState
import uk.DealType
import uk.ListingSearchResult
import uk.SearchState
import com.soldevex.feature.searchparking.data.model.SearchTimes
import uk.deal
import uk.getStartDateTime
import uk.toCheckoutEnd

import checkout.model2.CheckoutEnd

import parking.search.model.ParkingSearchResult

import request.CheckoutModel
import app.data.driveup.DriveUpRequest

import zg.AnalyticsTracker

import ui.trackAddToCart

/**
 * The searchTimes passed in seed the initial search state. They also give the fixed checkout end
 * when startBooking gets no search result.
 */
class ListingDetailsViewModel(val application: Application,
                              private val analytics: AnalyticsTracker,
                              private val preferenceStorage: PreferenceStorage,
                              private val locationManager: LocationManager,
                              private val driveUpManager: DriveUpManager,
                              private val bookingManager: BookingManager,
                              private val listingRepository: ListingRepository,
                              private val searchTimes: SearchTimes.Dates
) : BaseViewModel() {

    /**
     * Counts as a selection in hasSelectedResult even before selectedSearchResult holds a value.
     */
    var selectionPending: Boolean = false
    var pendingSearch: PendingSearch? = null

    val loadingState = MutableLiveData<LoadingState>().apply { value = LoadingState(0) }
    val selectedSearchResult = MediatorLiveData<ListingSearchResult>()

    val searchState = MutableLiveData<SearchState>().apply { value = SearchState(searchTimes = searchTimes) }
    /**
     * Read once from preferences at construction. startBooking requests EV charging only when this
     * is true and the listing has EV capabilities.
     */
    val evChargingEnabled = MutableLiveData<Boolean>().apply { value = preferenceStorage.isEvChargingEnabled }
    var listing = selectedSearchResult.value?.listing
    val dealState = MutableLiveData<DealState>()

    init {
        // Registers this model with the booking manager as soon as it is built, before any booking
        // call can reach it.
        bookingManager.register(this)
    }

    fun hasSelectedResult(): Boolean {
        // True when a result is already set or a selection is flagged as pending, so an in-flight
        // selection counts as selected.
        return selectedSearchResult.value != null || selectionPending
    }

    /**
     * Prepare the selected ListingSearchResult for booking. Either shows it directly,
     * or loads the DriveUp listings of the cluster it belongs to.
     */
    fun onSearchResultSelected(selectedSearchResult: ListingSearchResult) {
        // A null cluster hash marks a single listing. A non-null hash means the result stands for
        // a cluster whose DriveUp listings must be loaded.
        val clusterHash = selectedSearchResult.parkingSearchResult.clusterHash
        if (clusterHash == null) {
            // This is a single listing
            UiEventDispatcher.dispatch(this,
                SearchParkingViewModel.SearchParkingEvent.ShowBeforeYouPay(selectedSearchResult))

        } else {
            // This comes from a cluster, so we need to look for its listing
            LoadingDispatcher.show(this)
            // The callback hides the loading indicator first, on both the success and the failure
            // path, and ignores its second argument.
            driveUpManager.loadByClusterHash(clusterHash) { driveUps, _ ->
                LoadingDispatcher.hide(this)
                // A null list and an empty list are handled the same way: a network-error dialog
                // with only a dismiss button, whose listener is null.
                if (driveUps == null || driveUps.isEmpty()) {
                    val dialogBuilder = AlertDialogBuilder().apply {
                        setDefaults()
                        setTitle(R.string.error_fatal_title)
                        setMessage(R.string.error_network_message)
                        negativeButtonRes = R.string.dismiss
                        negativeListener = null
                    }
                    DialogDispatcher.show(this, dialogBuilder)

                } else {
                    // Each DriveUp is mapped to a listing in order, so the event carries one
                    // listing per loaded DriveUp.
                    val listings = driveUps.map { ListingMapper.from(it) }
                    UiEventDispatcher.dispatch(this,
                        SearchParkingViewModel.SearchParkingEvent.ShowSearchDriveUp(listings))
                }
            }
        }
    }

    fun onPlaceSelected(item: PlaceItem) {
        // Does nothing when no result is selected or when the selected result has no listing.
        selectedSearchResult.value?.let { searchResult ->
            val listing = searchResult.listing ?: return
            // Compares the listing id, as a string, with the place id. For example, listing id 42
            // matches only place id "42", and a null place id never matches.
            val sameLocation = listing.id.toString() == item.placeId
            // The match result is sent to Firebase as the string "true" or "false" before either
            // branch runs.
            analytics.track(R.string.event_location_id_selected,
                mapOf("selected-same-location" to "$sameLocation"), AnalyticsProvider.FIREBASE)

            if (sameLocation) {
                startBooking(listing, searchResult.parkingSearchResult, false)

            } else {
                // With a null place id, nothing further happens after the tracking call.
                item.placeId?.let {
                    LoadingDispatcher.show(this)
                    driveUpManager.loadByPlaceId(it) { newListing, _ ->
                        LoadingDispatcher.hide(this)
                        if (newListing != null) {
                            // The fetched listing replaces the one on the selected result object,
                            // so later reads of the selected result see the new listing.
                            searchResult.listing = newListing
                            startBooking(newListing, searchResult.parkingSearchResult, false)

                        } else {
                            val dialogBuilder = AlertDialogBuilder().apply {
                                setDefaults()
                                setTitle(R.string.error_fatal_title)
                                setMessage(R.string.error_network_message)
                                negativeButtonRes = R.string.dismiss
                                negativeListener = null
                            }
                            DialogDispatcher.show(this, dialogBuilder)
                        }
                    }
                }
            }
        }
    }

    /**
     * Listings that don't accept drive-up go through an add-to-cart track and a pre-booking
     * checkout event. Drive-up listings are booked through the booking manager. useDeal swaps the
     * search start and end for the current deal's start and end.
     */
    fun startBooking(listing: Listing, searchResult: ParkingSearchResult?, useDeal: Boolean) {
        if (!listing.acceptsDriveup) {
            trackAddToCart(
                analytics = analytics,
                event = "add_to_cart",
                listing = listing,
                category = searchResult?.type,
                price = searchResult?.price,
                searchId = searchState.value?.searchId.orEmpty()
            )
            // Without a search result, the end is fixed at the constructor's search end. Otherwise
            // it is derived from the current search state's times.
            val checkoutEnd = if (searchResult == null) {
                CheckoutEnd.Fixed(searchTimes.end)
            } else {
                searchState.value!!.searchTimes.toCheckoutEnd()
            }

            // Null when no deal state has been set.
            val deal = dealState.value?.deal()

            // Arguments in order: listing id, start, end, walking time from the selected result,
            // the EV-charging flag and the search id.
            val checkoutModel = CheckoutModel(
                listing.id,
                if (useDeal) deal?.start else getStartDateTime(searchState.value!!.searchTimes),
                if (useDeal) CheckoutEnd.Fixed(deal?.end) else checkoutEnd,
                selectedSearchResult.value?.walkingTime,
                listing.hasEvCapabilities() && evChargingEnabled.value == true,
                if (searchState.value != null) searchState.value?.searchId else null)

            // The upsell event is tracked only when an all-day deal is actually used, with the
            // deal price passed in both price slots.
            if (useDeal && deal != null && deal.type == DealType.ALL_DAY) {
                analytics.upsell().tracker.track(
                        UpsellEvent(deal.price.value,
                                UpsellEvent.UpsellProduct.DAILY_DEAL,
                                UpsellEvent.UxLocation.LISTING_DETAILS,
                                null,
                                deal.price.value))
            }

            UiEventDispatcher.dispatch(this, ViewAction.ShowPreBookCheckout(checkoutModel))

        } else {
            // The checks run in order, so a start-stop listing that also pays on exit goes to
            // startStopBooking. A drive-up listing that is neither is booked with a DriveUpRequest
            // for its id.
            with(bookingManager) {
                if (listing.isStartStopListing) {
                    startStopBooking(listing, searchResult, null)

                } else if (listing.payOnExit) {
                    payOnExitBooking(listing, searchResult, null)

                } else if (listing.acceptsDriveup) {
                    driveUpBooking.book(DriveUpRequest(listing.id), listing, searchResult)
                }
            }
        }
    }

    /**
     * Only Dates and Monthly search times produce a state update; any other kind leaves
     * stateUpdates untouched. showDealBanner is passed through to the new search-dates selection.
     */
    fun navigateToSearch(showDealBanner: Boolean) {
        // Go back to the search screen matching the current search times
        (searchState.value?.searchTimes as? SearchTimes.Dates)?.let {
            stateUpdates.value = StateUpdate(SearchParkingViewModel.SearchDatesSelection.SelectNewSearchDates(it, showDealBanner))
        }
        (searchState.value?.searchTimes as? SearchTimes.Monthly)?.let {
            stateUpdates.value = StateUpdate(SearchParkingViewModel.SearchDatesSelection.SelectNewSearchMonthlyDates(it, showDealBanner))
        }
    }

    /**
     * One-off UI events dispatched to the view. In this class, only startBooking emits one,
     * ShowPreBookCheckout.
     */
    sealed class ViewAction : UiEvent() {
        data class ShowStreetView(val streetviewData: StreetviewData) : ViewAction()
        data class ShowExternalNavigationApp(val latLng: LatLng) : ViewAction()
        object ShowEmptyState : ViewAction()
        object ShowLocationPicker : ViewAction()
        data class ShowSeasonTicket(val url: String) : ViewAction()
        data class ShowPhotos(val photos: List<Photo>, val photo: Photo) : ViewAction()
        data class ShowPreBookCheckout(val model: CheckoutModel) : ViewAction()
    }
}
