/*
 * Lists the one-off events the add-vehicle screen reacts to: loading shown or hidden, then either
 * a Vehicle on success or a Throwable on failure.
 */
package addvehicle.viewmodel

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle

sealed interface AddVehicleUiEvent {
    data object ShowLoading : AddVehicleUiEvent

    data object HideLoading : AddVehicleUiEvent

    data class ShowSuccess(
        val vehicle: Vehicle,
    ) : AddVehicleUiEvent

    data class ShowError(
        val error: Throwable,
    ) : AddVehicleUiEvent
}
