package app.conversationslist

import conversations.ui.withState
import kotlinx.coroutines.CancellationException

/**
 * Reloads the conversation list through [ConversationsListViewModel.loadConversations].
 *
 * On an exception other than cancellation, sets the layout to [LayoutType.FAILED_ENTRY_POINT].
 */
suspend fun ConversationsListViewModel.refreshEntryPointState() {
    try {
        loadConversations()
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine still stops, instead of being shown as a
        // failed entry point.
        if (e is CancellationException) throw e
        while (true) {
            val currentUiState = state.value
            val newState = currentUiState.withState(LayoutType.FAILED_ENTRY_POINT)
            if (state.compareAndSet(currentUiState, newState)) {
                break
            }
        }
    }
}
