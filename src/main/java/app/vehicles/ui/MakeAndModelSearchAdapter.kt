/*
 * Writes a chosen make-and-model search result into the add-vehicle view model's state. The class
 * is itself a (MakeAndModelSearchResult) -> Unit function, so it can be passed wherever such a
 * callback is expected.
 */
package app.vehicles.ui

import addvehicle.viewmodel.AddVehicleViewModel
import addvehicle.viewmodel.MakeAndModelSearchResult
import addvehicle.viewmodel.MakeAndModelSearchState
import kotlinx.coroutines.flow.update

class MakeAndModelSearchAdapter(private val _viewModel: AddVehicleViewModel) : (MakeAndModelSearchResult) -> Unit {
    override fun invoke(
        makeAndModelSearchResult: MakeAndModelSearchResult
    ) {
        with(_viewModel) {
            // update retries this lambda if the state changes concurrently, so the lambda only
            // computes a new value from currentState and has no side effects.
            _state.update { currentState ->
                // The selection is only stored while the search is shown; otherwise the state stays as it is.
                val makeAndModelSearchVisibility = currentState.makeAndModelSearchVisibility as? MakeAndModelSearchState.ShowSearch
                if (makeAndModelSearchVisibility != null) {
                    currentState.copy(
                        makeAndModelSearchVisibility = makeAndModelSearchVisibility.copy(
                            selectedMakeAndModel = makeAndModelSearchResult,
                        ),
                    )
                } else {
                    currentState
                }
            }
        }
    }
}
