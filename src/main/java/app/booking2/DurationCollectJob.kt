/*
 * Jumps the given list to the state's selected duration index, suspending until the scroll
 * completes.
 */
package app.booking2

import androidx.compose.foundation.lazy.LazyListState
import checkout.ui.viewmodel.DurationSelectorViewModel.UiState

suspend fun DurationCollectJob(
    listState: LazyListState,
    state: UiState,
) {
    listState.scrollToItem(state.selectedDurationIndex)
}
