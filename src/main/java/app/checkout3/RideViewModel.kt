package app.checkout3

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.account.BaseVehicle
import app.requests.Request
import com.soldevex.data.model.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import paymentrepo.VehicleRepository
import ui.viewmodel.BaseViewModel

/**
 * The vehicle-selection sheet's model (SelectVehicleDialog): the user's vehicles, the selected
 * one, and the SELECT/DELETE/EDIT mode of the list. The list comes from the repository's vehicle
 * flow through SelectVehicleFlowMapped, which keeps only plated vehicles when a licence plate is
 * required.
 */
class RideViewModel @Inject constructor(
    val vehicleRepository: VehicleRepository,
) : BaseViewModel() {

    enum class MenuMode { SELECT, DELETE, EDIT }

    /** What the sheet and its rows ask for; the dialog acts on the ones posted to [actions]. */
    sealed class RideActions : Request() {
        object SelectVehicleEvent : RideActions()
        data class EditVehicleEvent(val id: Int, val name: String?) : RideActions()
        object VehicleAdded : RideActions()
        object ShowVehicleLookupAdd : RideActions()
        object StartVehicleLookup : RideActions()
        data class ActionCallback(val target: Any?) : RideActions()

        /** Opens the vehicle creation screen from the dialog. */
        class StartVehicleCreation(private val start: (Fragment) -> Unit) : RideActions() {
            fun startVehicleCreation(fragment: Fragment) = start(fragment)
        }
    }

    var requireLicencePlate = false
    var countryCode: String = "GB"
    var isSelectionEnabled = true
    var selectionComplete = false
    var vehicleDeleted = false
    var editingSelectedVehicle = false

    /** What the toolbar's action sends along with ActionCallback. */
    var actionTarget: Any? = null

    /** Whether vehicles without a registration are left out of the list. */
    val licensePlates: Boolean get() = requireLicencePlate

    val selectedVehicleId = MutableLiveData<Int?>()
    val selectedId: MutableLiveData<Int?> get() = selectedVehicleId

    val actions = MutableLiveData<RideActions>()

    val vehicles: LiveData<List<BaseVehicle>?> = SelectVehicleFlowMapped(
        vehicleRepository.getVehiclesFlow().map { (it as? Result.Success)?.value },
        this
    ).asLiveData(viewModelScope.coroutineContext)

    /** The registration of the selected vehicle, as the edit screen is given it. */
    val selectedVehicleName: String?
        get() = vehicles.value?.firstOrNull { it.id == selectedVehicleId.value }?.registration

    fun send(action: RideActions) {
        if (action == RideActions.SelectVehicleEvent) {
            selectionComplete = true
        }
        actions.value = action
    }

    fun dispatchAction(action: RideActions) = send(action)

    /** The dialog's request handler: the sheet's own actions come back here. */
    fun onRequestError(request: Any?): Any? {
        if (request is RideActions) {
            send(request)
            return Unit
        }
        return null
    }

    fun deleteVehicle(vehicle: BaseVehicle) {
        viewModelScope.launch { selectVehicleDeleteSuspend(this@RideViewModel, vehicle.id) }
    }
}
