/*
 * Runs the booking details screen end to end against the test backend. Each test creates a driver
 * and booking through SignedIn and launches DriverBookingDetailsActivity with the booking id,
 * sometimes with an action extra. It then waits on view texts, dialog texts, fragments or backend
 * state through OnScreen. Cancel flows go through the help sheet's cancel entry and
 * CancelBookingDialog, including across an activity recreate. Other tests cover the access-info
 * fragment, signing in before the booking shows, a forced fetch of a missing booking, and back
 * navigation after a checkout re-open. The nested Downloads provider serves MediaStore inserts
 * from temp files, so the saved receipt can be read back.
 */
package com.soldevex.feature.bookings.ui.activity

import android.Manifest
import android.app.Activity
import app.di2.AppComponent
import com.soldevex.feature.usermanagement.ui.activity.RegistrationActivity
import app.booking.ui.BookingAction
import com.soldevex.home.ui.view.HomeActivity
import booking.dialogs.CancelBookingDialog
import com.soldevex.feature.bookings.ui.fragment.details.EvBookingAccessInfoFragment
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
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
 * fetches the receipt and opens it as a PDF. From the details the driver cancels the booking, or closes the cancel
 * dialog and keeps it. The access info shows how to reach the space; a long press on its address copies it.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class DriverBookingDetailsTest {

    @Test
    fun showsTheBookingWithItsPaymentsAndOpensTheReceipt() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { addVehicleAndCard() }
        val id = driver.book(1001)
        // Storage permissions are granted before launch, so saving the receipt need not wait on a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Registers Downloads under the MediaStore authority, so the app's insert of the receipt
        // lands in the provider's files map.
        val downloads = Robolectric.setupContentProvider(Downloads::class.java, MediaStore.AUTHORITY)
        val intent = Intent(app, DriverBookingDetailsActivity::class.java).putExtra("extra_booking_made_id", id)
        ActivityScenario.launch<DriverBookingDetailsActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                // Also requires a populated RecyclerView, so the payments list has bound at least
                // one row before texts are read.
                OnScreen.waitUntil("the booking and its payment show", { OnScreen.viewTexts(root) }) {
                    OnScreen.viewTexts(root).contains("Baker Street Car Park") && OnScreen.viewTexts(root).contains("Receipt") &&
                        OnScreen.all(root).any { it is androidx.recyclerview.widget.RecyclerView && it.childCount > 0 }
                }
                val texts = OnScreen.viewTexts(root)
                // Only prefixes are checked, since the times depend on when the booking was made.
                assertTrue(texts.toString(), texts.any { it.startsWith("From ") } && texts.any { it.startsWith("Until ") })
                // The payment row reads its amount; the footer, rating and help rows read their words; the extras'
                // cards stay away from a booking without them.
                assertTrue(texts.toString(), texts.any { Regex("Payment today: £\\d+\\.\\d\\d").matches(it) })
                assertTrue(texts.toString(), texts.containsAll(listOf("Payment method used Change", "Rate this booking", "Contact support")))
                // A booking made without extras must show none of the extras' card titles.
                assertTrue(texts.toString(), texts.none { it in listOf("Insurance", "Fast track", "Airport lounge") })

                OnScreen.clickView("Receipt")
                val started = shadowOf(app)
                // peekNextStartedActivity leaves the start queued, so nextStartedActivity below
                // can take it.
                OnScreen.waitUntil("the receipt opens", { OnScreen.viewTexts() + shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList() }) { started.peekNextStartedActivity() != null }
                val open = started.nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, open.action)
                assertEquals("application/pdf", open.type)
                // The view intent's data ends in the id Downloads.insert appended, and that id
                // keys the temp file the app wrote. The file must begin with %PDF and name the
                // booking.
                val saved = downloads.files.getValue(open.data!!.lastPathSegment!!.toLong()).readText()
                assertTrue(saved, saved.startsWith("%PDF") && "Receipt for booking $id" in saved)
            }
        }
    }

    @Test
    fun cancelsTheBookingFromItsDetailsWithAReason() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { addVehicleAndCard() }
        // Starts two days ahead, so the booking is still upcoming when the cancel is made.
        val id = driver.book(1002, startsInMinutes = 48 * 60L)
        // As the home screen opens a booking to cancel it: the details screen with the cancel action.
        val intent = Intent(app, DriverBookingDetailsActivity::class.java).putExtra("extra_booking_made_id", id)
            .putExtra("extra_booking_action", BookingAction.Cancel)
        ActivityScenario.launch<DriverBookingDetailsActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val cancel = activity.getString(com.soldevex.jp.R.string.cancel_booking)
                // The cancel entry may appear in the activity's own views or in a dialog, so
                // either place satisfies the wait.
                OnScreen.waitUntil("the help sheet offers the cancel", { OnScreen.dialogTexts() }) { OnScreen.viewWithText(activity.window.decorView.rootView, cancel) != null || cancel in OnScreen.dialogTexts() }
                OnScreen.clickView(cancel)
                // preview() re-reads the fragment manager on each call, so it is null before the
                // dialog is added and after it is dismissed.
                fun preview() = activity.supportFragmentManager.fragments.filterIsInstance<CancelBookingDialog>().firstOrNull()
                OnScreen.waitUntil("the refund preview shows", { OnScreen.dialogTexts() }) { preview()?.view != null }
                // The driver picks the first reason in the dropdown.
                val input = preview()!!.binding.input
                // Calls the dropdown's item listener at position 0, which picks the first reason
                // without opening the popup. Parent and view are passed as null, so the listener
                // must rely on the position alone.
                input.onItemClickListener.onItemClick(null, null, 0, 0L)
                // Picking the reason is the last step the test takes, so the cancel request must
                // follow from the pick alone; the server's status proves it.
                OnScreen.waitUntil("the booking is cancelled", { driver.call("GET", "api/v4/users/bookings/$id") }) {
                    driver.call("GET", "api/v4/users/bookings/$id")!!.getAsJsonObject("data")["status"].asString == "cancelled"
                }
            }
        }
    }

    @Test
    fun theCancelDialogsCloseLeavesTheBookingAsItWas() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { addVehicleAndCard() }
        // Four days ahead. The booking stays upcoming only if closing the dialog sends no cancel.
        val id = driver.book(1002, startsInMinutes = 96 * 60L)
        val intent = Intent(app, DriverBookingDetailsActivity::class.java).putExtra("extra_booking_made_id", id)
            .putExtra("extra_booking_action", BookingAction.Cancel)
        ActivityScenario.launch<DriverBookingDetailsActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val cancel = activity.getString(com.soldevex.jp.R.string.cancel_booking)
                OnScreen.waitUntil("the help sheet offers the cancel", { OnScreen.dialogTexts() }) { OnScreen.viewWithText(activity.window.decorView.rootView, cancel) != null || cancel in OnScreen.dialogTexts() }
                OnScreen.clickView(cancel)
                fun preview() = activity.supportFragmentManager.fragments.filterIsInstance<CancelBookingDialog>().firstOrNull()
                OnScreen.waitUntil("the refund preview shows", { OnScreen.dialogTexts() }) { preview()?.view != null }
                OnScreen.clickView(activity.getString(com.soldevex.jp.R.string.close))
                // The dialog must be removed from the fragment manager, not just hidden, for
                // preview() to return null.
                OnScreen.waitUntil("the preview closes", { OnScreen.dialogTexts() }) { preview() == null }
            }
        }
        // Checked after the scenario has closed: the booking must still be upcoming.
        assertEquals("upcoming", driver.call("GET", "api/v4/users/bookings/$id")!!.getAsJsonObject("data")["status"].asString)
    }

    @Test
    fun theAccessInfoShowsTheUpcomingBookingAndALongPressCopiesItsAddress() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { addVehicleAndCard() }
        val id = driver.book(1002, startsInMinutes = 72 * 60L)
        // The address and facilities are read from the server first, so the screen is checked
        // against the same data it loads.
        val listing = driver.call("GET", "api/v4/users/bookings/$id")!!.getAsJsonObject("data").getAsJsonObject("listing")
        val address = listing["formatted_address"].asString
        // start_stop shows as the kind of listing, not as a feature.
        val facilities = listing.getAsJsonArray("facilities").map { it.asJsonObject }
            .filter { it["id"].asString != "start_stop" }.map { it["title"].asString }
        // Guards the grid check below, since an empty list would match an empty grid and prove
        // nothing.
        assertTrue(facilities.toString(), facilities.isNotEmpty())
        // As the booking help opens the access instructions: the details screen with that action.
        val intent = Intent(app, DriverBookingDetailsActivity::class.java).putExtra("extra_booking_made_id", id)
            .putExtra("extra_booking_action", BookingAction.AccessInfo)
        ActivityScenario.launch<DriverBookingDetailsActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                OnScreen.waitUntil("the access info shows", { OnScreen.viewTexts(root) }) { address in OnScreen.viewTexts(root) }
                // The cast fails at once if the access-info action did not add this fragment under
                // its tag.
                val info = activity.supportFragmentManager.findFragmentByTag("booking_access_info_fragment") as EvBookingAccessInfoFragment
                assertEquals("Booking $id", info.binding.collapsingToolbar.title.toString())
                val texts = OnScreen.viewTexts(root)
                assertTrue(texts.toString(), "King's Cross Driveway" in texts && texts.any { Regex(".+ - .+").matches(it) })
                // The footnote holds the security code label, the instructions and the description
                // in one text, so each piece is checked as a substring.
                val access = info.binding.footnoteLabel.text.toString()
                assertTrue(access, listOf("Security code", "Park in front of the blue garage door.", "Access instructions",
                    "Private driveway, ideal for the stations.").all { it in access })
                // The features grid is filled once the booking has loaded: one item a facility.
                OnScreen.waitUntil("the grid lists the listing's facilities", { OnScreen.viewTexts(info.binding.recyclerView) }) {
                    // Compared in order against the server's facilities minus start_stop, so an
                    // extra, missing or reordered tile fails.
                    OnScreen.viewTexts(info.binding.recyclerView) == facilities
                }
                // The adapter's count must match as well, covering items that are not laid out as
                // views.
                assertEquals(facilities.size, info.binding.recyclerView.adapter!!.itemCount)

                // A long press on the address view must put that same text on the system clipboard
                // as the first clip item.
                OnScreen.viewWithText(root, address)!!.performLongClick()
                val clipboard = app.getSystemService(android.content.ClipboardManager::class.java)
                assertEquals(address, clipboard.primaryClip!!.getItemAt(0).text.toString())
            }
        }
    }

    @Test
    fun cancelsTheBookingWhenTheReasonIsPickedAfterTheScreenRotates() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { addVehicleAndCard() }
        val id = driver.book(1002, startsInMinutes = 48 * 60L)
        val intent = Intent(app, DriverBookingDetailsActivity::class.java).putExtra("extra_booking_made_id", id)
            .putExtra("extra_booking_action", BookingAction.Cancel)
        ActivityScenario.launch<DriverBookingDetailsActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val cancel = activity.getString(com.soldevex.jp.R.string.cancel_booking)
                OnScreen.waitUntil("the help sheet offers the cancel", { OnScreen.dialogTexts() }) { OnScreen.viewWithText(activity.window.decorView.rootView, cancel) != null || cancel in OnScreen.dialogTexts() }
                OnScreen.clickView(cancel)
                OnScreen.waitUntil("the refund preview shows", { OnScreen.dialogTexts() }) {
                    activity.supportFragmentManager.fragments.filterIsInstance<CancelBookingDialog>().firstOrNull()?.view != null
                }
            }
            // The device rotates while the refund preview is up: the preview comes back, and the reason picked in it still cancels.
            scenario.recreate()
            // After recreate, onActivity gets the new activity instance. The dialog must have been
            // restored into its fragment manager, so preview() looks it up afresh there.
            scenario.onActivity { activity ->
                fun preview() = activity.supportFragmentManager.fragments.filterIsInstance<CancelBookingDialog>().firstOrNull()
                OnScreen.waitUntil("the refund preview shows again", { OnScreen.dialogTexts() }) { preview()?.view != null }
                // The reason is picked on the restored dialog, so its listener must still reach
                // the recreated screen for the cancel to be sent.
                preview()!!.binding.input.onItemClickListener.onItemClick(null, null, 0, 0L)
                OnScreen.waitUntil("the booking is cancelled", { driver.call("GET", "api/v4/users/bookings/$id") }) {
                    driver.call("GET", "api/v4/users/bookings/$id")!!.getAsJsonObject("data")["status"].asString == "cancelled"
                }
            }
        }
    }

    @Test
    fun aSignedOutDriverWhoSignsInSeesTheBooking() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { addVehicleAndCard() }
        val id = driver.book(1001)
        // The app is signed out when the booking is opened: the screen asks the driver to sign in first.
        val session = (app.generatedComponent() as AppComponent).session.get()
        // The token is saved before clearSession so the same session can be put back later without
        // a real sign-in.
        val token = session.oAuthToken
        session.clearSession()
        // Lets any work posted by the session ending run before the screen opens.
        OnScreen.idle()
        val intent = Intent(app, DriverBookingDetailsActivity::class.java).putExtra("extra_booking_made_id", id)
        ActivityScenario.launch<DriverBookingDetailsActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val registration = shadowOf(activity).nextStartedActivityForResult
                assertEquals(RegistrationActivity::class.java.name, registration.intent.component?.className)
                // The driver signs in there, and the registration screen answers that they did.
                session.oAuthToken = token
                session.notifyOnSessionStart()
                shadowOf(activity).receiveResult(registration.intent, Activity.RESULT_OK, Intent().putExtra("data", true))
            }
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                OnScreen.waitUntil("the booking shows", { OnScreen.viewTexts(root) }) {
                    OnScreen.viewTexts(root).contains("Baker Street Car Park")
                }
            }
        }
    }

    @Test
    fun aForceFreshOpenOfABookingTheServerHasNotShowsItsErrorInsteadOfTheProgress() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { addVehicleAndCard() }
        val id = driver.book(1001)
        // As a booking push opens the screen: the booking is fetched first, here one the server does not have.
        val intent = DriverBookingDetailsActivity.createForceFreshIntent(id + 1000, app)
        ActivityScenario.launch<DriverBookingDetailsActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                OnScreen.waitUntil("the fetch's error shows", { OnScreen.dialogTexts() }) {
                    OnScreen.dialogTexts().any { "Booking ${id + 1000} not found" in it }
                }
                // The progress dialog must be gone: the handler holds no dialog once the error
                // shows.
                assertEquals(null, activity.dialogHandler.dialog)
            }
        }
    }

    @Test
    fun aBookingOpenedAgainFromCheckoutGoesHomeOnBack() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { addVehicleAndCard() }
        val id = driver.book(1001, startsInMinutes = 11 * 24 * 60L)
        val details = Intent(app, DriverBookingDetailsActivity::class.java).putExtra("extra_booking_made_id", id)
        // Built with Robolectric's controller rather than a scenario, so newIntent can be
        // delivered to the running instance.
        val controller = Robolectric.buildActivity(DriverBookingDetailsActivity::class.java, details).setup()
        OnScreen.idle()
        // The open details screen is handed the booking again, as checkout opens the booking it made.
        controller.newIntent(Intent(details).putExtra("is_from_checkout", true))
        OnScreen.idle()
        // Drains every activity start queued so far, so the next one read is the one the back
        // press causes.
        while (shadowOf(app).nextStartedActivity != null) Unit
        controller.get().onBackPressed()
        val home = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home?.component?.className)
        // Exactly new-task plus clear-task: home replaces the whole task rather than stacking on
        // top of it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, home!!.flags)
        // The controller is torn down by hand because no scenario's use closes it.
        controller.pause().stop().destroy()
    }

    /** The device's Downloads collection (MediaStore), as files in a temporary folder: the receipt is saved there. */
    class Downloads : ContentProvider() {
        /**
         * Entries keyed by the id insert hands out; the test reads the receipt back through this
         * map.
         */
        val files = mutableMapOf<Long, File>()
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        /**
         * Returns an empty cursor with the requested columns, so any lookup finds no rows.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor = MatrixCursor(p)
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Ids run 1, 2, 3 in insert order, so the first insert gets 1 and its Uri ends in /1.
            val id = files.size + 1L
            val file = File.createTempFile("download", ".pdf").apply { deleteOnExit() }
            files[id] = file
            // The app writes the new entry through its resolver's output stream: here, the file.
            return ContentUris.withAppendedId(uri, id).also {
                // The shadow resolver answers openOutputStream on this Uri with the temp file's
                // stream, so the bytes the app writes end up in that file.
                shadowOf(context!!.applicationContext.contentResolver).registerOutputStreamSupplier(it) { file.outputStream() }
            }
        }
        /**
         * update reports one row changed and delete none, whatever the arguments.
         */
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 1
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    }
}
