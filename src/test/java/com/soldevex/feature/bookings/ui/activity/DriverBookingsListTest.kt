/*
 * Drives the driver's bookings list screen against the test backend. Each test signs in a new
 * driver, creates bookings or a start/stop session through that driver, then launches
 * DriverBookingsListActivity and reads the texts of the rendered views. Taps on rows and buttons
 * are checked through the shadow application's queue of started activities: the queued intent's
 * component class names the screen that opened, and its extras carry the booking or listing it was
 * opened for. Every wait goes through OnScreen.waitUntil, whose optional second lambda supplies
 * the diagnostic text for a timeout.
 */
package com.soldevex.feature.bookings.ui.activity

import com.soldevex.OnScreen
import com.soldevex.SignedIn
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.StartTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * My bookings: the driver's running bookings are listed (one row each), and a tap opens that booking's details (a
 * running start/stop session's row, its session screen); a past booking's "Book again" opens the pre-book checkout.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class DriverBookingsListTest {

    @Test
    fun listsRunningBookingsAndOpensOne() {
        // A fresh app run and a new driver whose sign-up block adds a vehicle and a card; book
        // returns the new booking's id.
        val driver = SignedIn.newDriver(AppRun.start()) { addVehicleAndCard() }
        // The waits below show listing 1001 as Baker Street Car Park and listing 1004 as
        // Piccadilly Station Garage; only the second id is kept, to compare with the extra that
        // the tap sends.
        driver.book(1001)
        val second = driver.book(1004)

        // use closes the scenario when the block ends, so the activity is torn down even when an
        // assertion throws.
        ActivityScenario.launch(DriverBookingsListActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                fun fragments(fm: androidx.fragment.app.FragmentManager): List<String> =
                    fm.fragments.flatMap { listOf("${it.javaClass.simpleName}(${it.arguments}, resumed=${it.isResumed})") + fragments(it.childFragmentManager) }
                // Reads the current state of each BookingsFragment's BookingsListViewModel; like
                // the fragment tree above, it only feeds the timeout message and never the
                // condition.
                fun pages() = activity.supportFragmentManager.fragments.filterIsInstance<app.booking.detail.BookingsFragment>()
                    .map { androidx.lifecycle.ViewModelProvider(it)[app.ui.dispatch.BookingsListViewModel::class.java].state.value }
                // On timeout the second lambda reports the view texts, the fragment tree with each
                // fragment's arguments and resumed flag, and the list states; the condition itself
                // only looks for both car park names.
                OnScreen.waitUntil("both bookings are listed", { "${OnScreen.viewTexts(activity.window.decorView)} ${fragments(activity.supportFragmentManager)} ${pages()}" }) {
                    OnScreen.viewTexts(activity.window.decorView).any { "Baker Street Car Park" in it } &&
                        OnScreen.viewTexts(activity.window.decorView).any { "Piccadilly Station Garage" in it }
                }
                // No row may show a listing that this driver did not book.
                assertTrue(OnScreen.viewTexts(activity.window.decorView).none { "King's Cross Driveway" in it })

                // The matched text view need not be clickable itself, so the sequence walks up its
                // parents until the first view with a click listener, which is the row; the !!
                // fails the test if no view holds the text, and first fails if no ancestor is
                // clickable.
                OnScreen.viewWithText(activity.window.decorView, "Piccadilly Station Garage")!!.let { row ->
                    generateSequence(row) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.performClick()
                }
                // peekNextStartedActivity leaves the intent queued, so the wait can poll it;
                // nextStartedActivity then takes it off the queue.
                val app = shadowOf(activity.application)
                OnScreen.waitUntil("the booking's details open") { app.peekNextStartedActivity() != null }
                val next = app.nextStartedActivity
                assertEquals(DriverBookingDetailsActivity::class.java.name, next.component?.className)
                // The default of -1 is what a missing extra yields, and the check requires the id
                // of the 1004 booking.
                assertEquals(second, next.getIntExtra("extra_booking_made_id", -1))
            }
        }
    }

    @Test
    fun pastTabLabelsTheCancelledRowAndOffersBookAgainOnPastRows() {
        val driver = SignedIn.newDriver(AppRun.start()) { addVehicleAndCard() }
        // Starting 180 minutes ago and lasting one hour, this booking ended 120 minutes ago, so it
        // belongs in the past tab.
        driver.book(1001, startsInMinutes = -180, hours = 1)
        // 48 * 60 minutes is two days ahead; the next line cancels this booking through the
        // driver-cancel endpoint with a reason key, so the past tab holds one ended booking and
        // one cancelled booking.
        val cancelled = driver.book(1002, startsInMinutes = 48 * 60L)
        driver.call("POST", "api/v5/bookings/$cancelled/driver-cancel", """{"reason_key":"plans_changed"}""")

        ActivityScenario.launch(DriverBookingsListActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                // getTabAt(2) is the past tab; it returns null for an index past the last tab, and
                // the !! turns that into a failure.
                OnScreen.first<com.google.android.material.tabs.TabLayout>(root).getTabAt(2)!!.select()
                OnScreen.waitUntil("both past bookings are listed", { OnScreen.viewTexts(root) }) {
                    OnScreen.viewTexts(root).any { "Baker Street Car Park" in it } && OnScreen.viewTexts(root).any { "King's Cross Driveway" in it }
                }
                // The full text list serves as the assertion message. The exact match on Cancelled
                // must hit once, for the cancelled 1002 booking (King's Cross Driveway), and not
                // for the one that ended.
                assertEquals(OnScreen.viewTexts(root).toString(), 1, OnScreen.viewTexts(root).count { it == "Cancelled" })
                // Both past rows are eligible to book again (the backend's book_again_eligible).
                assertEquals(OnScreen.viewTexts(root).toString(), 2, OnScreen.viewTexts(root).count { it == "Book again" })
            }
        }
    }

    @Test
    fun bookAgainOpensThePreBookCheckoutForThePastBookingsCarPark() {
        val driver = SignedIn.newDriver(AppRun.start()) { addVehicleAndCard() }
        // An ended booking of listing 1004, three hours ago for one hour, whose listing the
        // checkout must carry.
        driver.book(1004, startsInMinutes = -180, hours = 1)

        ActivityScenario.launch(DriverBookingsListActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                OnScreen.first<com.google.android.material.tabs.TabLayout>(root).getTabAt(2)!!.select()
                // Here `in` needs a view whose whole text is Book again, unlike the substring
                // checks used for the car park names.
                OnScreen.waitUntil("the past booking offers book again", { OnScreen.viewTexts(root) }) { "Book again" in OnScreen.viewTexts(root) }
                OnScreen.clickView("Book again")
                val app = shadowOf(activity.application)
                OnScreen.waitUntil("the checkout opens") { app.peekNextStartedActivity() != null }
                val checkout = app.nextStartedActivity
                assertEquals(com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity::class.java.name, checkout.component?.className)
                // The checkout gets a PreBookCheckoutFormModel parcel whose listingId must be the
                // ended booking's listing. getBooleanExtra defaults to false, so a missing rebook
                // flag fails the last assertion.
                assertEquals(1004, checkout.getParcelableExtra<app.checkout5.PreBookCheckoutFormModel>("EXTRA_FORM_MODEL")!!.listingId)
                assertTrue(checkout.getBooleanExtra("EXTRA_IS_REBOOK", false))
            }
        }
    }

    @Test
    fun aRunningSessionsRowOpensItsSessionScreen() {
        var session = 0
        // Instead of adding a vehicle and card, the sign-up block starts a session on listing
        // 1004, and its result is written to the local var for the comparison below.
        SignedIn.newDriver(AppRun.start()) { session = startSession(1004) }

        ActivityScenario.launch(DriverBookingsListActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                // No tab is selected here, so the session row must appear on the tab the screen
                // opens on.
                OnScreen.waitUntil("the session is listed", { OnScreen.viewTexts(root) }) { OnScreen.viewTexts(root).any { "Piccadilly Station Garage" in it } }
                OnScreen.clickView("Piccadilly Station Garage")
                val app = shadowOf(activity.application)
                OnScreen.waitUntil("the session screen opens") { app.peekNextStartedActivity() != null }
                val next = app.nextStartedActivity
                // A running start/stop session opens StartStopCheckoutActivity rather than the
                // booking details. The StartStopCheckoutFormModel it carries must name the started
                // session's id as currentSessionBookingId.
                assertEquals(com.soldevex.feature.checkout.ui.activity.StartStopCheckoutActivity::class.java.name, next.component?.className)
                assertEquals(session, next.getParcelableExtra<app.checkout5.StartStopCheckoutFormModel>("extra_checkout_model")!!.currentSessionBookingId)
            }
        }
    }
}
