/*
 * Sends the message carried by a Message action to the conversation, with no store dispatch or
 * analytics.
 */
package app.conversationscreen

internal class DispatchActionTwoCoroutine constructor(
    private val viewModel: ConversationScreenViewModel,
    private val action: SettingsActions.Message,
    private val conversationId: String
) {
    suspend fun run() {
        viewModel.repository.conversationKit.sendMessage(action.message, conversationId)
    }
}
