/*
 * Shared push-notification state, plus the rule that decides whether an incoming message comes
 * from messaging and whether it should be shown.
 */
package app.push

import com.soldevex.jp.R

import app.push.NotificationDecision.MESSAGING_SHOULD_DISPLAY
import app.push.NotificationDecision.MESSAGING_SHOULD_NOT_DISPLAY
import app.push.NotificationDecision.NOT_FROM_MESSAGING
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow

internal object PushNotificationRouter {
   /**
    * SupervisorJob keeps a failing child coroutine from cancelling the other coroutines in this
    * scope.
    */
   val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
   /**
    * Starts as an empty string, which FilteringCollector would drop.
    */
   val pushTokenState: MutableStateFlow<String> = MutableStateFlow("")
   val channelIdState: MutableStateFlow<ChannelIdHolder> =
      MutableStateFlow(ChannelIdHolder.DEFAULT_CHANNEL_ID)

   var defaultIconRes: Int = R.drawable.ic_notification

   var notificationDisplayer: NotificationDisplayer? = null

   fun classify(messageData: Map<String, String>): NotificationDecision {
      // A missing flag, or any value other than "true" ignoring case, means the message is not
      // from messaging.
      if (!messageData["smoochNotification"].toBoolean()) {
         return NOT_FROM_MESSAGING
      }
      val conversationId = messageData["conversationId"]
      if (TYPE_DEFAULT in MessagingFilter.hiddenTypes) {
         return MESSAGING_SHOULD_NOT_DISPLAY
      }
      // A null conversation id skips this check, so the message is displayed unless the
      // hidden-types check above matched.
      if (conversationId != null && MessagingFilter.isActive(conversationId)) {
         return MESSAGING_SHOULD_NOT_DISPLAY
      }
      return MESSAGING_SHOULD_DISPLAY
   }
}
