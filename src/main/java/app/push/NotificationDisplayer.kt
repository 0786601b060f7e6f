package app.push

import app.di2.InjectingApplication

/** Shows one messaging push as a system notification, then calls onDisplayed. */
internal interface NotificationDisplayer {
   fun display(
      application: InjectingApplication,
      messageData: Map<String, String>,
      notificationBuilder: PushNotificationBuilder,
      iconRes: Int,
      onDisplayed: () -> Unit,
   )
}
