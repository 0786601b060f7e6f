package com.soldevex.common.ui.activity

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.soldevex.AppRun
import com.soldevex.DeviceLocation
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.feature.bookings.ui.activity.DriverBookingDetailsActivity
import com.soldevex.feature.bookings.ui.activity.EvBookingDetailActivity
import com.soldevex.feature.home.HomeFragment
import com.soldevex.feature.searchparking.ui.activity.DriveUpSearchLocationActivity
import com.soldevex.feature.searchparking.ui.activity.SearchPlaceAndPickTimeActivity
import com.soldevex.feature.splash.SplashScreenActivity
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * Home from the launcher, a driver with a booking running now: the search bubble opens the place search
 * (with the education intros served, the intro first), Start parking the drive-up search, the booking card the
 * booking's details. The map goes to the device's fix, where the drop pin counts the spaces around and the sheet
 * offers the drive-ups there; the booking card's support button calls customer service, and an EV hub booking's card
 * opens its EV details.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class, DeviceLocation::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.location"])
class HomeJobsTest {

    @Test
    fun theSearchBubbleStartParkingAndTheBookingCardOpenTheirScreens() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { addVehicleAndCard() }
        val id = driver.book(1002, startsInMinutes = -30) // running now: home shows it on its card
        home(app) { activity, home ->
            val card = { OnScreen.viewWithText(activity.window.decorView, "King's Cross Driveway") }
            OnScreen.waitUntil("the booking's card", { OnScreen.viewTexts() }) { card() != null }
            fun opened(tap: () -> Unit): Intent {
                while (shadowOf(app).nextStartedActivity != null) Unit
                tap()
                OnScreen.waitUntil("a screen opens") { shadowOf(app).peekNextStartedActivity() != null }
                return shadowOf(app).nextStartedActivity
            }
            val view = home.requireView()
            val search = opened { view.findViewById<android.view.View>(R.id.search_bubble).performClick() }
            assertEquals(SearchPlaceAndPickTimeActivity::class.java.name, search.component!!.className)
            val driveUp = opened { view.findViewById<android.view.View>(R.id.start_session_background_button).performClick() }
            assertEquals(DriveUpSearchLocationActivity::class.java.name, driveUp.component!!.className)
            val details = opened { OnScreen.clickView("King's Cross Driveway") }
            assertEquals(DriverBookingDetailsActivity::class.java.name, details.component!!.className)
            assertEquals(id, details.getIntExtra("extra_booking_made_id", -1))

            Firebase.remoteConfig.setDefaultsAsync(mapOf("show_cs_education_intros" to "true"))
            try {
                view.findViewById<android.view.View>(R.id.search_bubble).performClick()
                OnScreen.idle(3)
                assertNull(shadowOf(app).peekNextStartedActivity())
                val intro = opened { OnScreen.clickView(activity.getString(android.R.string.ok)) }
                assertEquals(SearchPlaceAndPickTimeActivity::class.java.name, intro.component!!.className)
            } finally {
                Firebase.remoteConfig.setDefaultsAsync(mapOf("show_cs_education_intros" to ""))
            }
        }
    }

    @Test
    fun theMapGoesToTheFixWithItsNearbyCountAndDriveUpsTheCardsSupportButtonCallsUsAndTheEvCardOpens() {
        val app = AppRun.start()
        // A guest at the Piccadilly garage, which takes drive-ups.
        DeviceLocation.fix = DeviceLocation.at(53.4774, -2.2309)
        try {
            home(app) { activity, home ->
                // The maps SDK hands the home its map (no Play services here: the stand-in map below).
                home.mapsController.lifecycleObserver.onMapReady(standInMap())
                OnScreen.waitUntil("the camera is at the fix", { home.mapsController.getCameraTarget() }) {
                    home.mapsController.getCameraTarget() == LatLng(53.4774, -2.2309)
                }
                // The map comes to rest there: the drop pin counts the spaces around it.
                home.mapsController.onCameraIdle()
                val caption = { home.requireView().findViewById<TextView>(R.id.caption_text).text?.toString() }
                OnScreen.waitUntil("the pin's count", caption) { caption() == "1 zone selected" }
                OnScreen.waitUntil("the nearby drive-ups row", { OnScreen.viewTexts() }) {
                    "Piccadilly Station Garage" in OnScreen.viewTexts(activity.window.decorView)
                }
            }
        } finally {
            DeviceLocation.fix = DeviceLocation.at(53.4800, -2.2400)
        }
        val driver = SignedIn.newDriver(app) { addVehicleAndCard() }
        driver.book(1001, startsInMinutes = -30) // running now: home shows it on its card
        home(app) { activity, _ ->
            val support = { OnScreen.all(activity.window.decorView).firstOrNull { it.id == R.id.dates && it.isShown } }
            OnScreen.waitUntil("the card's support button", { OnScreen.viewTexts() }) { support() != null }
            while (shadowOf(app).nextStartedActivity != null) Unit
            support()!!.performClick()
            val call = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_DIAL, call.action)
            assertEquals("+442079460100", call.data!!.schemeSpecificPart)
        }
        // A driver parked at the EV hub: its card opens the EV booking's details.
        SignedIn.newDriver(app) { addVehicleAndCard() }.book(1003, startsInMinutes = -30)
        home(app) { activity, _ ->
            OnScreen.waitUntil("the EV booking's card", { OnScreen.viewTexts() }) {
                OnScreen.viewWithText(activity.window.decorView, "Canary Wharf EV Hub") != null
            }
            while (shadowOf(app).nextStartedActivity != null) Unit
            OnScreen.clickView("Canary Wharf EV Hub")
            assertEquals(EvBookingDetailActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }

    /** The launcher's start: the splash hands on to the main screen, whose home is shown to [use]. */
    private fun home(app: Application, use: (MainActivity, HomeFragment) -> Unit) {
        val main = ActivityScenario.launch(SplashScreenActivity::class.java).use {
            OnScreen.waitUntil("the next screen") { shadowOf(app).peekNextStartedActivity() != null }
            shadowOf(app).nextStartedActivity
        }
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        ActivityScenario.launch<MainActivity>(main).use { scenario ->
            scenario.onActivity { activity ->
                val host = activity.supportFragmentManager.findFragmentById(R.id.nav_main_container) as NavHostFragment
                use(activity, host.childFragmentManager.primaryNavigationFragment as HomeFragment)
            }
        }
    }

    /** Device stand-in: the maps SDK's map, whose camera stays where the app moves it. */
    private fun standInMap(): GoogleMap {
        CameraUpdateFactory.zza(proxy<ICameraUpdateFactoryDelegate> { m, args ->
            ObjectWrapper.wrap<Any>(if (m.name == "newLatLngZoom") CameraPosition.fromLatLngZoom(args[0] as LatLng, args[1] as Float) else args[0]!!)
        })
        var camera = CameraPosition.fromLatLngZoom(LatLng(0.0, 0.0), 2f)
        return GoogleMap(proxy<IGoogleMapDelegate> { m, args ->
            when (m.name) {
                "getCameraPosition" -> camera
                "moveCamera" -> (ObjectWrapper.unwrap(args[0] as IObjectWrapper) as? CameraPosition)?.let { camera = it }
                "getUiSettings" -> proxy<IUiSettingsDelegate> { _, _ -> null }
                else -> null
            }
        })
    }

    private inline fun <reified T> proxy(crossinline answer: (Method, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answer(m, args ?: arrayOf()).takeIf { it != Unit } ?: when (m.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Float.TYPE -> 0f
                else -> null
            }
        } as T
}
