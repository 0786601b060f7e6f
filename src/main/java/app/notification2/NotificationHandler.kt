/*
 * Contract for push handlers: the type each one serves, a tap PendingIntent (null when the payload
 * is unusable), and posting the notification.
 */
package app.notification2

import android.app.PendingIntent
import org.json.JSONException

interface NotificationHandler {
    val type: NotificationType

    @Throws(JSONException::class)
    fun showNotification(rawFcmMessage: RawFcmMessage)
    @Throws(JSONException::class)
    fun createContentIntent(rawFcmMessage: RawFcmMessage): PendingIntent?
}
