/*
 * Holds the add-vehicle screen's state in a StateFlow and sends one-off UI events (loading, error,
 * success) through eventFlow. In init, a pipeline watches the state: while make/model search is
 * shown with a non-blank query, it waits for 300 ms without new input, skips repeated queries,
 * fetches vehicles from the repository and writes those that have both make and model into the
 * search results. onPerformLookup picks a path by listing country: for "US" it submits with the
 * selected country state; for other countries it uses the chosen make/model or resolves the number
 * plate through the repository, then either submits or shows a warning. submitVehicle stores the
 * vehicle locally for unauthenticated sessions, and otherwise sends the request and reports the
 * outcome.
 */
package addvehicle.viewmodel

import app.analytics4.Ampli
import app.analytics4.BloomreachViewEvents
import app.analytics4.UserActionEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldevex.data.model.Result
import com.soldevex.data.model.value
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.cancellation.CancellationException
import paymentrepo.VehicleRepository
import paymentrepo.vehicleState
import request.AddVehicleRequest
import app.camera3.AnalyticsTracker
import app.payment.intent.UserManager
import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.milliseconds

@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class AddVehicleViewModel(
    val states: List<String>,
    private val listingCountryCode: String,
    private val analytics: AnalyticsTracker,
    private val vehiclesRepository: VehicleRepository,
    private val userManager: UserManager,
    private val ampli: Ampli,
) : ViewModel() {
    /**
     * The country/state picker starts visible, with an empty query, only when listingCountryCode
     * is "US"; resetState rebuilds this same value.
     */
    internal val _state = MutableStateFlow(
        AddVehicleState(
            countryStateVisibility = if (listingCountryCode == "US") SearchState.ShowSearch("", null, emptyList()) else SearchState.Hidden,
        ),
    )
    val state: StateFlow<AddVehicleState> = _state

    /**
     * This flow has no replay, so an event emitted while nothing collects eventFlow is lost.
     */
    private val _events = MutableSharedFlow<AddVehicleUiEvent>()
    val eventFlow: SharedFlow<AddVehicleUiEvent> = _events

    /**
     * Used as the request id when there is no lookup result, and always used in the vehicle built
     * for unauthenticated sessions.
     */
    private val defaultVehicleId = 701

    init {
        state
            .mapLatest { state ->
                state.makeAndModelSearchVisibility
            }
            .filterIsInstance<MakeAndModelSearchState.ShowSearch>()
            .mapNotNull { visibility ->
                if (visibility.searchQuery.isBlank()) {
                    null
                } else {
                    visibility.searchQuery
                }
            }
            .debounce(300.milliseconds)
            .distinctUntilChanged()
            .onEach { query ->
                _events.emit(AddVehicleUiEvent.ShowLoading)
                // CancellationException is rethrown so that cancelling viewModelScope still stops
                // collection. Any other failure hides loading, reports the error and skips only
                // this query, so the pipeline stays alive.
                val vehicles = try {
                    vehiclesRepository.saveVehicleData(query).value?.vehicles
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    _events.emit(AddVehicleUiEvent.HideLoading)
                    _events.emit(AddVehicleUiEvent.ShowError(e))
                    return@onEach
                }
                // When the repository gives no vehicles, the old results stay, but loading is
                // still hidden below.
                if (vehicles != null) {
                    // Merge the results into the state
                    _state.update { state ->
                        val currentVisibility = state.makeAndModelSearchVisibility
                        // Visibility is checked again inside update because the state may have
                        // changed while the request ran; if search is no longer shown, the state
                        // is kept as it is.
                        if (currentVisibility is MakeAndModelSearchState.ShowSearch) {
                            // Vehicles missing make or model are dropped; three vehicles where one
                            // has a null model give two results.
                            val results = vehicles.mapNotNull { vehicle ->
                                val make = vehicle.make
                                val model = vehicle.model
                                if (make == null || model == null) {
                                    return@mapNotNull null
                                }
                                MakeAndModelSearchResult(
                                    vehicle.id,
                                    make,
                                    model,
                                    vehicle.makeIconUrl,
                                )
                            }
                            // Only the results change; the query and any selection are kept.
                            state.copy(
                                makeAndModelSearchVisibility = currentVisibility.copy(
                                    results = results,
                                ),
                            )
                        } else {
                            state
                        }
                    }
                }
                _events.emit(AddVehicleUiEvent.HideLoading)
            }
            .catch { e ->
                // Show error
                _events.emit(AddVehicleUiEvent.HideLoading)
                // catch completes the flow. Failed search requests are handled above, so later
                // query changes still start new searches.
                _events.emit(AddVehicleUiEvent.ShowError(e))
            }
            .launchIn(viewModelScope)
    }

    /**
     * Replaces the whole state, which also clears the plate input and all selections.
     */
    fun resetState() {
        _state.update {
            AddVehicleState(
                countryStateVisibility = if (listingCountryCode == "US") SearchState.ShowSearch("", null, emptyList()) else SearchState.Hidden,
            )
        }
    }

    suspend fun onPerformLookup() {
        // Perform lookup
        if (listingCountryCode == "US") {
            // This is null when the picker is hidden or no state has been chosen.
            val selectedCountryState = (_state.value.countryStateVisibility as? SearchState.ShowSearch)?.selectedCountryState
            submitVehicle(null, selectedCountryState)
        } else {
            ampli.track(UserActionEvent(5))
            _events.emit(AddVehicleUiEvent.ShowLoading)
            // Turns the callback-based addVehicle into a suspending call, and resumes at once when
            // a make/model is already selected.
            val result = suspendCancellableCoroutine<kotlin.Result<MakeAndModelSearchResult>> { continuation ->
                val selectedMakeAndModel = (_state.value.makeAndModelSearchVisibility as? MakeAndModelSearchState.ShowSearch)?.selectedMakeAndModel
                if (selectedMakeAndModel != null) {
                    continuation.resume(kotlin.Result.success(selectedMakeAndModel))
                } else {
                    // The result is built from the returned vehicle, and a null make or model
                    // becomes an empty string.
                    vehiclesRepository.addVehicle(_state.value.numberPlateInput, "GB") { vehicle, error ->
                        if (vehicle != null) {
                            continuation.resume(
                                kotlin.Result.success(
                                    MakeAndModelSearchResult(vehicle.id, vehicle.make ?: "", vehicle.model ?: "", vehicle.makeIconUrl),
                                ),
                            )
                        }
                        if (error != null) {
                            continuation.resume(kotlin.Result.failure(error))
                        }
                    }
                }
            }
            _events.emit(AddVehicleUiEvent.HideLoading)
            // On failure the make/model section is replaced by ShowWarning and nothing is
            // submitted.
            if (result.isFailure) {
                _state.update { it.copy(makeAndModelSearchVisibility = MakeAndModelSearchState.ShowWarning) }
            } else {
                submitVehicle(result.getOrThrow(), null)
            }
        }
    }

    internal suspend fun submitVehicle(lookupResult: MakeAndModelSearchResult?, selectedCountryState: String?) {
        // The US path always passes a null lookupResult, so its request uses defaultVehicleId.
        val vehicleRequest = AddVehicleRequest(state.value.numberPlateInput, lookupResult?.id ?: defaultVehicleId, selectedCountryState)

        // Anon user - add to cache and return
        if (!userManager.session.isAuthenticated()) {
            val vehicle = Vehicle(
                -2,
                defaultVehicleId,
                state.value.numberPlateInput,
                lookupResult?.make,
                lookupResult?.model,
                null,
                false,
                null,
                false,
                false,
                false,
                selectedCountryState,
            )
            vehiclesRepository.vehicleState.update { vehicle }
            _events.emit(AddVehicleUiEvent.ShowSuccess(vehicle))
            return
        }
        _events.emit(AddVehicleUiEvent.ShowLoading)
        val actionResult = vehiclesRepository.searchVehiclesAsync(vehicleRequest, listingCountryCode)

        val vehicle = actionResult.value
        _events.emit(AddVehicleUiEvent.HideLoading)

        // On success an analytics event is tracked. Otherwise the error comes from Result.Error,
        // or is a plain Throwable when that error is null.
        if (vehicle != null) {
            ampli.track(BloomreachViewEvents(3))
            _events.emit(AddVehicleUiEvent.ShowSuccess(vehicle))
        } else {
            _events.emit(AddVehicleUiEvent.ShowError((actionResult as Result.Error).error ?: Throwable()))
        }
    }

    /**
     * Creation contract that takes only the listing country code.
     */
    interface Factory {
        fun create(listingCountryCode: String): AddVehicleViewModel
    }
}
