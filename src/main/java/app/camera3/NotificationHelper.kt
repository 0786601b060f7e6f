/*
 * Creates the general and customer support notification channels at construction and builds the
 * list of notification handlers. Each handler receives the context, this helper and analytics,
 * plus, depending on its type, the Json instance or the home navigation launcher. showNotification
 * posts a notification through the system NotificationManager, which is obtained lazily on first
 * use.
 */
package app.camera3

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.di2.InjectingApplication
import app.messaging4.CustomerSupportChannel
import app.messaging4.GeneralChannel
import app.notification2.NotificationHandler
import analytics.ExponeaSetup
import app.notification.NotificationLauncher
import app.notification2.AutoPayCheckoutNotification
import app.notification2.AutoPayStartedNotification
import app.notification2.BookingDetailsNotification
import app.notification2.ChargingScreenNotification
import app.notification2.ExtendBookingNotification
import app.notification2.GeneralNotification
import app.notification2.BookingReminderNotification
import app.notification2.ReviewListingNotification
import app.notification2.NewMessageNotification
import kotlinx.serialization.json.Json

class NotificationHelper(
    val context: InjectingApplication,
    json: Json,
    analytics: AnalyticsTracker,
    exponea: ExponeaSetup,
    chatSupport: SdkBootstrap,
    homeNavigation: NotificationLauncher,
) {
    /**
     * The service is looked up on first access; the non-null assertion throws if the system
     * returns no notification service.
     */
    val notificationManager: NotificationManager by lazy {
        NotificationManager::class.java.cast(context.getSystemService(Context.NOTIFICATION_SERVICE)!!)
    }
    private val analytics: AnalyticsTracker
    val exponea: ExponeaSetup
    val chatSupport: SdkBootstrap
    val handlers = ArrayList<NotificationHandler>()

    init {
        this.analytics = analytics
        this.exponea = exponea
        this.chatSupport = chatSupport
        // Both channels are created before any handler is constructed.
        createChannel(GeneralChannel)
        createChannel(CustomerSupportChannel)
        handlers.add(
            AutoPayCheckoutNotification(
                context,
                this, analytics, homeNavigation
            )
        )
        handlers.add(BookingReminderNotification(context, json, this, analytics))
        handlers.add(ExtendBookingNotification(context, json, this, analytics))
        handlers.add(ReviewListingNotification(context, json, this, analytics))
        handlers.add(NewMessageNotification(context, this, analytics))
        handlers.add(AutoPayStartedNotification(context, this, analytics, homeNavigation))
        handlers.add(BookingDetailsNotification(context, json, this, analytics))
        handlers.add(ChargingScreenNotification(context, json, this, analytics))
        handlers.add(GeneralNotification(context, json, this, analytics, homeNavigation))
    }

    fun createChannel(channel: app.messaging4.LocalizedText) {
        // Channels do not exist below API 26, so there is nothing to create there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        // An existing channel is left untouched, so its name and description are not refreshed
        // when this helper is constructed again.
        if (notificationManager.getNotificationChannel(channel.id) != null) {
            // already created
            return
        }
        val notificationChannel = NotificationChannel(
            channel.id,
            channel.resolveText(context),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        // A description is set only when the channel resolves one for this context.
        channel.resolve(context)?.also(notificationChannel::setDescription)
        notificationManager.createNotificationChannel(notificationChannel)
    }

    fun showNotification(id: Int, notification: Notification) {
        // Posting with an id that is already shown replaces that notification rather than adding
        // another.
        notificationManager.notify(id, notification)
    }
}
