package com.soldevex.feature.bookings.ui.activity

import android.Manifest
import app.booking.ui.BookingAction
import booking.dialogs.CancelBookingDialog
import app.payment.selection.SelectVehicleDialog
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.common.ui.widget.CompatRatingBar
import com.soldevex.feature.listing.ui.activity.LeaveReviewActivity
import com.soldevex.DeviceLocation
import com.soldevex.common.ui.activity.MainActivity
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.Robolectric

/**
 * A booking's details, opened for a booking the driver made: its space, its times, its payments; the receipt row
 * fetches the receipt and opens it as a PDF. From the details the driver cancels the booking, changes its vehicle or
 * opens the space's barrier; its stars open the review form.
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
        val downloads = Robolectric.setupContentProvider(Downloads::class.java, MediaStore.AUTHORITY)
        val intent = Intent(app, DriverBookingDetailsActivity::class.java).putExtra("extra_booking_made_id", id)
        ActivityScenario.launch<DriverBookingDetailsActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                OnScreen.waitUntil("the booking and its payment show", { OnScreen.viewTexts(root) }) {
                    OnScreen.viewTexts(root).contains("Baker Street Car Park") && OnScreen.viewTexts(root).contains("Receipt") &&
                        OnScreen.all(root).any { it is androidx.recyclerview.widget.RecyclerView && it.childCount > 0 }
                }
                val texts = OnScreen.viewTexts(root)
                assertTrue(texts.toString(), texts.any { it.startsWith("From ") } && texts.any { it.startsWith("Until ") })

                OnScreen.clickView("Receipt")
                val started = shadowOf(app)
                OnScreen.waitUntil("the receipt opens", { OnScreen.viewTexts() + shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList() }) { started.peekNextStartedActivity() != null }
                val open = started.nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, open.action)
                assertEquals("application/pdf", open.type)
                val saved = downloads.files.getValue(open.data!!.lastPathSegment!!.toLong()).readText()
                assertTrue(saved, saved.startsWith("%PDF") && "Receipt for booking $id" in saved)
            }
        }
    }

    @Test
    fun cancelsTheBookingFromItsDetailsWithAReason() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { addVehicleAndCard() }
        val id = driver.book(1002, startsInMinutes = 48 * 60L)
        // As the home screen opens a booking to cancel it: the details screen with the cancel action.
        val intent = Intent(app, DriverBookingDetailsActivity::class.java).putExtra("extra_booking_made_id", id)
            .putExtra("extra_booking_action", BookingAction.Cancel)
        ActivityScenario.launch<DriverBookingDetailsActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val cancel = activity.getString(com.soldevex.jp.R.string.cancel_booking)
                OnScreen.waitUntil("the help sheet offers the cancel", { OnScreen.dialogTexts() }) { OnScreen.viewWithText(activity.window.decorView.rootView, cancel) != null || cancel in OnScreen.dialogTexts() }
                OnScreen.clickView(cancel)
                fun preview() = activity.supportFragmentManager.fragments.filterIsInstance<CancelBookingDialog>().firstOrNull()
                OnScreen.waitUntil("the refund preview shows", { OnScreen.dialogTexts() }) { preview()?.view != null }
                // The driver picks the first reason in the dropdown.
                val input = preview()!!.binding.input
                input.onItemClickListener.onItemClick(null, null, 0, 0L)
                OnScreen.waitUntil("the booking is cancelled", { driver.call("GET", "api/v4/users/bookings/$id") }) {
                    driver.call("GET", "api/v4/users/bookings/$id")!!.getAsJsonObject("data")["status"].asString == "cancelled"
                }
            }
        }
    }

    @Test
    fun changesTheBookingsVehicleToTheDriversOther() {
        val app = AppRun.start()
        var other = 0
        val driver = SignedIn.newDriver(app) {
            addVehicleAndCard("AB12 CDE")
            other = call("POST", "api/v4/users/vehicles", """{"registration":"LN68 KPT"}""")!!.getAsJsonObject("data")["id"].asInt
        }
        val id = driver.book(1001, startsInMinutes = 60, vrm = "AB12 CDE")
        // As the home screen opens a booking to change its vehicle: the details screen with that action.
        val intent = Intent(app, DriverBookingDetailsActivity::class.java).putExtra("extra_booking_made_id", id)
            .putExtra("extra_booking_action", BookingAction.ChangeVehicle)
        ActivityScenario.launch<DriverBookingDetailsActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                fun sheet() = activity.supportFragmentManager.findFragmentByTag("select_vehicle_dialog_fragment") as SelectVehicleDialog?
                fun rows() = sheet()?.view?.let { OnScreen.viewTexts(it) }.orEmpty()
                OnScreen.waitUntil("the vehicle sheet lists both vehicles", { rows() }) {
                    rows().any { it.startsWith("AB12") } && rows().any { it.startsWith("LN68") }
                }
                OnScreen.clickView(rows().first { it.startsWith("LN68") })
                // The driver closes the sheet: the vehicle picked goes on the booking.
                sheet()!!.dialog!!.onBackPressed()
                OnScreen.waitUntil("the booking has the other vehicle", { driver.call("GET", "api/v4/users/bookings/$id") }) {
                    driver.call("GET", "api/v4/users/bookings/$id")!!.getAsJsonObject("data").getAsJsonObject("vehicle")["id"].asInt == other
                }
            }
        }
    }

    @Test
    @Config(shadows = [StartTest.PlayServicesPresent::class, DeviceLocation::class],
        instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.location"])
    fun opensTheBarrierOnceTheDriverIsAtTheSpace() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { addVehicleAndCard() }
        val id = driver.book(1001)
        val intent = Intent(app, DriverBookingDetailsActivity::class.java).putExtra("extra_booking_made_id", id)
        // The home screen learns where the device is; then the driver opens the booking and taps the barrier button.
        fun tryTheBarrier(then: () -> Unit) {
            ActivityScenario.launch(MainActivity::class.java).use { OnScreen.idle(10) }
            ActivityScenario.launch<DriverBookingDetailsActivity>(intent).use { scenario ->
                scenario.onActivity { activity ->
                    val open = activity.getString(com.soldevex.jp.R.string.booking_action_open_barrier)
                    OnScreen.waitUntil("the barrier button shows", { OnScreen.viewTexts() }) { open in OnScreen.viewTexts(activity.window.decorView) }
                    OnScreen.clickView(open)
                    then()
                }
            }
        }
        try {
            // Far from the space (Manchester): the app's own message, and nothing opens.
            DeviceLocation.fix = DeviceLocation.at(53.4800, -2.2400)
            tryTheBarrier { OnScreen.waitUntil("the too-far message shows", { OnScreen.dialogTexts() }) { "Too far away" in OnScreen.dialogTexts() } }
            assertEquals(emptyList<String>(), AppRun.backend().barriersOpened())
            DeviceLocation.fix = DeviceLocation.at(51.5226, -0.1571)
            tryTheBarrier {
                OnScreen.waitUntil("the barrier opens", { AppRun.backend().barriersOpened() }) { AppRun.backend().barriersOpened().any { it.startsWith("501 opened") } }
            }
        } finally {
            DeviceLocation.fix = DeviceLocation.at(53.4800, -2.2400)
        }
    }

    @Test
    fun theStarsOpenTheReviewFormForTheBooking() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { addVehicleAndCard() }
        val id = driver.book(1001)
        val intent = Intent(app, DriverBookingDetailsActivity::class.java).putExtra("extra_booking_made_id", id)
        ActivityScenario.launch<DriverBookingDetailsActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                OnScreen.waitUntil("the booking shows", { OnScreen.viewTexts(root) }) { "Baker Street Car Park" in OnScreen.viewTexts(root) }
                // The driver gives four stars.
                OnScreen.first<CompatRatingBar>(root).rating = 4f
                OnScreen.idle(3)
                val form = shadowOf(app).nextStartedActivity
                assertEquals(LeaveReviewActivity::class.java.name, form.component!!.className)
                assertEquals(id, form.getIntExtra("extra_booking_id", -1))
                assertEquals(4f, form.getFloatExtra("extra_rating", 0f))
            }
        }
    }

    /** The device's Downloads collection (MediaStore), as files in a temporary folder: the receipt is saved there. */
    class Downloads : ContentProvider() {
        val files = mutableMapOf<Long, File>()
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor = MatrixCursor(p)
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val id = files.size + 1L
            val file = File.createTempFile("download", ".pdf").apply { deleteOnExit() }
            files[id] = file
            // The app writes the new entry through its resolver's output stream: here, the file.
            return ContentUris.withAppendedId(uri, id).also {
                shadowOf(context!!.applicationContext.contentResolver).registerOutputStreamSupplier(it) { file.outputStream() }
            }
        }
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 1
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    }
}
