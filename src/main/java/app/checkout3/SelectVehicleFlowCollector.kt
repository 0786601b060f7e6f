/*
 * Flow collector stage that runs each vehicle list through withLicensePlates with the view model's
 * licensePlates, then emits it downstream. A null list is forwarded as null.
 */
package app.checkout3

import app.account.BaseVehicle
import app.booking3.withLicensePlates
import kotlinx.coroutines.flow.FlowCollector

internal class SelectVehicleFlowCollector(
    private val downstream: FlowCollector<List<BaseVehicle>?>,
    private val viewModel: RideViewModel,
) : FlowCollector<List<BaseVehicle>?> {

    override suspend fun emit(value: List<BaseVehicle>?) {
        val formatted = value?.withLicensePlates(viewModel.licensePlates)
        downstream.emit(formatted)
    }
}
