/*
 * Fetches the conversation for the stored id from the processor's repository and returns it as a
 * successful ConversationAdded result; any repository exception propagates uncaught.
 */
package app.user.processing

import app.action.ActionResult
import conversationkit.Result

private class ConversationAddedLambda(
    private val processor: UserActionProcessor,
    private val conversationId: String
) {

    suspend fun invokeSuspend() : ActionResult.ConversationAdded {
        val conversation = processor.conversationRepository.getConversation(conversationId)
        val result = Result.Success(conversation)
        return ActionResult.ConversationAdded(result)
    }

}
