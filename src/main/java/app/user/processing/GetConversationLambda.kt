/*
 * Fetches the conversation whose id the GetConversation action carries from the processor's
 * repository and wraps it as a successful result.
 */
package app.user.processing

import app.action.Action
import app.action.ActionResult
import conversationkit.Result

private class GetConversationLambda(
    private val processor: UserActionProcessor,
    private val action: Action.GetConversation
) {
    suspend fun invokeSuspend() : ActionResult.GetConversation {
            val conversation = processor.conversationRepository.getConversation(action.conversationId)
            val result = Result.Success(conversation)
            // fromCache is fixed to false for every result this class builds.
            return ActionResult.GetConversation(result, fromCache = false)
    }

}
