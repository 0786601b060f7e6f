/*
 * Drives a place-search screen. The query observer cancels any pending search and, for trimmed
 * queries of 4 or more characters, posts a SearchPlaces event after 500 ms. Loading and query
 * changes keep isSearchEnabled in step. onSearchResults folds up to two result batches into
 * searchResults. onPlaceItemSelected updates place history and analytics per location type, then
 * emits a selection event.
 */
package com.soldevex.feature.searchparking.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import app.ui4.BaseViewModel

import com.google.android.gms.maps.model.LatLng
import com.soldevex.data.manager.location.LocationManager
import com.soldevex.data.manager.place.PlaceItem
import com.soldevex.jp.R

import driveup.DriveUpManager

import event.StateUpdate

import place.PlaceManager
import app.places.LocationType

import preferences.PreferenceStorage

import analytics.AnalyticsProvider

import scheduler.VehicleControllerContract

import search.SearchSource
import search.trackSearch

import app.camera3.AnalyticsTracker

class SearchPlaceViewModel(
    private val application: Application,
    private val analytics: AnalyticsTracker,
    private val placeManager: PlaceManager,
    private val locationManager: LocationManager,
    private val driveUpManager: DriveUpManager,
    private val preferenceStorage: PreferenceStorage
) : BaseViewModel() {

    init {
        analytics.track(R.string.new_search_expanded_viewed, AnalyticsProvider.FIREBASE)
    }

    /**
     * Holds the last scheduled search so the next query change can cancel it before scheduling
     * another.
     */
    private var pendingSearch: VehicleControllerContract.PendingSearch? = null

    val queryText: MutableLiveData<String> = MutableLiveData()
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val isSearchEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val mapLocation: MutableLiveData<LatLng> = MutableLiveData()
    val showNearby: MutableLiveData<Boolean> = MutableLiveData()
    val searchResults: MutableLiveData<SearchResultState> = MutableLiveData()
    val hasError: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Matches digit-only text such as "1234"; onSearchResults uses it to choose result order.
     */
    val digitsRegex = "^\\d+$".toRegex()
    /**
     * Matches digits followed by non-digits, such as "12ab" but not "ab12".
     */
    val digitsAndLettersRegex = "^\\d+\\D+$".toRegex()

    /**
     * onSearchResults derives isLoading from these two flags, true while either is set.
     */
    private var isHistoricLoading = false
    private var isGoogleLoading = false

    init {

        queryText.observeForever { query ->
            if (query.isNullOrBlank()) {
                // Blank or null text clears the query in the UI and resets results to Initial.
                uiEvent.value = StateUpdate(UiEvent.ClearQuery)
                searchResults.value = SearchResultState.Initial
            }

            // Cancelling first means only the last query typed within 500 ms runs: typing "park"
            // then "parki" quickly yields one search for "parki".
            pendingSearch?.run { handler.removeCallbacks(runnable) }

            val trimmedQuery = query?.trim()
            when {
                // Whitespace-only text trims to empty and lands here.
                trimmedQuery.isNullOrEmpty() -> {
                    isLoading.value = false
                }
                // Length is checked after trimming, so " abc " (3 characters) falls to the else
                // branch.
                !trimmedQuery.isNullOrBlank() && trimmedQuery.length >= 4 -> {
                    // Debounce the search so it only runs once typing pauses
                    val runnable = Runnable { uiEvent.value = StateUpdate(UiEvent.SearchPlaces(trimmedQuery)) }
                    val delayedTask = VehicleControllerContract()
                    delayedTask.handler.postDelayed(runnable, 500L)
                    pendingSearch = delayedTask.PendingSearch(runnable)
                }
                else -> {
                    isLoading.value = false
                }
            }

            updateSearchEnabled()
        }

        // Loading changes also affect whether search is enabled.
        isLoading.observeForever { isLoading ->
            updateSearchEnabled()
        }

        showNearby.value = false
        searchResults.value = SearchResultState.Initial
    }

    /**
     * CURRENT_LOCATION returns early, with no selection event, when location is off (emitting
     * LocationDisabled) or the item has no latLng. Other types fall through to the selection event
     * below.
     */
    fun onPlaceItemSelected(placeItem: PlaceItem) {
        when(placeItem.type) {
            LocationType.GOOGLE_LOCATION -> placeManager.addPlace(placeItem)
            LocationType.HISTORIC_LOCATION -> {
                // Removes then re-adds a historic place.
                placeManager.removePlace(placeItem)
                placeManager.addPlace(placeItem)
                analytics.track(R.string.event_place_autocomplete_history, AnalyticsProvider.FIREBASE)
            }
            LocationType.CURRENT_LOCATION -> {
                analytics.track(R.string.event_place_autocomplete_current_location, AnalyticsProvider.FIREBASE)
                if (!locationManager.isLocationEnabled()) {
                    uiEvent.value = StateUpdate(UiEvent.LocationDisabled)
                    return
                } else if (placeItem.latLng == null) return
                analytics.track(R.string.event_expanded_search_find_parking_nearby_click, mapOf("ev" to preferenceStorage.isElectricVehicle()), AnalyticsProvider.FIREBASE)
            }
            LocationType.DRIVE_UP -> {
                // Logs -1 as listing_id when the item has no drive-up result.
                analytics.track(R.string.event_place_autocomplete_driveup, mapOf("listing_id" to (placeItem.driveUpSearchResult?.id ?: -1)), AnalyticsProvider.FIREBASE)
                analytics.trackSearch(SearchSource.SEARCH)
                // Toggles a drive-up place: removes it if already recent, otherwise adds it.
                if (placeManager.recentPlaces.contains(placeItem)) {
                    placeManager.removePlace(placeItem)
                } else placeManager.addPlace(placeItem)
            }
            LocationType.DRIVE_UP_SEARCH -> analytics.track(R.string.event_expanded_search_enter_location_id, AnalyticsProvider.FIREBASE)
            else -> {}
        }
        val driveUpSearchResult = placeItem.driveUpSearchResult
        // Only a drive-up result marked inactive takes the inactive path, which first records its
        // id as the session search id.
        if (driveUpSearchResult != null && !driveUpSearchResult.isActive) {
            analytics.session().tracker.setSearchId(placeItem.driveUpSearchResult?.id ?: -1)
            uiEvent.value = StateUpdate(UiEvent.OnInactivePlaceItemSelected(placeItem))
        } else {
            uiEvent.value = StateUpdate(UiEvent.OnPlaceItemSelected(placeItem))
        }
    }

    fun updateSearchEnabled() {
        // Search is enabled only with non-empty text and no loading, e.g. "ab" while not loading
        // enables it, while null text or loading disables it.
        val isTextInputtable = queryText.value.isNullOrEmpty() || isLoading.value == true
        isSearchEnabled.value = !isTextInputtable
    }

    fun onSearchResults(error: Throwable?, newResults: ArrayList<PlaceItem>?) {
        // Recomputed from both flags, so loading stays on while either source is still pending.
        this.isLoading.value = this.isHistoricLoading || isGoogleLoading
        // Google results go first unless the query is made of digits only
        val googleResultsFirst = queryText.value?.matches(digitsRegex) != true

        // Loading becomes FirstResult with this batch; FirstResult becomes SecondResult with the
        // first batch followed by this one. In Initial or SecondResult, the batch is dropped. A
        // null list counts as empty.
        when(searchResults.value) {
            is SearchResultState.Loading -> searchResults.value = SearchResultState.FirstResult(newResults ?: listOf(), error, googleResultsFirst)
            is SearchResultState.FirstResult -> {
                val fullResults = (searchResults.value as SearchResultState.FirstResult).newResults
                val list = ArrayList<PlaceItem>()
                list.addAll(fullResults)
                list.addAll(newResults ?: listOf())
                searchResults.value = SearchResultState.SecondResult(list, error, googleResultsFirst)
            }
            else -> {}
        }
    }

    /**
     * Wrapped in StateUpdate and posted on uiEvent.
     */
    sealed class UiEvent {
        object ClearQuery : UiEvent()
        object LocationDisabled : UiEvent()
        data class SearchPlaces(val query: String) : UiEvent()
        data class SearchNearbyInactiveListings(val placeItem: PlaceItem) : UiEvent()
        data class OnPlaceItemSelected(val placeItem: PlaceItem) : UiEvent()
        data class OnInactivePlaceItemSelected(val placeItem: PlaceItem) : UiEvent()
    }

    /**
     * Results move from Loading to FirstResult to SecondResult as batches arrive.
     */
    sealed class SearchResultState {
        object Initial : SearchResultState()
        object Loading : SearchResultState()
        data class FirstResult(val newResults: List<PlaceItem>, val error: Throwable?, val googleResultsFirst: Boolean) : SearchResultState()
        data class SecondResult(val newResults: List<PlaceItem>, val error: Throwable?, val googleResultsFirst: Boolean) : SearchResultState()
    }
}
