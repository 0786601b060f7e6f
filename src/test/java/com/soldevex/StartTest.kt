/*
 * Checks that the launcher screen hands on to one of the two home screens. The shadow class makes
 * Play services report itself as available, so that check cannot stop the launch. The companion
 * starts a BackendServer once for the class, publishes its base URL in the system property
 * app.api.baseUrl, and stops the server after the last test. The single test grants location and
 * launches SplashScreenActivity. It then waits for the next started activity and asserts which
 * class that activity belongs to.
 */
package com.soldevex

import android.Manifest
import android.content.Context
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.FirebaseApp
import com.soldevex.feature.splash.SplashScreenActivity
import com.soldevex.common.ui.activity.MainActivity
import com.soldevex.home.ui.view.HomeActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import stubs.backend.BackendServer

/**
 * The program's start: on a device with Play services and location granted, the launcher screen hands on to a
 * home screen (HomeActivity or MainActivity, by the new_homepage feature flag).
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class StartTest {

    /** Device stand-in: Play services installed and current. */
    @Implements(GoogleApiAvailability::class)
    class PlayServicesPresent {
        /**
         * Robolectric routes every call to this method through this body while the shadow is
         * configured. It returns 0 for any context and any minimum version, and 0 is Play
         * services' SUCCESS code.
         */
        @Implementation
        fun isGooglePlayServicesAvailable(context: Context, minVersion: Int): Int = 0
    }

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer.start(0)
            // Set before any test in the class runs, and left set afterwards.
            System.setProperty("app.api.baseUrl", backend.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Test
    fun launcherOpensHome() {
        val app = ApplicationProvider.getApplicationContext<SoldeVexApplication>()
        FirebaseApp.initializeApp(app)
        // Location is granted before the launch, so the splash screen sees the permission as
        // already given.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        ActivityScenario.launch(SplashScreenActivity::class.java).use {
            var started: android.content.Intent? = null
            // The result of waitFor is not checked. If nothing starts, started stays null and the
            // assertion below fails.
            OnScreen.waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
            val next = started?.component?.className
            // The actual class name is the failure message, so a wrong hand-off names the screen
            // reached.
            assertTrue(next, next in setOf(HomeActivity::class.java.name, MainActivity::class.java.name))
        }
    }
}
