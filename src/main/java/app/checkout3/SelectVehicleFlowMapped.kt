package app.checkout3

import app.account.Vehicle2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SelectVehicleFlowMapped(
    private val upstream: Flow<List<Vehicle2>?>,
    private val viewModel: RideViewModel,
) : Flow<List<Vehicle2>?> {

    override suspend fun collect(collector: FlowCollector<List<Vehicle2>?>) {
        // Each collection wraps its own collector, so the mapping runs per subscriber.
        upstream.collect(SelectVehicleFlowCollector(collector, viewModel))
    }
}
