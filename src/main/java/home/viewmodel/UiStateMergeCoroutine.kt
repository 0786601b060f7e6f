package home.viewmodel

import home.viewmodel.HomeViewModel.UiState
import home.viewmodel.HomeViewModel.UiState.CurrentBookingState

internal class UiStateMergeCoroutine(
    private val leftState: UiState.CurrentBookingState,
    private val rightState: UiState.CurrentBookingState
) {
    operator fun invoke(): UiState.CurrentBookingState {
        // Right decides: a session replaces only left's session, a booking clears the session, and
        // neither resets both.
        return rightState.activeStartStopSession?.let { session ->
            leftState.copy(
                activeStartStopSession = session
            )
        } ?: rightState.booking?.let { booking ->
            leftState.copy(
                activeStartStopSession = null,
                booking = booking
            )
        } ?: CurrentBookingState(activeStartStopSession = null, booking = null)
    }
}
