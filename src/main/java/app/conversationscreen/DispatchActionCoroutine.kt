/*
 * Sends a reply-option message and reports analytics for it. The first-message check runs before
 * sending, so the message being sent is never counted as existing. After sending, it dispatches to
 * the conversation store and then hides the postback error banner.
 */
package app.conversationscreen

import chat.analytics.ChatEvent
import app.messaging.Message2
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class DispatchActionCoroutine constructor(
    private val viewModel: ConversationScreenViewModel,
    private val conversationId: String,
    private val action: SettingsActions.ReplyOption,
    private val message: Message2) {
    suspend fun run() {
		val conversation = viewModel.getConversation(conversationId)
		// Only the user's first message in the conversation is reported, tagged with where it came from
		if (conversation.messages.none { it.isAuthoredBy(conversation.myself) }) {
			val event = when (action.source) {
				SettingsActions.ReplyOption.Source.INPUT_FIELD -> ChatEvent.ConversationStarted.InputField
				SettingsActions.ReplyOption.Source.QUICK_REPLY -> ChatEvent.ConversationStarted.QuickReply
			}
			viewModel.eventReporter.report(event)
		}
		viewModel.repository.conversationKit.sendMessage(message, conversationId)
		// The store is dispatched to only on the store's own dispatcher; the code after this block
		// resumes on the caller's context.
		withContext(viewModel.repository.conversationStore.dispatcher){
			viewModel.repository.conversationStore.dispatch(conversationId, ComposeLambdaDispatcher(5))
		}
		// This is reached only if sending and dispatching did not throw; on failure the banner
		// flag stays as it was.
		viewModel.state.update {
			it.copy(
				showPostbackErrorBanner = false
			)
		}
    }
}
