/*
 * Waits for the conversation id, then emits a SendPostbackMessage with that id, text and payload.
 */
package app.conversationscreen

internal suspend fun sendPostbackMessage(
    coordinator: ConversationScreenCoordinator,
    text: String,
    payload: String,
) {
    val conversationId = coordinator.viewModel.awaitConversationId()
    coordinator.viewModel.emit(ConversationsListScreenViewModel.SendPostbackMessage(conversationId, text, payload))
}
