/*
 * Feeds each vehicle result from the repository flow into an InitialStateUpdater, which sets the
 * view model's UI state.
 */
package checkout.ui.viewmodel

import checkout.ui.viewmodel.VehicleViewModel
import kotlinx.coroutines.flow.collectLatest

internal class InitialStateLoader(
    private val viewModel: VehicleViewModel
) {
    suspend fun load() {
        // collectLatest cancels an unfinished emit when a newer result arrives, and load stays
        // suspended until the flow completes.
        viewModel.vehiclesRepository.getVehiclesFlow()
            .collectLatest(
                InitialStateUpdater(viewModel)::emit
            )
    }
}
