package com.soldevex.feature.checkout.ui.activity

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.feature.listing.FromSearch
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
}
