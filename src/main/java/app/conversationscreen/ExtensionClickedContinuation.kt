/*
 * Reports a click-triggered extension event to the chat event reporter, with the extension URL as
 * its target.
 */
package app.conversationscreen

import chat.analytics.ChatAnalyticsEvent.ExtensionClickedEvent
import chat.analytics.TriggerSource

internal suspend fun ConversationScreenViewModel.extensionClickedContinuation(extensionUrl: String) {
    chatEventReporter.send(ExtensionClickedEvent(triggerSource = TriggerSource.CLICK.analyticsValue, target = extensionUrl))
}
