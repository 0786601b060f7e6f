package app.conversationslist

import androidx.lifecycle.viewModelScope
import app.screens.VisibleScreen
import lanrenor.ConnectionStatus
import lanrenor.ConversationKitEvent
import lanrenor.model.ActivityType
import kotlinx.coroutines.launch

/**
 * Updates conversations-list state in response to a [ConversationKitEvent].
 *
 * Handled events and actions:
 * - [ConversationKitEvent.ChatMessageItem]: Applies the event id/data to the list through the repository.
 * - [ConversationKitEvent.UserChanged]: Applies the event id/data through the repository, flagging whether
 *   the message author differs from the current user. While the conversations list is visible, the state
 *   also takes the author's name and the incremented unread count.
 * - [ConversationKitEvent.ConnectionChanged]: Updates [ConversationsListState.connectionStatus]. When realtime connects and
 *   layout is not loading/failed, triggers a full [loadConversations] if none is in progress.
 * - [ConversationKitEvent.ConversationAdded]: Upserts the conversation into state.
 * - [ConversationKitEvent.ConversationRemoved]: Removes the conversation from state.
 * - [ConversationKitEvent.ConversationRead]: When activity type is CONVERSATION_READ, updates
 *   the state so the corresponding conversation is marked read.
 *
 * All CAS loops retry until the state is atomically applied.
 */
suspend fun ConversationsListViewModel.updateStateFromConversationKitEvent(event: ConversationKitEvent) {
    when (event) {
        is ConversationKitEvent.ChatMessageItem -> {
            // Update ConversationsListState (non-UI state)
            while (true) {
                val currentState = state.value
                val newState = repository.fetchConversations(event.id, event.data, currentState)
                if (state.compareAndSet(currentState, newState)) {
                    break
                }
            }
        }
        is ConversationKitEvent.UserChanged -> {
            // Check whether the message author differs from the current user
            val currentUser = getCurrentUser()
            // With no current user this is false, so the author is never flagged as different from
            // an unknown user.
            val isUserChanged = currentUser != null && event.layout.author.id != currentUser.id

            // Update ConversationsListState (non-UI state)
            while (true) {
                val currentState = state.value
                // The compare-and-set below checks against currentState, not stateToUpdate. That
                // way the author name and unread count go into the same atomic update as the
                // conversation change.
                var stateToUpdate = currentState
                // Visibility is rechecked on each retry, so a screen change between attempts is
                // honoured.
                if (visibleScreenTracker.visibleScreens.contains(VisibleScreen.ConversationsList)) {
                    stateToUpdate = currentState.copy(
                        lastMessageAuthorName = event.layout.author.displayName,
                        unreadMessagesCount = repository.getUnreadMessagesCount(event.id) + 1,
                    )
                }
                val newState = repository.fetchConversations(event.id, event.layout, stateToUpdate, isUserChanged)
                if (state.compareAndSet(currentState, newState)) {
                    break
                }
            }
        }
        is ConversationKitEvent.ConnectionChanged -> {
            // Update ConversationsListState (non-UI state)
            while (true) {
                val currentState = state.value
                // The status is stored for every event, before any reload decision, whatever its
                // value.
                val newState = currentState.copy(connectionStatus = event.connectionStatus)
                if (state.compareAndSet(currentState, newState)) {
                    break
                }
            }

            if (event.connectionStatus == ConnectionStatus.CONNECTED_REALTIME) {
                val currentUiState = uiState.value
                // No reload is started here while the layout is LOADING or FAILED_ENTRY_POINT.
                if (currentUiState.layoutType != LayoutType.LOADING && currentUiState.layoutType != LayoutType.FAILED_ENTRY_POINT) {
                    // Only start a new load when no previous one is still running
                    if (conversationsJob == null || conversationsJob?.isCompleted == true) {
                        // The job is kept so that a later CONNECTED_REALTIME event can see a load
                        // still running. Because it runs in viewModelScope, it outlives this call
                        // and is cancelled with the ViewModel.
                        conversationsJob = viewModelScope.launch {
                            loadConversations()
                        }
                    }
                }
            }
        }
        is ConversationKitEvent.ConversationAdded -> {
            // Update ConversationsListState (non-UI state)
            while (true) {
                val currentState = state.value
                val newState = repository.upsertConversation(event.conversation, currentState)
                if (state.compareAndSet(currentState, newState)) {
                    break
                }
            }
        }
        is ConversationKitEvent.ConversationRemoved -> {
            // Update ConversationsListState (non-UI state)
            while (true) {
                val currentState = state.value
                val newState = repository.removeConversation(event.id, currentState)
                if (state.compareAndSet(currentState, newState)) {
                    break
                }
            }
        }
        is ConversationKitEvent.ConversationRead -> {
            // Only conversation-read activities mark the conversation as read in the list state.
            if (event.activity.type == ActivityType.CONVERSATION_READ) {
                // Other activity types leave the state untouched.
                val conversationId = event.activity.conversationId
                while (true) {
                    val currentState = state.value
                    val newState = repository.markConversationAsRead(conversationId, currentState)
                    if (state.compareAndSet(currentState, newState)) break
                }
            }
        }
        else -> {
            // Ignore other events
        }
    }
}
