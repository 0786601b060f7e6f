/*
 * Asks the view model to run its lookup as a suspending step.
 */
package app.vehicles.ui

import addvehicle.viewmodel.AddVehicleViewModel

internal suspend fun clearFormCoroutine(viewModel: AddVehicleViewModel) {
    viewModel.onPerformLookup()
}
