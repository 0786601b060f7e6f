/*
 * Collects the vehicle-select view model's events and turns each one into a UI reaction through
 * the supplied callbacks and loading state. invoke builds a fresh handler around the same
 * callbacks and suspends in collect on the events flow. It stays there until that flow completes
 * or the coroutine is cancelled.
 */
package app.vehicles.ui

import addvehicle.viewmodel.VehicleSelectViewModel
import androidx.compose.runtime.MutableState
import app.bookings.ui.CallbackHandler
import kotlinx.coroutines.flow.FlowCollector

class VehicleSelectCollectEffect(
	private val viewModel: VehicleSelectViewModel,
	private val eventSource: MappingFunction1,
	private val onVehicleSelected: CallbackHandler,
	private val onLoading: (Boolean) -> Unit,
	private val onError: (Throwable) -> Unit,
	private val loadingState: MutableState<Boolean>
) {

	/**
	 * Maps each event subtype to one action. The add-vehicle event only sets loadingState to true,
	 * and the listing-details event calls eventSource with null.
	 */
	class VehicleSelectEventHandler(
		private val eventSource: MappingFunction1,
		private val onVehicleSelected: CallbackHandler,
		private val onLoading: (Boolean) -> Unit,
		private val onError: (Throwable) -> Unit,
		private val loadingState: MutableState<Boolean>
	) : FlowCollector<VehicleSelectViewModel.Event> {
		override suspend fun emit(event: VehicleSelectViewModel.Event) {
			when (event) {
				is VehicleSelectViewModel.Event.NavigateToAddVehicleEvent -> loadingState.value = true
				is VehicleSelectViewModel.Event.NavigateToListingDetailsEvent -> eventSource.invoke(null)
				is VehicleSelectViewModel.Event.NavigateForwardEvent -> onVehicleSelected.invoke(event.vehicle)
				is VehicleSelectViewModel.Event.LoadingEvent -> onLoading.invoke(event.showLoading)
				is VehicleSelectViewModel.Event.ErrorEvent -> onError.invoke(event.error)
			}
		}
	}

	suspend operator fun invoke() {
		viewModel.events.collect(
			VehicleSelectEventHandler(
				eventSource = eventSource,
				onVehicleSelected = onVehicleSelected,
				onLoading = onLoading,
				onError = onError,
				loadingState = loadingState
			)
		)
	}
}
