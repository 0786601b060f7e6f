package app.notification.channels

import android.app.NotificationChannel
import android.os.Build
import androidx.annotation.RequiresApi

/** Messaging notifications light and vibrate like a message from a person. */
object ChannelConfigurator {
   @RequiresApi(Build.VERSION_CODES.O)
   fun configure(channel: NotificationChannel) {
      channel.enableLights(true)
      channel.enableVibration(true)
   }
}
