package addvehicle.viewmodel

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle

/**
 * The view model emits ShowLoading and HideLoading in pairs around requests.
 */
sealed class AddVehicleUiEvent {
    data object ShowLoading : AddVehicleUiEvent()

    data object HideLoading : AddVehicleUiEvent()

    data class ShowSuccess(val vehicle: Vehicle) : AddVehicleUiEvent()

    data class ShowError(val error: Throwable) : AddVehicleUiEvent()
}
