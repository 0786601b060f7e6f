/*
 * Replaces only the current booking state in the view model's UI state with a value fixed at
 * construction.
 */
package home.viewmodel

import home.viewmodel.HomeViewModel.UiState
import kotlinx.coroutines.flow.update

internal class ActiveBookingsCoroutine(
    private val viewModel: HomeViewModel,
    private val pendingValue: UiState.CurrentBookingState
) {
    operator fun invoke() {
        // update reruns this lambda if another writer changed the state meanwhile.
        viewModel.uiStateFlow.update { initialState ->
            initialState.copy(
                currentBookingState = pendingValue
            )
        }
    }
}
