/*
 * Submits the chosen make and model. Outside ShowSearch the safe cast yields null, so null is
 * submitted.
 */
package app.vehicles.ui

import addvehicle.viewmodel.AddVehicleViewModel
import addvehicle.viewmodel.MakeAndModelSearchState

internal suspend fun makeModelSaveCoroutine(viewModel: AddVehicleViewModel) {
    val selectedMakeAndModel =
        (viewModel.state.value.makeAndModelSearchVisibility as? MakeAndModelSearchState.ShowSearch)
            ?.selectedMakeAndModel
    viewModel.submitVehicle(selectedMakeAndModel, null)
}
