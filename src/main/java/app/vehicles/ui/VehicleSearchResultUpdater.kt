/*
 * Applies a new make-and-model query to the view-model state. The search always ends up shown, and
 * any current selection is kept.
 */
package app.vehicles.ui

import addvehicle.viewmodel.AddVehicleViewModel
import addvehicle.viewmodel.MakeAndModelSearchState
import kotlinx.coroutines.flow.update

class VehicleSearchResultUpdater(
	private val viewModel: AddVehicleViewModel
) : (String) -> Unit {
	override fun invoke(str: String) {
		viewModel.mutableState.update { addVehicleState ->
			val showSearch = addVehicleState.makeAndModelSearchVisibility as? MakeAndModelSearchState.ShowSearch
			// Results carry over only when the search was already shown. From any other state they
			// start empty: for example, query "ab" after Hidden gives ShowSearch("ab", [], null).
			var results = showSearch?.results
			// A blank query drops the previous results.
			if (str.isBlank()) {
				results = null
			}
			val showSearch2 = addVehicleState.makeAndModelSearchVisibility as? MakeAndModelSearchState.ShowSearch
			addVehicleState.copy(
				makeAndModelSearchVisibility = MakeAndModelSearchState.ShowSearch(
					str,
					results ?: emptyList(),
					showSearch2?.selectedMakeAndModel
				)
			)
		}
	}
}
