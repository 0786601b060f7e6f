/*
 * Once the conversation id is known, this ties typing stops to the lifecycle and marks the
 * conversation as a visible screen. It then emits a read activity and a refresh.
 */
package app.conversationscreen

import messaging.VisibleScreen
import messaging.VisibleScreenTracker
import message.ActivityData

internal suspend fun setupScreenEvents(
    viewModel: ConversationScreenViewModel,
    coordinator: ConversationScreenCoordinator,
) {
    // Suspends until the id exists, because every later step depends on it.
    val conversationId = viewModel.awaitConversationId()
    viewModel.typingEvents.subscribeTypingEventsToLifecycle(conversationId)
    val screen = VisibleScreen.Conversation(conversationId)
    VisibleScreenTracker.visibleScreens.remove(screen)
    VisibleScreenTracker.visibleScreens.add(screen)
    viewModel.emit(
        ConversationsListScreenViewModel.ActivityRequest(
            activityData = ActivityData.CONVERSATION_READ,
            contextId = conversationId,
        ),
    )
    viewModel.emit(ConversationsListScreenViewModel.Refresh)
}
