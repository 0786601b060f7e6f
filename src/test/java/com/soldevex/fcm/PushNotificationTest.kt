/*
 * Drives the push service directly through Robolectric and reads what it posts from the shadow
 * notification manager. The test builds three messages with push, passes each to onMessageReceived
 * in turn, and after each one compares the list of shown titles. The order matters: the third
 * message must replace the first notification rather than add a second. Last, it unwraps the one
 * remaining notification's content intent and checks which activity it targets and which extras it
 * carries.
 */
package com.soldevex.fcm

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.RemoteMessage
import com.soldevex.AppRun
import com.soldevex.StartTest
import com.soldevex.feature.bookings.ui.activity.DriverBookingDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A booking push from the app's own sender shows a notification that opens the booking; others' pushes don't. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class PushNotificationTest {

    /**
     * Every field goes in the data map, and only source, title and the booking_id inside custom
     * change between calls. That lets the checks isolate the sender filter and which booking a tap
     * opens; for bookingId 43 the custom value is {"booking_id":43}.
     */
    private fun push(source: String, bookingId: Int, title: String) = RemoteMessage.Builder("sender@fcm.example")
        .addData("source", source)
        .addData("type", "booking")
        .addData("title", title)
        .addData("message", "Your space is booked for tomorrow")
        .addData("custom", """{"booking_id":$bookingId}""")
        .build()

    @Test
    fun bookingPushOpensTheBooking() {
        val app = AppRun.start()
        val service = Robolectric.buildService(FcmMessagingService::class.java).create().get()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        // Maps each posted notification to its title extra. Comparing this list, not just a count,
        // shows both that a push was dropped and that a later one replaced the earlier.
        fun shown() = notifications.allNotifications.map { it.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString() }

        service.onMessageReceived(push("com.soldevex.app", 42, "Booking confirmed"))
        assertEquals(listOf("Booking confirmed"), shown())
        // A push from any other sender is not the app's to show.
        service.onMessageReceived(push("someone.else", 44, "Not ours"))
        assertEquals(listOf("Booking confirmed"), shown())
        // A later booking push takes the place of the earlier one and opens its own booking.
        service.onMessageReceived(push("com.soldevex.app", 43, "Booking updated"))
        assertEquals(listOf("Booking updated"), shown())
        // single() fails if the replacement left two notifications behind. The shadow of the
        // PendingIntent exposes the Intent it was built from.
        val opens = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        assertEquals(DriverBookingDetailsActivity::class.java.name, opens.component?.className)
        assertEquals("booking", opens.getStringExtra("extra_notify_type"))
        // The -1 default makes a missing extra fail instead of matching by chance; 43 is the later
        // push's id, not the first push's 42.
        assertEquals(43, opens.getIntExtra("extra_booking_made_id", -1))
    }
}
