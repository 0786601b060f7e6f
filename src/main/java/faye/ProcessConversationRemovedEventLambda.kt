/*
 * Forwards a conversation-removed event to the client's store as a single action when run as a
 * coroutine block.
 */
package faye

import app.action.Action2
import kotlinx.coroutines.CoroutineScope

/**
 * Dispatches ConversationRemoved for this id.
 */
internal class ProcessConversationRemovedEventLambda(private val client: DefaultSunCoFayeClient, private val conversationId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        client.store.dispatch<Any?>(Action2.ConversationRemoved(conversationId))
    }
}
