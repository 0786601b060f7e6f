/*
 * Looks up vehicles for a registration query through the repository and publishes them as make and
 * model pairs for the UI. searchVehicles marks the state as loading, then runs the request in
 * viewModelScope. On success it replaces the cached vehicle list and publishes its pairs. On
 * failure it clears loading and queues a ShowError event. Screen state goes through a StateFlow
 * that keeps the latest value, while one-off errors go through a buffered channel.
 */
package checkout.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldevex.data.model.Result
import payment.VehiclesAndCompanies
import com.soldevex.data.model.succeeded
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import paymentrepo.VehicleRepository

/**
 * [ViewModel] responsible for searching for vehicles and emitting the results.
 */
class VehicleSearchViewModel(
    private val vehiclesRepository: VehicleRepository,
) : ViewModel() {
    private val uiState = MutableStateFlow(UiState(isLoading = false, makeModelList = emptyList()))
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Buffered, so trySend from the coroutine does not suspend and errors wait in the queue until
     * a collector reads them. receiveAsFlow hands each event to only one collector.
     */
    private val errorChannel = Channel<Event>(Channel.BUFFERED)
    val eventsFlow = errorChannel.receiveAsFlow()
    /**
     * Holds the vehicles from the last successful response that had a list, in the same order as
     * makeModelList.
     */
    private val vehicles = mutableListOf<Vehicle>()

    fun searchVehicles(query: String) {
        // Blank queries and one-character queries clear the list without a request. For example,
        // "A" and "   " are cleared, while "AB" is searched.
        if (query.isBlank() || query.length <= 1) {
            uiState.value = uiState.value.copy(makeModelList = emptyList())
            return
        }
        uiState.value = uiState.value.copy(isLoading = true)
        try {
            viewModelScope.launch {
                val result = vehiclesRepository.saveVehicleData(registration = query)
                when {
                    result.succeeded -> {
                        val response = (result as Result.Success<VehiclesAndCompanies>).value
                        if (response.vehicles != null) {
                            // The cache is cleared before it is refilled, so the pairs reflect
                            // only the latest response.
                            vehicles.clear()
                            vehicles.addAll(response.vehicles!!)
                            uiState.value = UiState(
                                isLoading = false,
                                makeModelList = vehicles.map { it.make to it.model }
                            )
                        } else {
                            // A success without a vehicle list still ends loading and shows an
                            // empty list.
                            uiState.value = UiState(
                                isLoading = false,
                                makeModelList = emptyList()
                            )
                        }
                    }
                    else -> {
                        uiState.value = uiState.value.copy(isLoading = false)
                        // A failure with a null error is reported as "Unknown error", so ShowError
                        // always carries a throwable.
                        errorChannel.trySend(Event.ShowError((result as Result.Error).error ?: Throwable("Unknown error")))
                    }
                }
            }
        } catch (exception: Exception) {
            uiState.value = uiState.value.copy(isLoading = false)
            errorChannel.trySend(Event.ShowError(exception))
        }
    }

    sealed class Event {
        data class NavigateBack(val vehicle: Vehicle?) : Event()
        data class ShowError(val throwable: Throwable) : Event()
    }

    data class UiState(
        val isLoading: Boolean,
        val makeModelList: List<Pair<String?, String?>>
    )

}
