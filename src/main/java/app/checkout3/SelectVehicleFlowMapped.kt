/*
 * Flow wrapper that does no work until collected. Each collect subscribes to upstream through a
 * new SelectVehicleFlowCollector, so license plates are applied on every collection.
 */
package app.checkout3

import app.account.BaseVehicle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SelectVehicleFlowMapped(
    private val upstream: Flow<List<BaseVehicle>?>,
    private val viewModel: RideViewModel,
) : Flow<List<BaseVehicle>?> {

    override suspend fun collect(collector: FlowCollector<List<BaseVehicle>?>) {
        upstream.collect(SelectVehicleFlowCollector(collector, viewModel))
    }
}
