/*
 * Sends the analytics event for a displayed conversation extension, pairing the launch type from
 * saved state with the analytics form of the view size mode.
 */
package app.conversation.extension

import analytics.model.ViewSizeMode
import chat.analytics.AnalyticsEvent

internal suspend fun ConversationExtensionViewModel.sendConversationExtensionDisplayedEvent(
  viewSizeMode: String
) {
  // A missing launch type argument is reported as an empty string.
  val launchType: String =
    savedStateHandle.get<String>("ConversationExtensionBottomSheetFragment.ARG_CONVERSATION_EXTENSION_LAUNCH_TYPE") ?: ""
  var viewSizeModeAnalyticsValue = ""
  try {
    // valueOf needs an exact enum constant name, so a case mismatch also throws.
    viewSizeModeAnalyticsValue = ViewSizeMode.valueOf(viewSizeMode).analyticsValue
  } catch (e: IllegalArgumentException) {
    // Unknown values are reported as an empty string
  }
  val event = AnalyticsEvent.ConversationExtensionDisplayed(launchType, viewSizeModeAnalyticsValue)
  analyticsProcessor.send(event)
}
