package faye

import app.action.Action2
import kotlinx.coroutines.CoroutineScope

/**
 * Dispatches ConversationRemoved and passes a null id through unchanged.
 */
internal class ProcessConversationRemovedEventLambda(private val client: DefaultSunCoFayeClient, private val conversationId: String?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        client.store.dispatch(Action2.ConversationRemoved(conversationId))
    }
}
