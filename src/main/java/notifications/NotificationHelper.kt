package notifications

import android.app.NotificationManager
import android.content.Context

/** Reaches the system notification service for [context], e.g. to ask whether notifications are on. */
class NotificationHelper(private val context: Context) {
    val notificationManager: NotificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
}
