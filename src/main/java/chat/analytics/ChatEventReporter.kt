/*
 * Builds an analytics MessageEvent for a mapped user action, filling it with conversation,
 * session, device, locale and auth details, and sends it through AnalyticsKit. send checks consent
 * and the eventsEnabled setting before it calls buildEvent, and buildEvent itself performs no such
 * checks.
 */
package chat.analytics

import analytics.AnalyticsKit
import message.AuthState
import lanrenor.ConversationKit
import to.ActionValue
import to.MessageEvent
import to.UserAction
import locale.LocaleProvider
import settings.MessagingSettings
import util.DateFormatUtils
import java.util.Date
import java.util.UUID

internal class ChatEventReporter(
  private val analyticsKit: AnalyticsKit,
  private val conversationKit: ConversationKit,
  private val localeProvider: LocaleProvider,
  private val messagingSettings: MessagingSettings,
) {
  suspend fun buildEvent(mapper: ButtonMapper): MessageEvent {
    // A missing conversation id becomes an empty string rather than failing.
    val convoId = conversationKit.conversationId() ?: ""
    val sessionId = analyticsKit.sessionId()
    // Each call draws a new random UUID, so repeated events for the same action get different
    // message ids.
    val messageId = UUID.randomUUID().toString()
    val currentTimeISO = DateFormatUtils.formatter.format(Date())
    val languageTag = localeProvider.locale.toLanguageTag()

    val osVersion = android.os.Build.VERSION.RELEASE ?: ""
    val deviceInfo =
      buildString {
        append(android.os.Build.MANUFACTURER)
        append(" ")
        append(android.os.Build.MODEL)
      }
    val appVersion = "2.36.1"
    val authState = conversationKit.authToken()?.state
    // Any auth state other than these two, including having no token, maps to an empty string.
    val authStateString =
      when (authState) {
        is AuthState.Unauthenticated -> "unauthenticated"
        is AuthState.Bearer -> "JWTAuth"
        else -> ""
      }

    // Only the Button variant supplies its buttonLabel here, and other mappers get an empty label;
    // UserAction below takes its own label from mapper.label().
    val label = if (mapper is ButtonMapper.Button) mapper.buttonLabel else ""
    val actionValue =
      ActionValue(
        osVersion = osVersion,
        platform = "Android",
        trackingEnabled = messagingSettings.trackingEnabled,
        appID = messagingSettings.appId,
        environment = messagingSettings.environment,
        deviceInfo = deviceInfo,
        appState = authStateString,
        label = label,
        contentType = mapper.contentType(),
      )
    val userAction =
      UserAction(
        category = mapper.category(),
        action = mapper.action(),
        label = mapper.label(),
        value = actionValue,
      )

    return MessageEvent(
      conversationId = convoId,
      sessionId = sessionId,
      messageId = messageId,
      eventVersion = appVersion,
      component = "messaging",
      currentTimeISO = currentTimeISO,
      locale = languageTag,
      userAction = userAction,
    )
  }

  suspend fun send(mapper: ButtonMapper) {
    // Consent is checked first, and if it or eventsEnabled fails the method returns without
    // building an event.
    if (!analyticsKit.isConsentGiven()) return
    if (!messagingSettings.eventsEnabled) return

    val event = buildEvent(mapper)
    analyticsKit.track(event)
  }
}
