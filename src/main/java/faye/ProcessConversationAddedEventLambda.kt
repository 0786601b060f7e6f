/*
 * Tells the client's store that a conversation with this id was added, by dispatching
 * ConversationAdded when invoked.
 */
package faye

import app.action.Action2
import kotlinx.coroutines.CoroutineScope

internal class ProcessConversationAddedEventLambda(private val client: DefaultSunCoFayeClient, private val conversationId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        client.store.dispatch<Any?>(Action2.ConversationAdded(conversationId))
    }
}
