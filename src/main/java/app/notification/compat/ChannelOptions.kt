package app.notification.compat

import android.app.NotificationChannel
import android.os.Build
import androidx.annotation.RequiresApi

/** Unread messages show as a badge on the launcher icon. */
object ChannelOptions {
   @RequiresApi(Build.VERSION_CODES.O)
   fun apply(channel: NotificationChannel) {
      channel.setShowBadge(true)
   }
}
