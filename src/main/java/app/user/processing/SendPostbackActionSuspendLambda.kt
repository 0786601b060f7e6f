/*
 * Records the postback's action id against its conversation in the repository, then reports that
 * id as a success.
 */
package app.user.processing

import app.action.Action2
import app.action.ActionResult
import app.useraction.UserActionProcessor
import lanrenor.Result

private suspend fun UserActionProcessor.sendPostbackActionSuspendLambda(action: Action2.SendPostbackAction): ActionResult.PostbackResult {
  repository.updateUserData(action.conversationId, action.actionId)
  return ActionResult.PostbackResult(Result.Success(action.actionId))
}
