/*
 * Passes a form value for the given conversation to the repository's updateFormValue.
 */
package app.conversationscreen

internal class DispatchActionTenCoroutine constructor(
    private val viewModel: ConversationScreenViewModel,
    private val conversationId: String,
	private val value: String) {
    suspend fun run() {
        viewModel.repository.updateFormValue(conversationId, value)
    }
}
