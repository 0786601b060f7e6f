/*
 * Passes the action's activity data and conversation id to the in-memory data source, then reports
 * ActivityDataSent.
 */
package app.user.processing

import app.action.Action
import app.action.ActionResult

internal suspend fun UserActionProcessor.sendActivityDataContinuation(action: Action.SendActivityData): ActionResult {
    inMemoryDataSource.sendEvent(action.activityData, action.conversationId)

    return ActionResult.ActivityDataSent
}
