/*
 * Watches the typed query and runs a plate lookup for any trimmed input of three or more
 * characters, publishing the loading flag and mapped results into `uiState`. Each new input
 * cancels the running search through `searchJob`. When a result is picked, signed-in users get an
 * add-vehicle lookup through the repository with a callback. Signed-out users get a
 * `VehicleLookupResult` built locally and dispatched as an event. `searchQuery` links the two
 * halves: it is set only when results are shown and is sent with the selection.
 */
package com.soldevex.feature.usermanagement.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.payment.intent.UserManager
import analytics.AnalyticsTracker
import app.ui4.BaseViewModel
import callback.VehicleLookupCallback
import com.soldevex.data.model.DataResult
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import entity.VehicleInfo
import app.booking3.VehicleLookupResult
import event.UiEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.VehicleSearchResult
import repository.VehiclesRepository
import request.AddVehicleRequest

internal class SearchVehicleModelViewModel constructor(
    private val analytics: AnalyticsTracker,
    private val userManager: UserManager,
    private val vehiclesRepository: VehiclesRepository
) : BaseViewModel() {

    internal val queryInput = MutableLiveData<String>()
    /**
     * Starts non-null because every update below is a `copy` of the current value, which would be
     * skipped on null.
     */
    internal val uiState = MutableLiveData<UiState>().apply { value = UiState() }

    /**
     * Query behind the currently shown results; stays null until the first successful search.
     */
    private var searchQuery: String? = null
    /**
     * Held so each new input can cancel the previous search before its result is applied.
     */
    private var searchJob: Job? = null

    init {
        queryInput.observeForever { queryInput ->
            searchJob?.cancel()
            val query = queryInput?.trim()
            // For example, "abc" starts a search, "ab " trims to "ab" and only clears the loading
            // flag while keeping old results, and "  " trims to empty and resets to a fresh
            // `UiState` with no results.
            when {
                query != null && query.length >= 3 -> {
                    uiState.value = uiState.value?.copy(isLoading = true)
                    searchJob = viewModelScope.launch { searchVehicles(query) }
                }
                query.isNullOrEmpty() -> uiState.value = uiState.value?.let { UiState() }
                else -> uiState.value = uiState.value?.copy(isLoading = false)
            }
        }
    }

    private suspend fun searchVehicles(query: String) {
        val body = VehiclePlateLookup(
            plate = query,
            isPostBodyType = false,
            createJustRide = false
        )
        // The repository call runs on IO, and the `when` resumes on the view model scope's main
        // dispatcher, so `uiState` is set on the main thread.
        when (val result = withContext(Dispatchers.IO) { vehiclesRepository.plateLookup(body) }) {
            is DataResult.SuccessResult -> {
                // Recorded when the results are shown, so selectVehicle sends the query that
                // produced the displayed results.
                searchQuery = query
                uiState.value = uiState.value?.copy(
                    isLoading = false,
                    vehicleResults = result.data.convertVehicleToViewModels()
                )
            }
            is DataResult.ErrorResult -> {
                // On failure, earlier results stay visible; only loading is cleared and the error,
                // when present, goes to `showError`.
                uiState.value = uiState.value?.copy(isLoading = false)
                result.error?.let { showError(it, null) }
            }
            else -> throw IllegalStateException()
        }
    }

    /**
     * Acts on the top result; returns false and does nothing when there are no results.
     */
    fun selectFirstVehicle(): Boolean {
        val model = uiState.value?.vehicleResults?.firstOrNull() ?: return false
        selectVehicle(model)
        return true
    }

    fun selectVehicle(selectedVehicle: VehicleSearchResult) {
        val hasToken = userManager.isLoggedIn
        if (hasToken) {
            // The request pairs the model id with the query that produced the list, then
            // `VehicleLookupCallback` reports the repository's answer back to this view model.
            val lookupRequest = AddVehicleRequest.byModelId(selectedVehicle.vehicle?.id, searchQuery)
            setLoading()
            vehiclesRepository.lookup(lookupRequest, VehicleLookupCallback(this))
        } else {
            val vehicleInfo = when {
                // Hired results must carry `hiredVehicle`, and the others must carry `vehicle`, or
                // the `!!` throws.
                selectedVehicle.isHired -> VehicleInfo.from(selectedVehicle.hiredVehicle!!)
                else -> VehicleInfo.from(selectedVehicle.vehicle!!)
            }
            val lookupResult = VehicleLookupResult(searchQuery, vehicleInfo, selectedVehicle.isHired)
            launchWithLoading {
                dispatch(SearchEvent.VehicleLookedUp(lookupResult))
            }
        }
    }

    /* STATES, EVENTS, and EFFECTS */

    internal data class UiState(
        val isLoading: Boolean = false,
        val vehicleResults: List<VehicleSearchResult> = emptyList()
    )

    internal sealed class SearchEvent : UiEvent() {
        data class VehicleAdded(val vehicle: Vehicle) : SearchEvent()
        data class VehicleLookedUp(val lookupResult: VehicleLookupResult) : SearchEvent()
    }
}
