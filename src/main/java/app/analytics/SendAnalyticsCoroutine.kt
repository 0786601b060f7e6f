/*
 * Builds one analytics entry for a proactive-message status and hands it to the frontend events
 * repository.
 */
package app.analytics

import analytics.model.ConversationEntry
import app.analytics.events.ProactiveMessageStatus
import util.DateFormatUtils
import java.util.Date

internal class SendAnalyticsCoroutine(
    private val manager: ProactiveMessagingAnalyticsManager,
    private val conversationId: String,
    private val status: ProactiveMessageStatus,
    private val position: Int
) {

    suspend fun run() {
        // The timestamp is the time run executes, not when the event arrived, and every entry from
        // one manager shares its session id.
        val entry = ConversationEntry(
            timestamp = DateFormatUtils.formatter.format(Date()),
            sessionId = manager.sessionId,
            conversationId = conversationId,
            status = status,
            position = position
        )
        manager.frontendEventsRepository.send(entry)
    }
}
