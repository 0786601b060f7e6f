package addvehicle.viewmodel

import com.soldevex.data.model.Result
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Saves deleteVehicleAt's locals across suspension so they can be restored when the call resumes.
 */
class OnDeleteVehicleContinuation(
    val viewModel: VehicleSelectViewModel,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {

    var vehicleId: Int = 0
    var result: Any? = null
    var label: Int = 0
    var vehicle: Result? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Flags the state machine as resumed so it continues from the saved label
        label = label or Int.MIN_VALUE
        // Re-enters deleteVehicleAt with this object so it continues from the saved label.
        return viewModel.deleteVehicleAt(0, this)
    }
}
