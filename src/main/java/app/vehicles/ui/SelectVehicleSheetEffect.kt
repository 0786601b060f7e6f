/*
 * Maps view-model events to UI callbacks while shouldShow is true: errors go to onError, loading
 * flags to onResult, and the add-vehicle event (emitted by VrmPageEffect) sets sheetVisible to
 * true.
 */
package app.vehicles.ui

import addvehicle.viewmodel.VehicleSelectViewModel
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.collectLatest

suspend fun SelectVehicleSheetEffect(
    shouldShow: Boolean,
    viewModel: VehicleSelectViewModel,
    onError: (Throwable) -> Unit,
    onResult: (Boolean) -> Unit,
    sheetVisible: MutableState<Boolean>,
) {
    if (shouldShow) {
        // Suspends while collecting; events not matched below are ignored.
        viewModel.events.collectLatest { event ->
            when (event) {
                is VehicleSelectViewModel.Event.ErrorEvent -> onError(event.error)
                is VehicleSelectViewModel.Event.LoadingEvent -> onResult(event.showLoading)
                is VehicleSelectViewModel.Event.NavigateToAddVehicleEvent -> {
                    sheetVisible.value = true
                }
                else -> Unit
            }
        }
    }
}
