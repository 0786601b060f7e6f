/*
 * Signs up a new driver with a vehicle and card, books space 1002, and opens that booking's
 * details screen the way the home screen does, with the cancel action. Inside the running activity
 * it waits for the help dialog, taps its FAQs entry and checks which activity starts, then taps
 * the help row and checks the next launch. Both checks go through nextStarted, which takes
 * launches from the application shadow one at a time, so the FAQs launch must be taken before the
 * chat launch can be seen.
 */
package app.booking.support

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.booking.ui.BookingAction
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.feature.bookings.ui.activity.DriverBookingDetailsActivity
import com.soldevex.jp.R
import lanrenor.ConversationsListScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A booking's help: the help sheet of its details screen opens the booking FAQs (the support web page), and the
 * screen's help row contacts support (the support chat's conversations).
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class BookingHelpSheetTest {

    @Test
    fun helpSheetFaqsOpenTheSupportPageAndTheHelpRowTheChat() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { addVehicleAndCard() }
        // 48 * 60L minutes is 2880 minutes, two days from now; the returned id is what the
        // intent's booking extra carries.
        val id = driver.book(1002, startsInMinutes = 48 * 60L)
        // As the home screen opens a booking for its help sheet: the details screen with the cancel action.
        val intent = Intent(app, DriverBookingDetailsActivity::class.java).putExtra("extra_booking_made_id", id)
            .putExtra("extra_booking_action", BookingAction.Cancel)
        // Polls the application shadow until a started intent appears and returns its target class
        // name; Robolectric's nextStartedActivity removes the intent it returns, so a second call
        // only sees launches made after the first.
        fun nextStarted(what: String): String {
            var started: Intent? = null
            OnScreen.waitUntil(what) { shadowOf(app).nextStartedActivity?.also { started = it } != null }
            return started!!.component!!.className
        }
        ActivityScenario.launch<DriverBookingDetailsActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val faqs = activity.getString(R.string.faqs_title_booking)
                // The dialog texts are read afresh on every poll, because the sheet's entries may
                // only appear after the activity has launched.
                OnScreen.waitUntil("the help sheet offers the FAQs", { OnScreen.dialogTexts() }) { faqs in OnScreen.dialogTexts() }
                // The full list of dialog texts goes into the failure message, so a missing cancel
                // entry shows what the sheet held instead.
                assertTrue(OnScreen.dialogTexts().toString(), "Cancel booking" in OnScreen.dialogTexts())
                OnScreen.clickView(faqs)
                assertEquals(WebViewActivity::class.java.name, nextStarted("the booking FAQs"))

                val help = activity.findViewById<android.view.View>(R.id.policy_link)
                // The expected list is compared in order: the row's title, then its subtitle.
                assertEquals(listOf("Booking help", "Contact support"), OnScreen.viewTexts(help))
                // performClick runs the row's click listener directly, with no touch events.
                help.performClick()
                assertEquals(ConversationsListScreenActivity::class.java.name, nextStarted("the support chat"))
            }
        }
    }
}
