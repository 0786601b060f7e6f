/*
 * Turns proactive-message events from the conversation event stream into analytics entries. Only a
 * MessageEvent whose message is Sent, Replied or Opened counts, and every other event is ignored.
 * Each match launches a SendAnalyticsCoroutine in the manager's coroutine scope, so onEvent
 * returns without waiting for the send.
 */
package app.analytics

import app.analytics.events.ProactiveMessageStatus
import app.proactive.ProactiveMessage
import lanrenor.ConversationEventListener
import lanrenor.ConversationKitEvent
import kotlinx.coroutines.launch

internal class AnalyticsEventListener(private val manager: ProactiveMessagingAnalyticsManager) : ConversationEventListener {

    override fun onEvent(event: ConversationKitEvent) {
        if (event is ConversationKitEvent.MessageEvent) {
            // Each handled subtype becomes a status with its content's conversation id and
            // position; for example, an Opened message gives (OPENED, conversationId, position),
            // while other messages give null and nothing is sent.
            val eventData = when (val message = event.message) {
                is ProactiveMessage.Sent -> Triple(
                    ProactiveMessageStatus.SENT,
                    message.content.conversationId,
                    message.content.position
                )
                is ProactiveMessage.Replied -> Triple(
                    ProactiveMessageStatus.REPLIED_TO,
                    message.content.conversationId,
                    message.content.position
                )
                is ProactiveMessage.Opened -> Triple(
                    ProactiveMessageStatus.OPENED,
                    message.content.conversationId,
                    message.content.position
                )
                else -> null
            }

            eventData?.let {
                val (status, conversationId, position) = it
                manager.coroutineScope.launch {
                    SendAnalyticsCoroutine(
                        manager = manager,
                        conversationId = conversationId,
                        status = status,
                        position = position
                    ).run()
                }
            }
        }
    }
}
