package home.viewmodel

import home.viewmodel.HomeViewModel.UiState
import home.viewmodel.HomeViewModel.UiState.CurrentBookingState
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

internal class ErrorHandlingCoroutine(
    private val collector: FlowCollector<UiState.CurrentBookingState>,
    private val error: Throwable
) {
    // Logs the failure and falls back to an empty booking state
    suspend operator fun invoke() {
        AppLogger.d(error)
        // Downstream receives a default booking state in place of the failed one.
        collector.emit(CurrentBookingState())
    }
}
