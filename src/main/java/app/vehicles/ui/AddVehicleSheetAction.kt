/*
 * Reacts to the add-vehicle view model from a suspending call. Without the financial flow it only
 * resets the view model's state. With it, it routes each UI event to one callback.
 */
package app.vehicles.ui

import addvehicle.viewmodel.AddVehicleUiEvent
import addvehicle.viewmodel.AddVehicleViewModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import kotlinx.coroutines.flow.collectLatest

class AddVehicleSheetAction(
	private val useFinancialFlow: Boolean,
	private val viewModel: AddVehicleViewModel,
	private val onError: (Throwable) -> Unit,
	private val onCompleted: (Boolean) -> Unit,
	private val onVehicleSelected: (Vehicle) -> Unit,
	private val onDismiss: () -> Unit
) {
	suspend operator fun invoke() {
		if (!useFinancialFlow) {
			viewModel.resetState()
		} else {
			// collectLatest cancels an older event's handling when a newer event arrives, and
			// keeps collecting until the flow completes or the coroutine is cancelled.
			viewModel.eventFlow.collectLatest { pendingResult ->
				when (pendingResult) {
					is AddVehicleUiEvent.ShowError -> onError.invoke(pendingResult.error)
					// onCompleted gets true while loading is shown and false once it is hidden.
					AddVehicleUiEvent.HideLoading -> onCompleted.invoke(false)
					AddVehicleUiEvent.ShowLoading -> onCompleted.invoke(true)
					is AddVehicleUiEvent.ShowSuccess -> {
						// The vehicle is handed on before the sheet is dismissed.
						onVehicleSelected.invoke(pendingResult.vehicle)
						onDismiss.invoke()
					}
				}
			}
		}
	}
}
