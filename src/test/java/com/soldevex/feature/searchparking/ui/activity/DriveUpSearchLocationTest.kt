/*
 * Both tests start the app and sign in a new driver with a vehicle and a card. They then build
 * home and tap its drive-up entry, and build the search activity from the intent that home
 * started, so any extras home put on it reach the screen. The first test types a location id on
 * the keypad, narrows the listed spaces to one row, taps it and reads the checkout intent's form
 * model. The second recreates the search activity and counts its fragments by tag.
 */
package com.soldevex.feature.searchparking.ui.activity

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.feature.checkout.ui.activity.StartStopCheckoutActivity
import com.soldevex.home.ui.view.HomeActivity
import app.checkout5.StartStopCheckoutFormModel
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Home's drive-up entry: the location id typed on the keypad lists the drive-up spaces it matches; picking one opens its checkout. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class DriveUpSearchLocationTest {
    @Test
    fun typedLocationIdListsSpacesAndPickingOneOpensItsCheckout() {
        val app = AppRun.start()
        SignedIn.newDriver(app) { addVehicleAndCard() }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        OnScreen.click(home, "Drive-up search")
        // The started intent is read from the application's shadow, not from home's.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(DriveUpSearchLocationActivity::class.java.name, next.component?.className)
        val search = Robolectric.buildActivity(DriveUpSearchLocationActivity::class.java, next).setup().get()

        val list = search.findViewById<RecyclerView>(R.id.content)
        fun rows(): List<String> {
            // measure(0, 0) passes unspecified specs, and the fixed 1080 by 4000 layout makes the
            // RecyclerView create its row views; without a layout, childCount stays 0.
            list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            // Each row becomes one string of its texts joined by spaces, so a test can match text
            // from any view in the row.
            return (0 until list.childCount).map { OnScreen.viewTexts(list.getChildAt(it)).joinToString(" ") }
        }
        // Typing "100" takes three separate key taps, one for each digit.
        listOf("1", "0", "0").forEach { OnScreen.clickView(it) }
        OnScreen.advance(2)
        // More than one row means the prefix matched several ids; rows() is laid out again on each
        // check, so newly bound rows are counted.
        OnScreen.waitUntil("the drive-up spaces with ids from 100 listed", { rows() }) { rows().size > 1 }
        // Adding "2" makes the id 1002, which leaves only the King's Cross space.
        OnScreen.clickView("2")
        OnScreen.advance(2)
        OnScreen.waitUntil("only 1002 listed", { rows() }) { rows().size == 1 && "King's Cross" in rows()[0] }

        // The tap goes to the first view in the row that has a click listener, not to the row view
        // itself.
        OnScreen.all(list.getChildAt(0)).first { it.hasOnClickListeners() }.performClick()
        val opened = shadowOf(search)
        // peek leaves the intent queued, so nextStartedActivity on the next line still returns it.
        OnScreen.waitUntil("the checkout opened", { opened.peekNextStartedActivity() }) { opened.peekNextStartedActivity() != null }
        val checkout = opened.nextStartedActivity
        assertEquals(StartStopCheckoutActivity::class.java.name, checkout.component?.className)
        // The listing id in the checkout model equals the typed id, 1002.
        assertEquals(1002, checkout.getParcelableExtra<StartStopCheckoutFormModel>("extra_checkout_model")!!.listingId)
    }

    @Test
    fun aTurnedScreenKeepsOneSearch() {
        val app = AppRun.start()
        SignedIn.newDriver(app) { addVehicleAndCard() }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        OnScreen.click(home, "Drive-up search")
        // setup() returns the controller, not the activity, so that recreate can be called on it.
        val search = Robolectric.buildActivity(DriveUpSearchLocationActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        search.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // Recreating restores the fragments it saved; if the activity added the search fragment
        // again, this count would be 2.
        assertEquals(1, search.get().supportFragmentManager.fragments.count { it.tag == "drive_up_search_location_fragment" })
    }
}
