/*
 * Shows a push notification through the displayer registered on PushNotificationRouter, using the
 * router's default icon and a builder on a fixed messaging channel. It returns without showing
 * anything when no displayer is set.
 */
package app.push

import androidx.core.app.NotificationCompat
import app.di2.InjectingApplication

internal suspend fun displayNotification(
   application: InjectingApplication,
   messageData: Map<String, String>,
) {
   val displayer = PushNotificationRouter.notificationDisplayer ?: return
   val notificationBuilder = PushNotificationBuilder(
      NotificationCompat.Builder(application, "MESSAGING_NOTIFICATION_CHANNEL_ID"),
      application,
   )
   displayer.display(
      application,
      messageData,
      notificationBuilder,
      PushNotificationRouter.defaultIconRes,
   ) { }
}
