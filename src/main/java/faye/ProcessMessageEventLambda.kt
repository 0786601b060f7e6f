/*
 * Converts a received message DTO with MessageUtils and dispatches it to the client's store as
 * MessageReceived for the given conversation when run as a coroutine block.
 */
package faye

import app.action.Action2
import app.model.MessageDto
import conversationkit.MessageUtils
import kotlinx.coroutines.CoroutineScope

internal class ProcessMessageEventLambda(
    private val client: DefaultSunCoFayeClient,
    private val conversationId: String,
    private val message: MessageDto
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        client.store.dispatch<Any?>(Action2.MessageReceived(conversationId, MessageUtils.toMessage(message)))
    }
}
