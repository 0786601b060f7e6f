/*
 * Checks one push kind per test. Each test sends a RemoteMessage carrying the source, type and
 * title fields, and optionally the message and custom fields, straight to
 * FcmMessagingService.onMessageReceived. It then reads the posted notifications back from the
 * shadow NotificationManager. opens finds a notification by title and returns the intent saved in
 * its content PendingIntent, so each test can check the target activity and extras without tapping
 * anything. The app and service are created lazily, once per test instance.
 */
package com.soldevex.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.booking.ui.BookingAction
import com.google.firebase.messaging.RemoteMessage
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.checkout.ui.view.CheckoutActivity
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.feature.bookings.ui.activity.DriverBookingDetailsActivity
import com.soldevex.feature.bookings.ui.activity.EvBookingDetailActivity
import com.soldevex.feature.listing.ui.activity.LeaveReviewActivity
import com.soldevex.home.ui.view.HomeActivity
import driveup2.DriveUpCheckoutModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Each kind of push from the app's sender shows its notification, which opens that kind's screen. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class PushKindsTest {

    private val app by lazy { AppRun.start() }
    /**
     * app.let forces AppRun.start to run before the service is created.
     */
    private val service by lazy { app.let { Robolectric.buildService(FcmMessagingService::class.java).create().get() } }
    private val notifications by lazy { shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager) }

    /**
     * By default the message is "Tap to open" and custom is a JSON object with booking_id 42,
     * which is the 42 the booking tests expect back. Passing null leaves the key out entirely
     * rather than adding an empty value.
     */
    private fun push(type: String, title: String, message: String? = "Tap to open", custom: String? = """{"booking_id":42}""") {
        val m = RemoteMessage.Builder("sender@fcm.example").addData("source", "com.soldevex.app").addData("type", type)
            .addData("title", title)
        message?.let { m.addData("message", it) }
        custom?.let { m.addData("custom", it) }
        service.onMessageReceived(m.build())
    }

    /**
     * Lists every posted notification, group summaries included.
     */
    private fun titles() = notifications.allNotifications.map { it.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString() }
    /**
     * Uses the first notification with that title and throws if none has it.
     */
    private fun opens(title: String): Intent = shadowOf(notifications.allNotifications
        .first { it.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString() == title }.contentIntent).savedIntent

    @Test
    fun reminderOpensTheBooking() {
        push("booking-starting", "Your parking starts soon")
        val opens = opens("Your parking starts soon")
        assertEquals(DriverBookingDetailsActivity::class.java.name, opens.component?.className)
        assertEquals(42, opens.getIntExtra("extra_booking_made_id", -1))
    }

    @Test
    fun extendOpensTheBookingToExtendAndGoesAfterTenMinutes() {
        push("extend", "Running late?")
        val opens = opens("Running late?")
        assertEquals(DriverBookingDetailsActivity::class.java.name, opens.component?.className)
        assertEquals(BookingAction.Extend, opens.getSerializableExtra("extra_booking_action"))
        // Advancing the main looper's clock by ten minutes lets the extend notification's timeout
        // run; afterwards no notification is left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        assertEquals(emptyList<String>(), titles())
    }

    @Test
    fun reviewOpensLeaveReview() {
        push("review", "How was your parking?")
        val opens = opens("How was your parking?")
        assertEquals(LeaveReviewActivity::class.java.name, opens.component?.className)
        assertEquals(42, opens.getIntExtra("extra_booking_id", -1))
    }

    @Test
    fun messageIsGroupedUnderASummaryAndOpensMessages() {
        // A message push without its text is not shown.
        push("message", "Chris", message = null)
        // With no message field, nothing is posted.
        assertEquals(emptyList<String>(), titles())
        push("message", "Chris", message = "The gate code is 1234")
        // A shown message brings two notifications: the message under the sender's name and a "New
        // messages" summary.
        assertEquals(setOf("Chris", "New messages"), titles().toSet())
        assertEquals(WebViewActivity::class.java.name, opens("Chris").component?.className)
        // Exactly one notification is flagged as the group summary.
        assertEquals(1, notifications.allNotifications.count { it.flags and Notification.FLAG_GROUP_SUMMARY != 0 })
    }

    @Test
    fun generalAndAutoPayOpenHome() {
        // A general push shows even without custom data.
        push("notification", "Spring offer", custom = null)
        push("auto-pay-started", "Session started")
        push("auto-pay-checkout", "Session ended")
        // A kind that no handler knows shows nothing.
        push("unknown-kind", "Ignored")
        assertEquals(setOf("Spring offer", "Session started", "Session ended"), titles().toSet())
        // Each of these opens home, tagged with the push type it came from.
        for ((title, type) in listOf("Spring offer" to "notification", "Session started" to "auto-pay-started", "Session ended" to "auto-pay-checkout")) {
            assertEquals(HomeActivity::class.java.name, opens(title).component?.className)
            assertEquals(type, opens(title).getStringExtra("extra_notify_type"))
        }
    }

    /** A driver with a vehicle and a card: the auto-pay checkout push's tap opens home, which opens the listing's checkout. */
    @Test
    fun autoPayCheckoutTapOpensTheListingsCheckout() {
        // A driver with a vehicle and a card is set up before the push arrives.
        SignedIn.newDriver(app) { addVehicleAndCard() }
        // Here custom carries listing_id 1004 instead of a booking id; home, built from the tap's
        // intent, starts that listing's checkout.
        push("auto-pay-checkout", "Session ended", message = "Pay for your session", custom = """{"listing_id":1004}""")
        Robolectric.buildActivity(HomeActivity::class.java, opens("Session ended")).setup()
        OnScreen.waitUntil("its checkout opens") { shadowOf(app).peekNextStartedActivity() != null }
        val checkout = shadowOf(app).nextStartedActivity
        assertEquals(CheckoutActivity::class.java.name, checkout.component?.className)
        assertEquals(1004, checkout.getParcelableExtra<DriveUpCheckoutModel>("data")!!.listingId)
    }

    @Test
    fun chargingOpensTheEvBooking() {
        push("charging", "Charging started")
        val opens = opens("Charging started")
        assertEquals(EvBookingDetailActivity::class.java.name, opens.component?.className)
        // The EV screen reads its id from a differently named extra than the other booking
        // screens.
        assertEquals(42, opens.getIntExtra("booking_id", -1))
    }
}
