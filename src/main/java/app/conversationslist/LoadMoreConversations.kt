package app.conversationslist

import analytics.model.ConversationEntry
import lanrenor.Result

/**
 * Loads more conversations from ConversationKit.
 *
 * Applies the result via a CAS loop to avoid overwriting concurrent state changes. On failure,
 * updates the load-more entry and the load-more status to [ConversationEntry.LoadMoreStatus.FAILED].
 */
suspend fun ConversationsListViewModel.loadMoreConversations() {
    // The limit is read once from this UI-state snapshot before the fetch, so a later change to
    // the limit does not affect this page.
    val currentUiState = uiState.value
    val limit = currentUiState.limit

    when (val result = repository.conversationKit.fetchPage(limit)) {
        is Result.Success -> {
            val (conversations, hasMore) = result.value

            // Update ConversationsListState (non-UI state)
            while (true) {
                // Each retry re-reads the latest state and applies the already-fetched page to it.
                // The fetch is never repeated, and a concurrent state change is not overwritten.
                val currentState = state.value
                val newState = repository.appendConversations(conversations, currentState, hasMore)
                if (state.compareAndSet(currentState, newState)) {
                    break
                }
            }
        }
        is Result.Failure -> {
            // Show error state for load more by updating the load more entry with FAILED status
            while (true) {
                val currentState = state.value
                // The load-more entry is rebuilt from the latest conversations on every attempt,
                // so it reflects any concurrent list change.
                val newConversations = repository.withLoadMoreEntry(
                    currentState.conversations,
                    ConversationEntry.LoadMoreStatus.FAILED,
                    currentState.theme,
                )
                val newState = currentState.copy(
                    conversations = newConversations,
                    loadMoreStatus = ConversationEntry.LoadMoreStatus.FAILED,
                )
                if (state.compareAndSet(currentState, newState)) {
                    break
                }
            }
        }
    }
}
