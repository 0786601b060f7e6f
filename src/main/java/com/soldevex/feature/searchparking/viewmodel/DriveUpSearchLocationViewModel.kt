/*
 * Drives a digit-by-digit search for drive-up listings. appendDigit grows the query, and an
 * observer on query starts a coroutine search once the query is long enough. searchState moves
 * from LoadingResult to whatever DataResult the manager returns. Each new query value cancels the
 * running search before anything else happens, and the repository listener registered in init is
 * removed in onCleared.
 */
package com.soldevex.feature.searchparking.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soldevex.data.model.DataResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import driveup.DriveUpManager
import app.driveup.DriveUpSearchResult
import ti.LocationRepository
import tf.BaseViewModel
import uf.SingleLiveEvent
import app.camera3.AnalyticsTracker
import zg.RemoteConfigManager
import zg.RemoteConfigParam

class DriveUpSearchLocationViewModel(
    private val analytics: AnalyticsTracker,
    private val driveUpManager: DriveUpManager,
    private val locationRepository: LocationRepository,
    firebaseRemoteConfigManager: RemoteConfigManager
) : BaseViewModel() {
    /**
     * A cap read from remote config once, at construction; appendDigit stops adding digits once
     * the query length reaches it.
     */
    private val maxQueryLength: Long =
        firebaseRemoteConfigManager.get(RemoteConfigParam(7L, "drive_up_search_max_query_length"))

    private val results = arrayListOf<DriveUpSearchResult>()
    private var searchJob: Job? = null


    val query = MutableLiveData<String>()

    val searchState = MutableLiveData<DataResult<List<DriveUpSearchResult>>>()

    val events = SingleLiveEvent<UiEvent>()

    init {
        searchState.value = DataResult.SuccessResult(emptyList())
        locationRepository.addListener(this)
        query.observeForever {
            // Cancelling first means an older, slower search cannot overwrite searchState with
            // results for a query that has since changed.
            searchJob?.cancel()
            // Only search once the query has at least four characters
            if (it != null && it.length >= 4) {
                searchState.value = DataResult.LoadingResult
                searchJob = viewModelScope.launch {
                    searchState.value = driveUpManager.searchDriveUpListings(it)
                }
            } else {
                // Queries that are null or shorter than four characters skip the search and
                // publish the results list as a success, replacing any loading state.
                searchState.value = DataResult.SuccessResult(results)
            }
        }
    }

    sealed class UiEvent {
        data class ShowDeactivatedListingDialog(
            val driveUpSearchResult: DriveUpSearchResult
        ) : UiEvent()

        data class SearchNearbyInactiveListing(
            val driveUpSearchResult: DriveUpSearchResult
        ) : UiEvent()
    }

    fun appendDigit(int: Int) {
        // With a cap of 7, "123" plus 4 becomes "1234". Once the query has seven characters, the
        // digit is dropped and the same string is reassigned, which still notifies the observer
        // and restarts the search.
        query.value = if ((query.value?.length ?: 0) < maxQueryLength) {
            "${query.value ?: ""}$int"
        } else {
            "${query.value ?: int}"
        }
    }

    override fun onCleared() {
        super.onCleared()
        locationRepository.removeListener(this)
    }
}
