/*
 * Exercises EV charging starting from the bookings list. onChargingScreen opens the list on a tab,
 * taps the Canary Wharf EV Hub row, relaunches the EvBookingDetailActivity intent that tap
 * recorded, checks the space's name and address, taps Charging and hands the details activity to
 * the test's block. Connectors are read from the ChargingFragment's DriverBookingDetailsViewModel
 * rather than from views. The backend's charging-session-status endpoint, fetched through the
 * driver, confirms each start and stop. Every test books listing 1003 through evBooking before
 * opening the screen, because the row must exist to be tapped.
 */
package com.soldevex.feature.bookings.ui.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ui.dispatch.DriverBookingDetailsViewModel
import com.google.gson.JsonObject
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.feature.bookings.ui.activity.DriverBookingsListActivity
import com.soldevex.feature.bookings.ui.activity.EvBookingDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * An EV booking's charging screen, opened from My bookings through the booking's EV details: the booked space's
 * connectors are fetched and the charging title shows; charging starts on a connector and stops.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class ChargingTest {

    @Test
    fun opensTheChargingScreenOfAnEvBookingWithItsTwoConnectors() {
        // The returned driver and id are not needed here; the booking only has to exist for the
        // row to be listed.
        evBooking()
        onChargingScreen { activity ->
            OnScreen.waitUntil("the two connectors are fetched", { "${OnScreen.viewTexts(activity.window.decorView)} ${connectors(activity)}" }) {
                // size is null until the fragment exists and its chargers have loaded, so the wait
                // keeps polling until then.
                connectors(activity)?.size == 2
            }
            // Connector ids in the order the view model holds them.
            assertEquals(listOf(31, 32), connectors(activity)!!.map { it.id })
            assertEquals(activity.getString(com.soldevex.core.R.string.activity_title_charging), activity.binding.titleView.text.toString())
        }
    }

    @Test
    fun startsChargingOnTheFirstConnectorThenStopsIt() {
        val (driver, id) = evBooking()
        // The status is fetched anew on each call, so every poll below sees the backend's current
        // state.
        fun session() = driver.call("GET", "api/v5/bookings/$id/charging-session-status")!!.getAsJsonObject("data")
        onChargingScreen { activity ->
            val root = activity.window.decorView
            fun shown(text: String) = OnScreen.viewWithText(root, text) != null
            OnScreen.waitUntil("start offered, connectors fetched", { OnScreen.viewTexts(root) }) {
                // Before charging, only Start may show, and both button texts are matched whole.
                shown("Start charging") && !shown("Stop charging") && connectors(activity)?.size == 2
            }
            OnScreen.clickView("Start charging")
            // A status of Started means the backend accepted the start.
            OnScreen.waitUntil("the backend session starts", { session() }) { session().str("status") == "Started" }
            assertEquals("22 kW", session().str("charging_speed")) // connector 31, the first of the two

            OnScreen.advance(5) // the first status poll
            OnScreen.waitUntil("the screen shows charging", { OnScreen.viewTexts(root) }) {
                // After the status poll the screen must show a text containing status=STARTED and
                // swap Start for Stop.
                OnScreen.viewTexts(root).any { "status=STARTED" in it } && shown("Stop charging") && !shown("Start charging")
            }
            OnScreen.clickView("Stop charging")
            OnScreen.waitUntil("the backend session ends", { session() }) {
                // A stopped session has no current status and a previous object with stopped_at
                // set. str yields null for JSON null as well as for a missing key, so either one
                // counts as no status.
                session().str("status") == null && session().getAsJsonObject("previous")?.str("stopped_at") != null
            }
            OnScreen.waitUntil("start offered again", { OnScreen.viewTexts(root) }) {
                shown("Start charging") && !shown("Stop charging") && OnScreen.viewTexts(root).none { "status=STARTED" in it }
            }
        }
    }

    @Test
    fun startingBeforeTheBookingBeginsShowsWhyAndOffersTheStartAgain() {
        val (driver, id) = evBooking(startsInMinutes = 150) // after the others (the hub has 2 spaces)
        // Tab 1 is the upcoming tab, since this booking starts 150 minutes from now.
        onChargingScreen(tab = 1) { activity ->
            val root = activity.window.decorView
            OnScreen.waitUntil("start offered, connectors fetched", { OnScreen.viewTexts(root) }) {
                OnScreen.viewWithText(root, "Start charging") != null && connectors(activity)?.size == 2
            }
            OnScreen.clickView("Start charging")
            OnScreen.waitUntil("the reason shows", { OnScreen.dialogTexts() }) {
                // The start is refused before the booking begins, and the dialog must give that
                // reason.
                OnScreen.dialogTexts().any { "Charging can start once the booking has started" in it }
            }
            OnScreen.clickView("Confirm")
            // After the dialog is confirmed, the backend still holds no session status for the
            // booking.
            assertEquals(null, driver.call("GET", "api/v5/bookings/$id/charging-session-status")!!.getAsJsonObject("data").str("status"))
            OnScreen.waitUntil("start offered again", { OnScreen.viewTexts(root) }) {
                OnScreen.viewWithText(root, "Start charging") != null && OnScreen.viewWithText(root, "Stop charging") == null
            }
        }
    }

    /**
     * Returns a field as a string, or null when the key is absent or its value is JSON null, an
     * object or an array.
     */
    private fun JsonObject.str(key: String) = get(key)?.takeIf { it.isJsonPrimitive }?.asString

    /** A new driver's booking of the seed's EV hub (connectors 31 and 32), from [startsInMinutes] on. */
    private fun evBooking(startsInMinutes: Long = 0): Pair<SignedIn, Int> {
        val driver = SignedIn.newDriver(AppRun.start()) { addVehicleAndCard() }
        // With the default of 0 minutes the booking starts now, so it shows on the running tab
        // that onChargingScreen opens by default.
        return driver to driver.book(1003, startsInMinutes)
    }

    /**
     * My bookings: on the [tab] of the booking (0 running, 1 upcoming), a tap on the EV booking's row opens its EV
     * details, whose charging button opens the charging screen.
     */
    private fun onChargingScreen(tab: Int = 0, then: (EvBookingDetailActivity) -> Unit) {
        // A shadow of the application, used to read the intent that the row tap starts.
        val app = shadowOf(AppRun.start())
        ActivityScenario.launch(DriverBookingsListActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                OnScreen.first<TabLayout>(root).getTabAt(tab)!!.select()
                OnScreen.waitUntil("the EV booking is listed", { OnScreen.viewTexts(root) }) { OnScreen.viewWithText(root, "Canary Wharf EV Hub") != null }
                // Walks up from the name's view to the first ancestor with a click listener, the
                // row, as in the bookings list test.
                generateSequence(OnScreen.viewWithText(root, "Canary Wharf EV Hub")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
                OnScreen.waitUntil("the booking's details open") { app.peekNextStartedActivity() != null }
            }
        }
        // Read after the list scenario has closed, then launched as its own scenario.
        val details = app.nextStartedActivity
        assertEquals(EvBookingDetailActivity::class.java.name, details.component?.className)
        ActivityScenario.launch<EvBookingDetailActivity>(details).use { scenario ->
            scenario.onActivity { activity ->
                OnScreen.waitUntil("the charging button shows", { OnScreen.viewTexts(activity.window.decorView) }) {
                    OnScreen.viewWithText(activity.window.decorView, "Charging") != null
                }
                // The details show the booked space's name and address.
                assertEquals("Canary Wharf EV Hub", activity.findViewById<android.widget.TextView>(com.soldevex.jp.R.id.ev_booking_view_15).text.toString())
                // startsWith allows the address text to continue after the street line; on failure
                // the message prints all view texts.
                assertTrue(OnScreen.viewTexts(activity.window.decorView).toString(), OnScreen.viewTexts(activity.window.decorView).any { it.startsWith("1 Westferry Circus") })
                OnScreen.clickView("Charging")
                // The block runs inside onActivity, while the details activity is still open and
                // the charging screen has been requested.
                then(activity)
            }
        }
    }

    /**
     * ChargingFragment sits in a child fragment manager of the activity's fragments, so the search
     * goes one level down. The result is null until that fragment exists and its chargers have a
     * value.
     */
    private fun connectors(activity: EvBookingDetailActivity) = activity.supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<ChargingFragment>().firstOrNull()
        ?.let { ViewModelProvider(it)[DriverBookingDetailsViewModel::class.java].chargersLiveData.value }
}
