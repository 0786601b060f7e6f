/*
 * Holds a vehicle search screen's state. Each value set on searchQuery reaches an observer
 * registered in init, results and loading live in uiState, and lookupVehicle sets the query again
 * to repeat a search. selectVehicle branches on the session. A signed-in user's choice goes to the
 * repository by model id and lookupKey, with a callback. A guest's choice becomes a local unsaved
 * Vehicle in vehicleState and a lookup item passed on through launchWithResult.
 */
package app.usermanagement.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.account.VehicleItem
import app.booking.DispatchFunction2B
import app.booking.detail.NavigationCommandHandler
import app.camera3.AnalyticsTracker
import app.payment.intent.UserManager
import paymentrepo.VehicleRepository
import paymentrepo.vehicleState
import app.booking3.VehicleLookupItem
import app.booking3.VehicleLookupResult
import request.AddVehicleRequest
import app.requests.Request
import app.tasks2.MultiActionTask
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import ui.viewmodel.BaseViewModel

@Suppress("ProtectedInFinal", "PropertyName", "Unused")
class VehicleSearchViewModel(val analytics: AnalyticsTracker, val userManager: UserManager, val vehiclesRepository: paymentrepo.VehicleRepository) :
    BaseViewModel() {

    sealed class VehicleSearchEvent : Request() {
        data class VehicleLookedUp(val lookupResult: VehicleLookupItem) : VehicleSearchEvent()

        data class VehicleAdded(val vehicle: Vehicle) : VehicleSearchEvent()
    }

    data class UiState(
        val isLoading: Boolean = false,
        val vehicleResults: List<VehicleItem> = emptyList()
    )

    var lookupKey: String? = null
    @JvmField val searchQuery = MutableLiveData<String>()
    val uiState = MutableLiveData<UiState>()

    var searchJob: Job? = null
    /**
     * Declared without an initialiser and set to GB in init; selectVehicle sends it with signed-in
     * requests.
     */
    var countryCode: String

    init {
        uiState.value = UiState()

        countryCode = "GB"
        // observeForever needs no lifecycle owner, and the observer receives every value set on
        // searchQuery.
        searchQuery.observeForever(Observer(NavigationCommandHandler(7, this)::invoke))
    }

    fun selectVehicle(selectedVehicle: VehicleItem) {
      
        if (userManager.session.isAuthenticated()) {
            showLoading()
            vehiclesRepository.searchVehicles(AddVehicleRequest.byModelId(selectedVehicle.vehicle?.id, lookupKey), countryCode, DispatchFunction2B(13, this))
        } else {
            val vehicleLookupItem = VehicleLookupItem(
                licencePlate = lookupKey,
                vehicleLookupResult = if(selectedVehicle.isHired) VehicleLookupResult.from(selectedVehicle.hiredVehicle!!) else VehicleLookupResult.from(selectedVehicle.vehicle!!),
                isHired = selectedVehicle.isHired)
            // A vehicle that is not saved yet is marked with id -2
            vehiclesRepository.vehicleState.update {
                // The unsaved vehicle copies its id, plate, make and model from the lookup item
                // and isHired from the selection.
                Vehicle(-2, vehicleLookupItem.id, vehicleLookupItem.licencePlate, vehicleLookupItem.make, vehicleLookupItem.model, null, selectedVehicle.isHired, null, false, false, false, null)
            }
            launchWithResult(block = MultiActionTask(11, this, vehicleLookupItem))
        }
    }

    /** Runs the search again for the current query: re-setting it lets the query observer start a new search. */
    fun lookupVehicle() {
        searchQuery.value = searchQuery.value
    }
}
