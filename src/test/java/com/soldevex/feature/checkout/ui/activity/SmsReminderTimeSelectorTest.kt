package com.soldevex.feature.checkout.ui.activity

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.checkout3.StartStopCheckoutViewModel
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.feature.listing.FromSearch
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The SMS reminder time of a start/stop session, from home (the drive-up search's keypad opens the car park's
 * checkout): the checkout's reminder row shows the time in force among those the tariffs offer; a tap opens the
 * selector (times in ascending order, the one in force checked); the driver's pick shows on the row and the session
 * starts with it (the backend then offers it as the one in force).
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class SmsReminderTimeSelectorTest {

    @Test
    fun picksAReminderTimeForTheSession() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { addVehicleAndCard("EV70 LTR"); smsPreferencesSaved() }
        ActivityScenario.launch<StartStopCheckoutActivity>(FromSearch.driveUpKeypad(app, "1004")).use { scenario ->
            scenario.onActivity { checkout ->
                val viewModel = checkout.viewModel as StartStopCheckoutViewModel
                OnScreen.waitUntil("the reminder row", { OnScreen.viewTexts() }) {
                    "1 hour" in OnScreen.viewTexts() && viewModel.checkoutSummary.value?.paymentMethod != null
                }
                assertTrue(OnScreen.clickView("1 hour"))
                val started = generateSequence { shadowOf(checkout).nextStartedActivityForResult }
                    .first { it.intent.component?.className == SmsReminderTimeSelectorActivity::class.java.name }
                val selector = Robolectric.buildActivity(SmsReminderTimeSelectorActivity::class.java, started.intent).setup().get()

                val group = selector.findViewById<RadioGroup>(R.id.radio_group)
                val buttons = (0 until group.childCount).map { group.getChildAt(it) as RadioButton }
                assertEquals(listOf("Text me after 30 minutes", "Text me after 1 hour", "Text me after 2 hours"),
                    buttons.map { it.text.toString() })
                assertTrue(buttons[1].isChecked)
                buttons[2].performClick()
                selector.findViewById<View>(R.id.confirm_button).performClick()
                assertTrue(selector.isFinishing)
                shadowOf(checkout).receiveResult(started.intent, shadowOf(selector).resultCode, shadowOf(selector).resultIntent)
                OnScreen.idle()
                assertEquals("2 hours", checkout.findViewById<TextView>(R.id.subtitle_text).text.toString())

                OnScreen.clickView("Tap to start parking")
                OnScreen.waitUntil("the session runs", { viewModel.checkoutSummary.value }) {
                    viewModel.checkoutSummary.value?.currentSession != null
                }
                val offered = driver.call("POST", "api/v5/pricing/tariffs/current-tariff", """{"listing_id":1004}""")!!
                    .getAsJsonObject("meta").getAsJsonArray("reminder_times").map { it.asJsonObject }
                assertEquals(120, offered.first { it.get("selected").asBoolean }.get("value").asInt)
            }
        }
    }
}
