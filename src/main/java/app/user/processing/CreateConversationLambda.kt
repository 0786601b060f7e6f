/*
 * Creates a conversation from the action's proactive message id and metadata from the processor's
 * provider, then returns it as a success together with the user store's auth token.
 */
package app.user.processing

import app.action.Action
import app.action.ActionResult
import conversationkit.Result

private class CreateConversationLambda(
    private val processor: UserActionProcessor,
    private val action: Action.CreateConversation
) {

suspend fun invokeSuspend(): ActionResult.ConversationActionHolder {
    val repository = processor.conversationRepository
    val proactiveMessageId = action.proactiveMessageId
    val metadata = processor.metadataProvider.getMetadata()
    val conversation = repository.createConversation(proactiveMessageId, metadata)
    val result = Result.Success(conversation)
    // The token is read only after the create call returns and is passed beside the result.
    val token = processor.conversationRepository.userStore.getAuthToken()
    return ActionResult.ConversationActionHolder(result, token = token)
}
}
