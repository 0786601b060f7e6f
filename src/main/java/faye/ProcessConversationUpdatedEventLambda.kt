package faye

import app.action.Action2
import message.ConversationStatus
import kotlinx.coroutines.CoroutineScope

/**
 * Dispatches ConversationUpdate. The metadata may be null and passes through as received.
 */
internal class ProcessConversationUpdatedEventLambda(private val client: DefaultSunCoFayeClient, private val conversationId: String, private val status: ConversationStatus, private val metadata: Map<String, Any>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        client.store.dispatch<Any?>(Action2.ConversationUpdate(conversationId, status, metadata))
    }
}
