/*
 * Drives a screen where the user either picks a saved vehicle or enters one. On creation it loads
 * the user's vehicles and shows SelectVehicle if there are any, otherwise AddVehicle.
 * searchVehicles shows loading and asks the repository to add the entered registration for
 * countryCode. Its callback posts ShowDuration on success, or clears loading and posts Error.
 * setLoading, which deleteVehicle also calls, changes only the loading flag of whichever state is
 * current. Events sit in a StateFlow, which drops a value equal to the current one, so two equal
 * events in a row reach collectors once.
 */
package checkout.ui.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics4.Ampli
import app.booking3.VehicleLookupResult
import app.camera3.AnalyticsTracker
import app.payment.intent.UserManager
import com.soldevex.data.model.Result
import com.soldevex.data.model.succeeded
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import driveup2.DriveUpCheckoutModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import paymentrepo.VehicleRepository
import paymentrepo.addVehicle
import paymentrepo.getVehiclesByUserId

/**
 * [ViewModel] for searching, selecting and deleting vehicles.
 */
class VehicleViewModel(
    savedStateHandle: SavedStateHandle,
    val vehiclesRepository: VehicleRepository,
    private val userManager: UserManager,
    private val analytics: AnalyticsTracker,
    private val ampli: Ampli,
) : ViewModel() {

    /**
     * Both values come from the "data" entry in saved state. If the entry is missing, countryCode
     * falls back to "GB" and isInUS to false.
     */
    val countryCode = savedStateHandle.get<DriveUpCheckoutModel>("data")?.countryCode ?: "GB"
    private val isInUS = savedStateHandle.get<DriveUpCheckoutModel>("data")?.isUSListing ?: false
    /**
     * Assigned from outside this class and passed through unchanged in ShowDuration.
     */
    var selectedRegistrationPlace: String? = null

    private val uiState = MutableStateFlow<UiState>(
        UiState.AddVehicle(
            isLoading = false,
            searchText = "",
            isInUS = isInUS
        )
    )
    val uiStateFlow = uiState.asStateFlow()

    val event = MutableStateFlow<Event?>(null)
    val eventFlow = event.asStateFlow()

    init {
        viewModelScope.launch {
            // A failed lookup gives getOrNull() null, which becomes an empty list, so the screen
            // stays on AddVehicle. For a user with two vehicles, SelectVehicle holds both.
            val vehicles = this@VehicleViewModel.vehiclesRepository
                .getVehiclesByUserId(this@VehicleViewModel.userManager.userId.value)
                .getOrNull()?.vehicles.orEmpty()
            uiState.value = if (vehicles.isEmpty()) {
                UiState.AddVehicle(
                    isLoading = false,
                    searchText = "",
                    isInUS = isInUS
                )
            } else {
                UiState.SelectVehicle(vehicles, isLoading = false)
            }
        }
    }

    fun searchVehicles(searchText: String) {
        ampli.userActionLeaveBookingEnterDetails()
        // Any SelectVehicle state is replaced by AddVehicle with loading on and the search text
        // reset to empty.
        uiState.value = UiState.AddVehicle(
            isLoading = true,
            searchText = "",
            isInUS = isInUS
        )
        vehiclesRepository.addVehicle(
            vehicleNumber = searchText,
            countryCode = countryCode,
            callback = { result ->
                if (result.succeeded) {
                    // If the success value is not a VehicleLookupResult success, the safe cast
                    // yields null rather than throwing.
                    event.value = Event.ShowDuration((result as? Result.Success<VehicleLookupResult>)?.value, vrmRegistrationPlace = selectedRegistrationPlace)
                } else {
                    setLoading(false)
                    event.value = Event.Error((result as? Result.Error)?.error)
                }
            }
        )
    }

    fun setLoading(isLoading: Boolean) {
        // Rebuilds the current variant with only isLoading changed. SelectVehicle keeps its
        // vehicles, and AddVehicle keeps searchText and isInUS.
        uiState.value = when (val uiValue = uiStateFlow.value) {
            is UiState.SelectVehicle -> UiState.SelectVehicle(
                vehicles = uiValue.vehicles,
                isLoading = isLoading
            )
            is UiState.AddVehicle -> uiValue.copy(
                isLoading = isLoading
            )
        }
    }

    sealed class UiState {
        data class AddVehicle(
            val isLoading: Boolean = false,
            val searchText: String = "",
            val isInUS: Boolean
        ) : UiState()

        data class SelectVehicle(
            val vehicles: List<Vehicle>,
            val isLoading: Boolean
        ) : UiState()
    }

    sealed class Event {
        data class Error(val throwable: Throwable?) : Event()
        /**
         * Carries a Compose MutableState that starts as false.
         */
        data class ShowVehicleNotFoundDialog(val show: MutableState<Boolean> = mutableStateOf(false)) : Event()
        data class ShowDuration(
            val vehicleLookupResult: VehicleLookupResult?,
            val vehicle: Vehicle? = null,
            val vrmRegistrationPlace: String? = null
        ) : Event()
    }
}
