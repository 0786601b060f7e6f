/*
 * Sends the action's message through the repository and, once that returns, wraps it as a
 * successful event along with a fresh lookup of its conversation.
 */
package app.user.processing

import app.action.Action2
import app.action.ActionResult
import app.useraction.UserActionProcessor
import lanrenor.Result

private suspend fun UserActionProcessor.sendMessageSuspendLambda(action: Action2.SendMessage): ActionResult.MessageEvent {
  val message = this.repository.sendMessageAndHandleError(action.message, action.conversationId)
  return ActionResult.MessageEvent(
      result = Result.Success(message),
      action.conversationId,
      message,
      repository.findConversation(action.conversationId)
  )
}
