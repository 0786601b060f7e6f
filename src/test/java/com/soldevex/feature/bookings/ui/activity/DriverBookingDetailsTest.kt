package com.soldevex.feature.bookings.ui.activity

import android.Manifest
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A booking's details, opened for a booking the driver made: its space, its times, its payments; the receipt row
 * fetches the receipt and opens it as a PDF.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class DriverBookingDetailsTest {

    @Test
    fun showsTheBookingWithItsPaymentsAndOpensTheReceipt() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { addVehicleAndCard() }
        val id = driver.book(1001)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val intent = Intent(app, DriverBookingDetailsActivity::class.java).putExtra("extra_booking_made_id", id)
        ActivityScenario.launch<DriverBookingDetailsActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                OnScreen.waitUntil("the booking and its payment show", { OnScreen.viewTexts(root) }) {
                    OnScreen.viewTexts(root).contains("Baker Street Car Park") && OnScreen.viewTexts(root).contains("Receipt") &&
                        OnScreen.all(root).any { it is androidx.recyclerview.widget.RecyclerView && it.childCount > 0 }
                }
                println("TEXTS " + OnScreen.viewTexts(root))
                val texts = OnScreen.viewTexts(root)
                assertTrue(texts.toString(), texts.any { it.startsWith("From ") } && texts.any { it.startsWith("Until ") })

                OnScreen.clickView("Receipt")
                val started = shadowOf(app)
                OnScreen.waitUntil("the receipt opens") { started.peekNextStartedActivity() != null }
                val open = started.nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, open.action)
                assertEquals("application/pdf", open.type)
            }
        }
    }
}
