/*
 * Passes user merge data unchanged to the client's store as a UserMergeReceived action when run as
 * a coroutine block.
 */
package faye

import app.action.Action2
import message.UserMergeData
import kotlinx.coroutines.CoroutineScope

internal class ProcessUserMergeEventLambda(private val client: DefaultSunCoFayeClient, private val mergeEvent: UserMergeData) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        client.store.dispatch<Any?>(Action2.UserMergeReceived(mergeEvent))
    }
}
