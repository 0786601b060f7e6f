/*
 * Helps open the app for a notification: buildExtras packs the raw payload under the
 * "notification_payload" key, and openHome starts HomeActivity from the stored context.
 */
package app.notification

import android.content.Context
import android.content.Intent
import checkout.model.RawNotificationPayload
import com.soldevex.home.ui.view.HomeActivity
import java.io.Serializable

class NotificationLauncher(private val context: Context) {

    fun buildExtras(notificationPayLoad: RawNotificationPayload): Map<String, Serializable> = mapOf(
        "notification_payload" to notificationPayLoad
    )

    fun openHome(flags: Int?) {
        val mainActivityIntent = Intent(context, HomeActivity::class.java).apply {
            // Null flags leave the intent's default flags; given flags replace them rather than
            // being added.
            flags?.let {
                this.flags = it
            }
        }
        context.startActivity(mainActivityIntent)
    }
}
