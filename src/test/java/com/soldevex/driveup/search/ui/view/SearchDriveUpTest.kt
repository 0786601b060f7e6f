package com.soldevex.driveup.search.ui.view

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.DeviceLocation
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.soldevex.checkout.ui.view.CheckoutActivity
import android.view.View
import androidx.test.core.app.ActivityScenario
import app.checkout5.StartStopCheckoutFormModel
import com.soldevex.common.ui.activity.MainActivity
import com.soldevex.feature.checkout.ui.activity.StartStopCheckoutActivity
import com.soldevex.feature.splash.SplashScreenActivity
import com.soldevex.jp.R
import com.soldevex.home.ui.view.HomeActivity
import com.soldevex.ondemand.OnDemandActivity
import driveup2.DriveUpCheckoutModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Drive-up search from home: it opens on the drive-up spaces nearby; typing a place lists the drive-up spaces that match it. */
@RunWith(AndroidJUnit4::class)
@Config(
    shadows = [StartTest.PlayServicesPresent::class, DeviceLocation::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.location"],
)
class SearchDriveUpTest {
    /** Home (at [lat], [lng], with the flag overrides [flags]) -> its drive-up entry: the screen it starts. */
    private fun openDriveUp(app: Application, lat: Double, lng: Double, flags: String): Intent {
        DeviceLocation.fix = DeviceLocation.at(lat, lng)
        // The app's own flag override: home's drive-up entry then opens this search screen.
        app.getSharedPreferences("feature_flag_overrides", Context.MODE_PRIVATE).edit().putString("raw_overrides", flags).commit()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        OnScreen.click(home, "Drive-up search")
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    private fun openSearch(app: Application, lat: Double, lng: Double, flags: String): SearchDriveUpActivity {
        val next = openDriveUp(app, lat, lng, flags)
        assertEquals(SearchDriveUpActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(SearchDriveUpActivity::class.java, next).setup().get()
    }

    /** Types "Leeds" and picks the Leeds Dock row (drive-up only: no start-stop, no pay on exit); what it starts. */
    private fun pickLeeds(app: Application, search: SearchDriveUpActivity): Intent {
        OnScreen.type(search, 0, "Leeds")
        var row: String? = null
        OnScreen.waitUntil("the Leeds space listed", { OnScreen.allText(search) }) {
            row = OnScreen.composeTexts(search).firstOrNull { "Leeds Dock" in it }; row != null
        }
        OnScreen.click(search, row!!)
        var next: Intent? = null
        OnScreen.waitUntil("a started screen") { next = shadowOf(app).nextStartedActivity; next != null }
        return next!!
    }

    @Test
    fun typingAPlaceListsTheDriveUpSpaces() {
        val app = AppRun.start()
        val search = openSearch(app, 51.5150, -0.0900, "new_search_location_id_page_enabled:true")
        OnScreen.type(search, 0, "London")
        // Rows read as the spaces' names (the view model's rows when location permission is held).
        val wanted = listOf("King's Cross Driveway", "Canary Wharf EV Hub")
        OnScreen.waitUntil("both London drive-up spaces listed", { OnScreen.allText(search) }) {
            OnScreen.composeTexts(search).containsAll(wanted)
        }
        // Piccadilly Station Garage (Manchester) takes drive-up too, but does not match the query.
        assertTrue(OnScreen.allText(search), OnScreen.composeTexts(search).none { "Piccadilly" in it })
    }

    @Test
    fun pickingADriveUpOnlySpaceOpensItsCheckout() {
        val app = AppRun.start()
        val search = openSearch(app, 53.7960, -1.5470, "new_search_location_id_page_enabled:true,new_vrm_page_enabled:true")
        // A query no space matches: the screen says so.
        OnScreen.type(search, 0, "Atlantis")
        OnScreen.waitUntil("the no-results message", { OnScreen.allText(search) }) {
            "No drive-up spaces match your search." in OnScreen.composeTexts(search)
        }
        val checkout = pickLeeds(app, search)
        assertEquals(CheckoutActivity::class.java.name, checkout.component?.className)
        assertEquals(1007, checkout.getParcelableExtra<DriveUpCheckoutModel>("data")!!.listingId)
    }

    /**
     * At Manchester Piccadilly, opened by Start parking on the launcher's home, the screen opens on the drive-up spaces
     * nearby; a tap on one hands it back to home, which opens its checkout (Piccadilly Station Garage: start/stop).
     */
    @Test
    fun itOpensOnTheSpacesNearbyAndATapOpensItsCheckout() {
        val app = AppRun.start()
        DeviceLocation.fix = DeviceLocation.at(53.4774, -2.2309)
        app.getSharedPreferences("feature_flag_overrides", Context.MODE_PRIVATE).edit()
            .putString("raw_overrides", "new_search_location_id_page_enabled:true,new_vrm_page_enabled:true").commit()
        val main = launcherHandsOn(app)
        ActivityScenario.launch<MainActivity>(main).use { scenario ->
            scenario.onActivity { home ->
                home.findViewById<View>(R.id.start_session_background_button).performClick()
                val checkout = pickPiccadilly(app, home)
                assertEquals(StartStopCheckoutActivity::class.java.name, checkout.component?.className)
                assertEquals(1004, checkout.getParcelableExtra<StartStopCheckoutFormModel>("extra_checkout_model")!!.listingId)
            }
        }
    }

    /** The launcher, opened as a user does: the screen it hands on to. */
    private fun launcherHandsOn(app: Application): Intent = ActivityScenario.launch(SplashScreenActivity::class.java).use {
        OnScreen.waitUntil("the next screen") { shadowOf(app).peekNextStartedActivity() != null }
        shadowOf(app).nextStartedActivity
    }

    /** In the search [home] started, a tap on Piccadilly Station Garage; what home starts once the search hands it back. */
    private fun pickPiccadilly(app: Application, home: Activity): Intent {
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SearchDriveUpActivity::class.java.name, started.component?.className)
        val search = Robolectric.buildActivity(SearchDriveUpActivity::class.java, started).setup().get()
        OnScreen.waitUntil("the nearby spaces listed", { OnScreen.allText(search) }) {
            "Piccadilly Station Garage" in OnScreen.composeTexts(search)
        }
        OnScreen.click(search, "Piccadilly Station Garage")
        // Not a drive-up-only space (it takes bookings too): the screen hands it back to home.
        OnScreen.waitUntil("the space handed back", { OnScreen.allText(search) }) { search.isFinishing }
        shadowOf(home).receiveResult(started, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        OnScreen.waitUntil("its checkout opens") { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    /** The same tap on the new home (new_homepage served), a driver with a vehicle and a card: home opens 1004's checkout. */
    @Test
    fun onTheNewHomeATapOnASpaceThatTakesBookingsOpensItsCheckout() {
        val app = AppRun.start()
        Firebase.remoteConfig.setDefaultsAsync(mapOf("new_homepage" to "true"))
        SignedIn.newDriver(app) { addVehicleAndCard() }
        DeviceLocation.fix = DeviceLocation.at(53.4776, -2.2312)
        app.getSharedPreferences("feature_flag_overrides", Context.MODE_PRIVATE).edit()
            .putString("raw_overrides", "new_search_location_id_page_enabled:true").commit()
        try {
            val next = launcherHandsOn(app)
            assertEquals(HomeActivity::class.java.name, next.component?.className)
            val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
            OnScreen.click(home, "Drive-up search")
            val checkout = pickPiccadilly(app, home)
            assertEquals(CheckoutActivity::class.java.name, checkout.component?.className)
            assertEquals(1004, checkout.getParcelableExtra<DriveUpCheckoutModel>("data")!!.listingId)
        } finally {
            Firebase.remoteConfig.setDefaultsAsync(mapOf("new_homepage" to ""))
        }
    }

    /** With the on-demand flow on, home's drive-up entry opens the on-demand flow instead; its back leaves it. */
    @Test
    fun withTheOnDemandFlowHomeOpensTheOnDemandFlow() {
        val app = AppRun.start()
        val next = openDriveUp(app, 53.7960, -1.5470,
            "new_search_location_id_page_enabled:true,new_vrm_page_enabled:true,on_demand_flow_v2_enabled:true")
        assertEquals(OnDemandActivity::class.java.name, next.component?.className)
        val onDemand = Robolectric.buildActivity(OnDemandActivity::class.java, next).setup().get()
        OnScreen.click(onDemand, "Back")
        assertTrue(onDemand.isFinishing)
    }
}
