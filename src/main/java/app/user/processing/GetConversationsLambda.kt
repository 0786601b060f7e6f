/*
 * Requests one page of conversations from the processor's repository and returns it as a
 * successful GetConversations result.
 */
package app.user.processing

import app.action.Action
import app.action.ActionResult
import conversationkit.Result

private class GetConversationsLambda(
    private val processor: UserActionProcessor,
    private val action: Action.GetConversations
) {

        suspend fun invokeSuspend() : ActionResult.GetConversations {
            // Offset and cache flag are passed on from the action unchanged.
            val page = processor.conversationRepository.getConversations(action.offset, action.fromCache)
            val result = Result.Success(page)
            return ActionResult.GetConversations(result)
        }
}
