/*
 * Turns a received activity event into an ActivityEventReceived action for the given conversation
 * and dispatches it to the client's store.
 */
package faye

import app.action.Action2
import message.ActivityData
import message.ActivityEvent
import message.AuthorRole
import java.util.Date
import kotlinx.coroutines.CoroutineScope

internal class ProcessActivityEventLambda(private val client: DefaultSunCoFayeClient, private val activity: ActivityEventDto, private val conversationId: String, private val message: TextMapper) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Type and role are matched against enum entries and become null when nothing matches. The
        // date comes from the message timestamp for business authors and from lastRead otherwise,
        // so 12 becomes 12000 ms. A missing unread count or last seen becomes 0.
        client.store.dispatch<Any?>(
            Action2.ActivityEventReceived(
                ActivityEvent(
                    conversationId,
                    ActivityData.entries.firstOrNull { activityData -> activityData.type == activity.type },
                    activity.userId,
                    activity.data.name,
                    activity.data.avatarUrl,
                    AuthorRole.entries.firstOrNull { role ->
                        role.value == activity.role
                    },
                    // timestamps are in seconds
                    if (AuthorRole.BUSINESS.value == activity.role)
                        message.timestamp?.let { Date(it.toLong() * 1000L) }
                    else
                        activity.data.lastRead?.let { Date(it.toLong() * 1000L) },
                    activity.data.author,
                    activity.data.unreadCount ?: 0L,
                    activity.data.lastSeen ?: 0L
                )
            )
        )
    }
}
