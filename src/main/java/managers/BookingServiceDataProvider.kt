package managers

import android.app.Notification
import org.joda.time.DateTime

/**
 * What the ongoing-booking service (ActiveBookingService) shows for one booking: its notification as of
 * [now], or null once there is nothing left to show, which ends the service.
 */
interface BookingServiceDataProvider {
    suspend fun createNotification(now: DateTime, channelId: String): Notification?
}
