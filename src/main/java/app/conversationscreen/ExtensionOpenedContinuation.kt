/*
 * Dispatches an opened event for the awaited conversation id and source.
 */
package app.conversationscreen

internal suspend fun ConversationScreenViewModel.extensionOpenedContinuation(sourceId: String) {
    messagingEventDispatcher.dispatchOpened(awaitConversationId(), sourceId)
}
