/*
 * Gives a notification builder the app's small icon and accent color, returning that same builder
 * for chaining.
 */
package app.camera3

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.R

fun NotificationCompat.Builder.applyDefaultStyle(context: Context): NotificationCompat.Builder = apply {
    setSmallIcon(R.drawable.ic_notification)
    setColor(ContextCompat.getColor(context, R.color.acapulcapalooza))
}
