/*
 * Passes the action's device locale to the repository and returns the shared Done result, which
 * carries no data.
 */
package app.user.processing

import app.action.Action2
import app.action.ActionResult
import app.useraction.UserActionProcessor

private suspend fun UserActionProcessor.updateAppUserLocaleSuspendLambda(action: Action2.UpdateAppUserLocale): ActionResult.Done {
  repository.updateAppUserLocale(action.deviceLocale)

  return ActionResult.Done
}
