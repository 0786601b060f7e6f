/*
 * On a click it records an analytics event, then opens the make-and-model search with an empty
 * query, no results and no selection, which discards any earlier search.
 */
package app.vehicles.ui

import addvehicle.viewmodel.AddVehicleViewModel
import addvehicle.viewmodel.MakeAndModelSearchState
import app.analytics4.GreyedOutMapEvents
import kotlinx.coroutines.flow.update

class VehicleSearchClearer(
	private val viewModel: AddVehicleViewModel
) : () -> Unit {
	override fun invoke() {
		viewModel.ampli.track(GreyedOutMapEvents.USER_CLICKED_ON_COLUMN_COUNTER)
		viewModel.mutableState.update { addVehicleState ->
			addVehicleState.copy(
				makeAndModelSearchVisibility = MakeAndModelSearchState.ShowSearch("", emptyList(), null)
			)
		}
	}
}
