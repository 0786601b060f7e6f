/*
 * Checks that a maintenance answer from the fake backend leads home to start ErrorOverlayActivity,
 * and that the overlay shows the maintenance text in a dialog without finishing. The backend's
 * maintenance flag and request logging are switched on for this test only and reset in finally.
 */
package com.soldevex.error

import com.soldevex.OnScreen
import com.soldevex.SignedIn
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.StartTest
import com.soldevex.home.ui.view.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** While the service is in maintenance, any answer puts the maintenance overlay over the app. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class MaintenanceOverlayTest {

    @Test
    fun maintenanceShowsTheOverlay() {
        val app = AppRun.start()
        SignedIn.existingDriver(app)
        AppRun.backend().setMaintenance(true)
        AppRun.backend().setLogRequests(true)
        try {
            var overlay: Intent? = null
            ActivityScenario.launch(HomeActivity::class.java).use {
                // The test polls by hand with a 5000 ms wall-clock deadline. Each pass idles the
                // main looper, checks the next started activity, and sleeps 50 ms when that
                // activity is not the overlay. If the deadline passes, overlay stays null and the
                // assertion below fails.
                val deadline = System.currentTimeMillis() + 5000
                while (overlay == null && System.currentTimeMillis() < deadline) {
                    shadowOf(Looper.getMainLooper()).idle()
                    val next = shadowOf(app).nextStartedActivity
                    // Any other started activity popped here is discarded.
                    if (next?.component?.className == ErrorOverlayActivity::class.java.name) overlay = next
                    else Thread.sleep(50)
                }
            }
            assertTrue("no overlay started", overlay != null)
            Robolectric.buildActivity(ErrorOverlayActivity::class.java, overlay).setup().use { controller ->
                shadowOf(Looper.getMainLooper()).idle()
                val dialog = ShadowDialog.getLatestDialog()
                val shown = OnScreen.viewTexts(dialog.window!!.decorView)
                assertTrue(shown.toString(), "System under maintenance" in shown)
                assertTrue(shown.toString(), "Please try again later." in shown)
                // The overlay must stay open while maintenance lasts.
                assertEquals(false, controller.get().isFinishing)
            }
        } finally {
            AppRun.backend().setMaintenance(false)
            AppRun.backend().setLogRequests(false)
        }
    }
}
