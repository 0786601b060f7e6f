package com.soldevex.common.ui.activity

import android.app.Activity
import android.view.View
import android.webkit.WebView
import androidx.core.view.GravityCompat
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.jp.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The space owner's sheet (the drawer's listing item), as the main screen opens it once a listing has been added from
 * the drawer's "Add listing" page: it offers the owner's pages, each in the signed-in web view.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class MyListingsTest {

    /** The sheet offers "Parking spaces" and "Bookings calendar"; the calendar opens its page. */
    @Test
    fun theSheetOpensTheBookingsCalendar() {
        val app = AppRun.start()
        SignedIn.newDriver(app)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val addListing = main.getString(R.string.add_listing)
        main.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        OnScreen.waitUntil("the drawer's items", { main.binding.navigationMenu.newItems }) {
            OnScreen.viewWithText(main.binding.navigationMenu, addListing) != null
        }
        var row: View = OnScreen.viewWithText(main.binding.navigationMenu, addListing)!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        OnScreen.idle()
        val page = shadowOf(main).nextStartedActivityForResult
        // The site's page says the listing is added.
        shadowOf(main).receiveResult(page.intent, Activity.RESULT_OK, null)
        OnScreen.waitUntil("the owner's sheet", { OnScreen.viewTexts() }) {
            OnScreen.dialogTexts().containsAll(listOf("Parking spaces", "Bookings calendar"))
        }
        while (shadowOf(main).nextStartedActivity != null) Unit // only what the tap starts is read next
        assertTrue(OnScreen.clickView("Bookings calendar"))
        val calendar = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val web = OnScreen.first<WebView>(calendar.window.decorView)
        OnScreen.waitUntil("the calendar page loads", { shadowOf(web).lastLoadedUrl }) {
            shadowOf(web).lastLoadedUrl?.contains("/dashboard/bookings/calendar") == true
        }
    }
}
