package com.soldevex.feature.checkout.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.checkout3.StartStopCheckoutViewModel
import android.app.Application
import app.checkout5.StartStopCheckoutFormModel
import com.soldevex.feature.listing.FromSearch
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.jp.R
import com.ncorti.slidetoact.SlideToActView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import app.dialog5.LoadingDialog
import app.payment.selection.SelectVehicleDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The start/stop checkout at a listing, from home (the drive-up search's keypad finds the car park by its location
 * id; its max stay shows): a tap on the start control begins a session, the screen turns to the running session, and the slide to stop
 * ends it (the backend charges and closes it; the session complete dialog shows).
 * Opened on the driver's running session (by intent: opened from home, the car park's checkout found no running
 * session in the bookings cache), the session is loaded from the server and resumed with its vehicle and card, and
 * the screen shows the slide to stop; a vehicle picked in the session's first minutes goes on the booking on the server.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class StartStopCheckoutTest {

    @Test
    fun aRunningSessionShowsWithItsStopSlider() {
        val app = AppRun.start()
        var bookingId = 0
        // Before the sign-in, so the driver's vehicle is in the profile the app loads.
        SignedIn.newDriver(app) { bookingId = startSession(1002) }
        val form = StartStopCheckoutFormModel(currentSessionBookingId = bookingId, listingId = 1002, listingDisplayId = "1002")
        val intent = Intent(app, StartStopCheckoutActivity::class.java).putExtra("extra_checkout_model", form)

        ActivityScenario.launch<StartStopCheckoutActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val viewModel = activity.viewModel as StartStopCheckoutViewModel
                // The session is loaded from the server and the checkout resumes it with its vehicle and card.
                OnScreen.waitUntil("the session is resumed", { viewModel.checkoutSummary.value }) {
                    viewModel.checkoutSummary.value?.currentSession?.booking?.id == bookingId
                }
                val summary = viewModel.checkoutSummary.value!!
                assertEquals("EV70LTR", summary.vehicle?.registration?.replace(" ", ""))
                assertEquals("4242", summary.paymentMethod?.lastFour)
                assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.slide_stop_session).visibility)
            }
        }
    }

    @Test
    fun aTapStartsASessionAndTheSlideStopsIt() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { addVehicleAndCard("EV70 LTR"); smsPreferencesSaved() }
        val intent = fromHome(app, "1004")

        ActivityScenario.launch<StartStopCheckoutActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val viewModel = activity.viewModel as StartStopCheckoutViewModel
                OnScreen.waitUntil("the vehicle and card are chosen", { viewModel.checkoutSummary.value }) {
                    viewModel.checkoutSummary.value?.let { it.vehicle != null && it.paymentMethod != null } == true
                }
                // The screen's binding shows the car park, its price line, the vehicle and the card.
                OnScreen.waitUntil("the car park, vehicle and card show", { OnScreen.viewTexts() }) {
                    OnScreen.viewTexts().let { texts ->
                        texts.any { it.contains("Piccadilly Station Garage") } && "4242" in texts &&
                            texts.any { it.replace(" ", "") == "EV70LTR" }
                    }
                }
                assertTrue(OnScreen.viewTexts().toString(), OnScreen.viewTexts().any { it.startsWith("Price") })
                assertTrue(OnScreen.viewTexts().toString(), "Card" in OnScreen.viewTexts())
                // The car park's max stay (4 hours) in its cell.
                assertEquals("4 hours", activity.binding.maxStay.textView.text.toString().trim())
                OnScreen.clickView("Tap to start parking")
                OnScreen.waitUntil("the session runs", { viewModel.checkoutSummary.value }) {
                    viewModel.checkoutSummary.value?.currentSession != null
                }
                val slider = activity.findViewById<SlideToActView>(R.id.slide_stop_session)
                assertEquals(View.VISIBLE, slider.visibility)
                assertTrue("the start's loading is gone", ShadowDialog.getShownDialogs()
                    .none { it is LoadingDialog && it.isShowing && (it.ownerActivity ?: activity) === activity })
                assertEquals("active", sessionStatus(driver))
                // While it runs, the screen shows the stop texts above the slider, and no longer the start's.
                assertTrue(OnScreen.viewTexts().toString(), "Slide to stop parking and pay" in OnScreen.viewTexts())
                assertTrue(OnScreen.viewTexts().toString(), "Tap to start parking" !in OnScreen.viewTexts())
                // The running time counts from the start, in hours, minutes and seconds.
                val timer = activity.findViewById<TextView>(R.id.session_timer)
                OnScreen.waitUntil("the running time shows", { timer.text }) {
                    Regex("\\d{2} : \\d{2} : \\d{2}").matches(timer.text)
                }

                // The card is declined (the payments stand-in's default): its message shows and the session keeps running.
                slider.completeSlider()
                OnScreen.waitUntil("the decline shows", { OnScreen.dialogTexts() }) {
                    OnScreen.advance(1)
                    OnScreen.dialogTexts().any { it.contains("declined") }
                }
                assertEquals("active", sessionStatus(driver))

                AppRun.backend().setPaymentsSucceed(true)
                try {
                    slider.completeSlider()
                    // The app's own end screen: the session complete dialog with the car park and the price paid.
                    OnScreen.waitUntil("the session complete dialog", { OnScreen.viewTexts() }) {
                        OnScreen.advance(1)
                        OnScreen.viewTexts().any { it.contains("Piccadilly Station Garage") }
                    }
                    assertTrue(OnScreen.viewTexts().toString(), OnScreen.viewTexts().any { it.startsWith("£") })
                    assertEquals("past", sessionStatus(driver))
                } finally {
                    AppRun.backend().setPaymentsSucceed(false)
                }
            }
        }
    }

    @Test
    fun aSessionStartedEarlierIsReachedAgainFromHomeAndStopped() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { addVehicleAndCard("EV70 LTR"); smsPreferencesSaved() }
        ActivityScenario.launch<StartStopCheckoutActivity>(fromHome(app, "1004")).use { scenario ->
            scenario.onActivity { activity ->
                val viewModel = activity.viewModel as StartStopCheckoutViewModel
                OnScreen.waitUntil("the card is chosen", { viewModel.checkoutSummary.value }) { viewModel.checkoutSummary.value?.paymentMethod != null }
                OnScreen.clickView("Tap to start parking")
                OnScreen.waitUntil("the session runs", { viewModel.checkoutSummary.value }) { viewModel.checkoutSummary.value?.currentSession != null }
            }
        }
        // Back at home, the same car park's checkout opens on the running session, and the slide stops it.
        val again = fromHome(app, "1004")
        assertTrue("the search's loading is gone", ShadowDialog.getShownDialogs().none { it is LoadingDialog && it.isShowing })
        ActivityScenario.launch<StartStopCheckoutActivity>(again).use { scenario ->
            scenario.onActivity { activity ->
                val viewModel = activity.viewModel as StartStopCheckoutViewModel
                OnScreen.waitUntil("the session is resumed", { viewModel.checkoutSummary.value }) { viewModel.checkoutSummary.value?.currentSession != null }
                AppRun.backend().setPaymentsSucceed(true)
                try {
                    activity.findViewById<SlideToActView>(R.id.slide_stop_session).completeSlider()
                    OnScreen.waitUntil("the session is stopped", { sessionStatus(driver) }) { OnScreen.advance(1); sessionStatus(driver) == "past" }
                } finally {
                    AppRun.backend().setPaymentsSucceed(false)
                }
            }
        }
    }

    @Test
    fun aVehicleChangedInTheSessionsFirstMinutesGoesOnTheBooking() {
        val app = AppRun.start()
        var bookingId = 0
        var other = 0
        val driver = SignedIn.newDriver(app) {
            bookingId = startSession(1004)
            other = call("POST", "api/v4/users/vehicles", """{"registration":"LN68 KPT"}""")!!.getAsJsonObject("data")["id"].asInt
        }
        val form = StartStopCheckoutFormModel(currentSessionBookingId = bookingId, listingId = 1004, listingDisplayId = "1004")
        val intent = Intent(app, StartStopCheckoutActivity::class.java).putExtra("extra_checkout_model", form)

        ActivityScenario.launch<StartStopCheckoutActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val viewModel = activity.viewModel as StartStopCheckoutViewModel
                OnScreen.waitUntil("the session is resumed", { viewModel.checkoutSummary.value }) {
                    viewModel.checkoutSummary.value?.currentSession?.booking?.id == bookingId
                }
                // The vehicle cell opens the driver's vehicles; the other one is picked.
                activity.binding.vehicleCell.cellButton.performClick()
                fun sheet() = activity.supportFragmentManager.findFragmentByTag("select_vehicle_dialog_fragment") as SelectVehicleDialog?
                fun rows() = sheet()?.view?.let { OnScreen.viewTexts(it) }.orEmpty()
                OnScreen.waitUntil("the vehicle sheet lists the other vehicle", { rows() }) { rows().any { it.startsWith("LN68") } }
                OnScreen.clickView(rows().first { it.startsWith("LN68") })
                sheet()?.dialog?.onBackPressed()
                OnScreen.waitUntil("the booking has the other vehicle", { driver.call("GET", "api/v4/users/bookings/$bookingId") }) {
                    driver.call("GET", "api/v4/users/bookings/$bookingId")!!.getAsJsonObject("data").getAsJsonObject("vehicle")["id"].asInt == other
                }
            }
        }
    }

    @Test
    fun aVehicleAddedFromTheCheckoutBecomesItsVehicle() {
        val app = AppRun.start()
        SignedIn.newDriver(app) { smsPreferencesSaved() }
        ActivityScenario.launch<StartStopCheckoutActivity>(fromHome(app, "1004")).use { scenario ->
            scenario.onActivity { activity ->
                val viewModel = activity.viewModel as StartStopCheckoutViewModel
                OnScreen.waitUntil("the vehicle field has loaded", { viewModel.state2.value }) { viewModel.state2.value?.isLoading == false }
                // A driver with no vehicle: the vehicle cell opens the add-vehicle screen, where a known plate is added.
                activity.binding.vehicleCell.cellButton.performClick()
                val started = shadowOf(activity).nextStartedActivityForResult
                assertEquals(UserManagementActivity::class.java.name, started.intent.component?.className)
                val add = Robolectric.buildActivity(UserManagementActivity::class.java, started.intent).setup().get()
                OnScreen.type(OnScreen.edits(add.window.decorView).first(), "AB12 CDE")
                OnScreen.first<FloatingActionButton>(add.window.decorView).performClick()
                OnScreen.waitUntil("the vehicle is added", { OnScreen.dialogTexts() }) { add.isFinishing }
                // Its result comes back to the checkout, whose vehicle it becomes.
                shadowOf(activity).receiveResult(started.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
                OnScreen.waitUntil("the added vehicle is chosen", { viewModel.checkoutSummary.value?.vehicle }) {
                    viewModel.checkoutSummary.value?.vehicle?.registration?.replace(" ", "") == "AB12CDE"
                }
            }
        }
    }

    @Test
    fun aCheckoutOpenedAgainOnAnotherCarParkKeepsThatCarParkWhenResumed() {
        val app = AppRun.start()
        SignedIn.newDriver(app) { addVehicleAndCard("EV70 LTR"); smsPreferencesSaved() }
        fun form(listingId: Int) = Intent(app, StartStopCheckoutActivity::class.java)
            .putExtra("extra_checkout_model", StartStopCheckoutFormModel(listingId = listingId, listingDisplayId = "$listingId"))
        val controller = Robolectric.buildActivity(StartStopCheckoutActivity::class.java, form(1004)).setup()
        val viewModel = controller.get().viewModel as StartStopCheckoutViewModel
        OnScreen.waitUntil("the first car park loads", { viewModel.checkoutSummary.value }) { viewModel.checkoutSummary.value?.listingId == 1004 }
        // The open checkout is handed another car park; the driver then leaves the screen and comes back to it.
        controller.newIntent(form(1002))
        controller.pause().resume()
        OnScreen.waitUntil("the other car park loads", { viewModel.checkoutSummary.value }) { viewModel.checkoutSummary.value?.listingId == 1002 }
        OnScreen.idle(20)
        assertEquals(1002, viewModel.checkoutSummary.value?.listingId)
        controller.pause().stop().destroy()
    }

    /** From home, the drive-up search's keypad: the space [id] opens the start/stop checkout. */
    private fun fromHome(app: Application, id: String): Intent = FromSearch.driveUpKeypad(app, id).also {
        assertEquals(StartStopCheckoutActivity::class.java.name, it.component!!.className)
    }

    /** The status the backend gives the driver's start/stop booking. */
    private fun sessionStatus(driver: SignedIn): String? =
        driver.call("GET", "api/v5/bookings/made")!!.getAsJsonArray("data")
            .map { it.asJsonObject }.firstOrNull { it.get("type").asString == "START_STOP" }?.get("status")?.asString
}
