/*
 * Removes the current conversation's id from the divider handler's newMessagesIds.
 */
package app.conversationscreen

internal class ClearNewMessagesDividerCoroutine constructor(private val viewModel: ConversationScreenViewModel) {
    suspend fun run() {
        viewModel.newMessagesDividerHandler.newMessagesIds.remove(viewModel.getConversationId())
    }
}
