/*
 * Sends a guide-article click event carrying the analytics value of the given source type.
 */
package app.conversationscreen

import analytics.model.SourceType
import chat.analytics.ChatAnalyticsEvent.GuideArticleClickedEvent

internal suspend fun ConversationScreenViewModel.guideArticleClickedContinuation(sourceType: SourceType) {
    chatEventReporter.send(GuideArticleClickedEvent(sourceType.analyticValue))
}
