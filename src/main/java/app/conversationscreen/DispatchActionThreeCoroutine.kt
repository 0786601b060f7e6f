/*
 * Sends a text reply to a message item through conversationKit. The item's delivery status decides
 * whether an existing message is reused or a new one is built.
 */
package app.conversationscreen

import app.messaging.Message2
import app.messaging.MessageContent
import app.messaging.MessageStatus
import kotlinx.coroutines.withContext

internal class DispatchActionThreeCoroutine constructor(
    private val viewModel: ConversationScreenViewModel,
    private val action: SettingsActions.Reply,
    private val conversationId: String
) {
    suspend fun run() {
		with(viewModel.repository) {
			val item = action.item
			// A failed message is resent with the reply content; otherwise the reply goes out as a new message
			val message = if (item.message.status is MessageStatus.FailedDelivery) {
				// copy keeps the failed message's other fields, so the original message is sent
				// again with new content.
				item.message.copy(
					content = MessageContent.ReplyContent(
						inReplyTo = action.item.id,
						text = action.text
					)
				)
			} else {
				// This store dispatch for the item happens only on the new-message path, and it
				// finishes before the new message is created and sent.
				withContext(conversationStore.dispatcher) {
					conversationStore.dispatch(conversationId, ItemLambdaDispatcher(6, item.id))
				}
				Message2.create(
					content = MessageContent.ReplyContent(
						inReplyTo = action.item.id,
						text = action.text
					)
				)
			}
			conversationKit.sendMessage(message, conversationId)
		}
    }
}
