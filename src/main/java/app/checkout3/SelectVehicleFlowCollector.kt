package app.checkout3

import app.account.Vehicle2
import app.booking3.withLicensePlates
import kotlinx.coroutines.flow.FlowCollector

internal class SelectVehicleFlowCollector(
    private val downstream: FlowCollector<List<Vehicle2>?>,
    private val viewModel: RideViewModel,
) : FlowCollector<List<Vehicle2>?> {

    override suspend fun emit(value: List<Vehicle2>?) {
        // A null list passes through as null; otherwise the view model's plates are applied.
        val formatted = value?.withLicensePlates(viewModel.licensePlates)
        downstream.emit(formatted)
    }
}
