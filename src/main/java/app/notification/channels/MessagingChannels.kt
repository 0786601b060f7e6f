/*
 * Builds the high-importance channel for messaging notifications, under ChannelIdHolder's default
 * channel id.
 */
package app.notification.channels

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi
import app.push.ChannelIdHolder

/** Builds the channel that messaging notifications are posted to. */
object MessagingChannels {
   /**
    * Only on API 26 and up, where NotificationChannel exists; the caller still has to register the
    * returned channel.
    */
   @RequiresApi(Build.VERSION_CODES.O)
   fun create(name: String): NotificationChannel =
      NotificationChannel(ChannelIdHolder.DEFAULT_CHANNEL_ID.id, name, NotificationManager.IMPORTANCE_HIGH)
}
