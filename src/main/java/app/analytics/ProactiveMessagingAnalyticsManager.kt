/*
 * Holds the repository, scope and conversation kit shared by the analytics classes, plus a random
 * session id made once per manager.
 */
package app.analytics

import app.frontendevents.FrontendEventsRepository
import lanrenor.ConversationKit
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

internal class ProactiveMessagingAnalyticsManager(
  val frontendEventsRepository: FrontendEventsRepository,
  val coroutineScope: CoroutineScope,
  val conversationKit: ConversationKit
) {
  val sessionId = UUID.randomUUID().toString()
}
