/*
 * Fetches user data from the repository and wraps it with the conversation flagged as default.
 */
package app.user.processing

import app.action.ActionResult
import app.useraction.UserActionProcessor
import lanrenor.Result

private suspend fun UserActionProcessor.refreshUserSuspendLambda(): ActionResult.RefreshUserResult {
  val authToken = repository.fetchActiveConversation()
  // With no default entry, find yields null, and findConversation receives that null as the id.
  val conversation = ActionResult.RefreshUserResult(Result.Success(authToken),
      repository.findConversation(authToken.conversations.find { conversation -> conversation.isDefault }?.id))
  return conversation
}
