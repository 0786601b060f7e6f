package com.soldevex.feature.checkout.ui.activity

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment
import com.soldevex.feature.listing.FromSearch
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * SMS preferences asked for by a start/stop checkout: from home (the drive-up search's keypad), the car park's tariffs
 * ask for them while the driver has saved none, so the screen opens over the checkout; the driver picks one option of
 * each pair and saves; the screen closes with the "saved" result, the checkout reloads and asks no more.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class SmsPreferencesTest {

    @Test
    fun theCheckoutAsksOnceAndTheChoicesAreSaved() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { addVehicleAndCard("EV70 LTR") }
        val screen = Robolectric.buildActivity(StartStopCheckoutActivity::class.java, FromSearch.driveUpKeypad(app, "1004")).setup()
        val checkout = screen.get()
        OnScreen.waitUntil("the SMS preferences open", { OnScreen.viewTexts() }) {
            OnScreen.advance(1)
            shadowOf(checkout).peekNextStartedActivity() != null
        }
        val request = shadowOf(checkout).nextStartedActivity
        assertEquals(SmsPreferencesActivity::class.java.name, request.component!!.className)

        val activity = Robolectric.buildActivity(SmsPreferencesActivity::class.java, request).setup().get()
        val choices = listOf("Send me emails", "No emails", "Send me SMS", "No SMS", "Save")
        assertTrue(OnScreen.viewTexts(activity.window.decorView).containsAll(choices))
        fun click(id: Int) = activity.findViewById<View>(id).performClick()
        click(R.id.first_text)
        click(R.id.second_text)
        assertTrue(activity.findViewById<View>(R.id.second_text).isSelected)
        assertFalse(activity.findViewById<View>(R.id.first_text).isSelected)
        click(R.id.third_text)
        assertTrue(activity.findViewById<View>(R.id.action_button).isEnabled)
        click(R.id.action_button)
        OnScreen.waitUntil("the screen closes after saving") { activity.isFinishing }
        assertEquals(13377331, shadowOf(activity).resultCode)
        assertEquals(mapOf("email_opt_in" to false, "sms_opt_in" to true), AppRun.backend().communicationPrefsOf(driver.email))

        // Back on the checkout: the result reaches its launcher, the checkout reloads and asks no more.
        screen.pause()
        shadowOf(checkout).receiveResult(request, shadowOf(activity).resultCode, null)
        screen.resume()
        OnScreen.idle(3)
        assertNull(shadowOf(checkout).peekNextStartedActivity())
        assertFalse(checkout.isFinishing)
    }

    /** The pay-on-exit checkout (home's keypad, 1008): its first summary asks, the driver saves, the checkout prices again. */
    @Test
    fun thePayOnExitCheckoutAsksToo() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { addVehicleAndCard("AB12 CDE") }
        val screen = Robolectric.buildActivity(PoeCheckoutActivity::class.java, FromSearch.driveUpKeypad(app, "1008", "Temple Gate")).setup()
        val checkout = screen.get()
        // No whole seconds are skipped here: a minute on the test's clock would move the exit time to the wall clock's
        // minute, before the entry time the server gave (the checkout then asks for no price).
        OnScreen.waitUntil("the SMS preferences open", { OnScreen.viewTexts() }) { shadowOf(checkout).peekNextStartedActivity() != null }
        val request = shadowOf(checkout).nextStartedActivity
        assertEquals(SmsPreferencesActivity::class.java.name, request.component!!.className)
        val model = (checkout.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first() as PoeCheckoutFragment).viewModel
        val quote = model.checkoutSummary.value?.summaryData?.quoteId
        assertNotNull(quote)

        val activity = Robolectric.buildActivity(SmsPreferencesActivity::class.java, request).setup().get()
        activity.findViewById<View>(R.id.first_text).performClick()
        activity.findViewById<View>(R.id.third_text).performClick()
        activity.findViewById<View>(R.id.action_button).performClick()
        OnScreen.waitUntil("the screen closes after saving") { activity.isFinishing }
        assertEquals(mapOf("email_opt_in" to true, "sms_opt_in" to true), AppRun.backend().communicationPrefsOf(driver.email))

        // The result is handed over without a pause and resume: a resume moves the exit time to now (to the minute),
        // which can fall before the entry time the stand-in server gives (now, to the second), and the checkout then asks
        // for no price.
        shadowOf(checkout).receiveResult(request, shadowOf(activity).resultCode, null)
        OnScreen.waitUntil("the checkout prices again", { model.checkoutSummary.value?.summaryData?.quoteId }) {
            model.checkoutSummary.value?.summaryData?.quoteId.let { it != null && it != quote }
        }
        assertNull(shadowOf(checkout).peekNextStartedActivity())
    }
}
