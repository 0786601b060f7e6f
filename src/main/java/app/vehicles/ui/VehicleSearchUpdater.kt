package app.vehicles.ui

import addvehicle.viewmodel.AddVehicleViewModel
import addvehicle.viewmodel.MakeAndModelSearchState
import addvehicle.viewmodel.SearchState
import kotlinx.coroutines.flow.update

class VehicleSearchUpdater(
	private val viewModel: AddVehicleViewModel
) : (String) -> Unit {
	override fun invoke(newValue: String) {
		// update may rerun this block if the state changes concurrently, so it must stay free of
		// side effects.
		viewModel.mutableState.update { addVehicleState ->
			// Non-blank input is valid once the search has a match or is in manual mode.
			val isValid = if (!newValue.isBlank()) {
				when (val searchState = addVehicleState.searchState) {
					is SearchState.Lookup -> searchState.match != null
					is SearchState.Manual -> true
				}
			} else {
				false
			}
			// Every edit hides the make-and-model search; this positional copy depends on
			// parameter order.
			addVehicleState.copy(newValue, isValid, MakeAndModelSearchState.Hidden)
		}
	}
}
