/*
 * Saves the push token through the action processor, then reports success carrying the same token.
 */
package app.user.processing

import app.action.ActionResult
import core.Result

internal suspend fun UserActionProcessor.updatePushTokenCoroutine(token: String): ActionResult {
    // Save push token
    actionProcessor.savePushToken(token)

    return ActionResult.UpdatePushToken(Result.Success(Unit), token)
}
