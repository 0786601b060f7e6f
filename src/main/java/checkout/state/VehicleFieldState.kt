package checkout.state

import app.account.BaseVehicle

data class VehicleFieldState(
    val isLoading: Boolean = false,
    val isDisabled: Boolean = false,
    val error: Boolean = false,
    val selectedVehicle: BaseVehicle? = null,
    val availableVehicles: List<BaseVehicle> = emptyList(),
    // Set while a vehicle action is under way; cleared with the loading flag when the list updates.
    val isProcessing: Boolean = false,
) {

    /**
     * A selection is always required; the plate is checked only when mandatory.
     */
    fun isValid(vehicleNumberPlateMandatory: Boolean) =
        selectedVehicle?.let {
            !vehicleNumberPlateMandatory || selectedVehicle.hasNumberPlate()
        } == true
}
