/*
 * Checks the version-status overlays. Each test sets the fake backend's version status before home
 * launches, watches the started activities for ErrorOverlayActivity, and then builds that overlay
 * from the captured intent. A finally block resets the status so that later tests started in the
 * same process get a normal answer. The discontinued case checks the dialog's text, that back does
 * not close it, and that its button opens the store. The deprecated case builds the overlay twice
 * from one intent to show that the notice is shown only once.
 */
package com.soldevex.error

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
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

/** A discontinued app version gets the forced-update overlay, whose only way on is the store. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class ForcedUpdateTest {

    @Test
    fun aDiscontinuedVersionMustUpdateFromTheStore() {
        val app = AppRun.start()
        SignedIn.existingDriver(app)
        // The status is set before launch, so home's first backend answers already carry it.
        AppRun.backend().setVersionStatus("discontinued")
        try {
            var overlay: Intent? = null
            ActivityScenario.launch(HomeActivity::class.java).use {
                // Started activities other than the overlay are popped and dropped while polling.
                OnScreen.waitFor {
                    val next = shadowOf(app).nextStartedActivity
                    if (next?.component?.className == ErrorOverlayActivity::class.java.name) overlay = next
                    overlay != null
                }
            }
            assertTrue("no overlay started", overlay != null)
            Robolectric.buildActivity(ErrorOverlayActivity::class.java, overlay).setup().use {
                shadowOf(Looper.getMainLooper()).idle()
                // The overlay puts its message in a dialog, so the texts are collected from the
                // dialog's decor view rather than from the activity.
                val dialog = ShadowDialog.getLatestDialog()
                val shown = OnScreen.viewTexts(dialog.window!!.decorView)
                assertTrue(shown.toString(), "This version of the app is no longer supported." in shown)
                dialog.onBackPressed()
                // Back is swallowed: the dialog stays showing, leaving the store button as the
                // only way on.
                assertTrue("the update dialog closed on back", dialog.isShowing)
                assertTrue(OnScreen.clickView("Go to Google Play"))
                val store = shadowOf(app).nextStartedActivity
                // The store intent is a market URI built from this app's package name.
                assertEquals(Uri.parse("market://details?id=" + app.packageName), store.data)
            }
        } finally {
            AppRun.backend().setVersionStatus(null)
        }
    }

    /** A deprecated version's notice shows once; a second overlay for the same answer has nothing to show and closes. */
    @Test
    fun aSecondDeprecationOverlayClosesOnceTheNoticeWasShown() {
        val app = AppRun.start()
        SignedIn.existingDriver(app)
        AppRun.backend().setVersionStatus("deprecated")
        try {
            var overlay: Intent? = null
            ActivityScenario.launch(HomeActivity::class.java).use {
                OnScreen.waitFor {
                    val next = shadowOf(app).nextStartedActivity
                    if (next?.component?.className == ErrorOverlayActivity::class.java.name) overlay = next
                    overlay != null
                }
            }
            assertTrue("no overlay started", overlay != null)
            // The same overlay intent is built twice. The first copy shows the notice and stays
            // open, and the second, built while the first is still alive, finishes at once.
            Robolectric.buildActivity(ErrorOverlayActivity::class.java, overlay).setup().use { first ->
                shadowOf(Looper.getMainLooper()).idle()
                assertTrue("the notice shows", ShadowDialog.getLatestDialog().isShowing)
                assertEquals(false, first.get().isFinishing)
                Robolectric.buildActivity(ErrorOverlayActivity::class.java, overlay).setup().use { second ->
                    shadowOf(Looper.getMainLooper()).idle()
                    assertTrue("the second overlay stayed open", second.get().isFinishing)
                }
            }
        } finally {
            AppRun.backend().setVersionStatus(null)
        }
    }
}
