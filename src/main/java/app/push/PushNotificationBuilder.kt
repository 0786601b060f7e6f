package app.push

import android.app.Notification
import androidx.core.app.NotificationCompat
import app.di2.InjectingApplication

/** Fills a notification builder on the messaging channel with a push's title, text and icon. */
internal class PushNotificationBuilder(
   private val builder: NotificationCompat.Builder,
   private val application: InjectingApplication,
) {
   fun build(title: String?, text: String?, iconRes: Int): Notification {
      // Opening the app's launcher activity is what a tap on the notification does.
      val launchIntent = application.packageManager.getLaunchIntentForPackage(application.packageName)
      val contentIntent = launchIntent?.let {
         android.app.PendingIntent.getActivity(
            application, 0, it,
            android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE,
         )
      }
      return builder
         .setSmallIcon(iconRes)
         .setContentTitle(title)
         .setContentText(text)
         .setStyle(NotificationCompat.BigTextStyle().bigText(text))
         .setPriority(NotificationCompat.PRIORITY_HIGH)
         .setAutoCancel(true)
         .setContentIntent(contentIntent)
         .build()
   }
}
