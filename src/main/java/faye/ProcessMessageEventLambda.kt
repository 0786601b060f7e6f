package faye

import app.action.Action2
import app.model.ChildPropertiesModel
import conversationkit.MessageUtils
import kotlinx.coroutines.CoroutineScope

internal class ProcessMessageEventLambda(
    private val client: DefaultSunCoFayeClient,
    private val conversationId: String?,
    private val message: ChildPropertiesModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * MessageUtils.toMessage converts the raw model first, so the store receives the converted
     * message with its conversation id.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        client.store.dispatch(Action2.MessageReceived(MessageUtils.toMessage(message), conversationId))
    }
}
