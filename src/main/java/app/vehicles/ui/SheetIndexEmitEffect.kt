/*
 * Pushes a tapped row index into the view model's selectedIndex flow.
 */
package app.vehicles.ui

import addvehicle.viewmodel.VehicleSelectViewModel

suspend fun SheetIndexEmitEffect(
    viewModel: VehicleSelectViewModel,
    index: Int,
) {
    viewModel.selectedIndex.emit(index)
}
