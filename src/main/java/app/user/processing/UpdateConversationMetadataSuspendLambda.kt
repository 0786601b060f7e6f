/*
 * Stores the action's metadata on the given conversation through the repository and returns Done
 * once the update finishes.
 */
package app.user.processing

import app.action.Action2
import app.action.ActionResult
import app.useraction.UserActionProcessor

private suspend fun UserActionProcessor.updateConversationMetadataSuspendLambda(action: Action2.UpdateConversationMetadata): ActionResult.Done {
  repository.updateConversationMetadata(
      action.conversationId,
      action.metadata
  )

  return ActionResult.Done
}
