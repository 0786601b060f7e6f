package com.soldevex.driveup.search.ui.view

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.DeviceLocation
import com.soldevex.OnScreen
import com.soldevex.StartTest
import com.soldevex.checkout.ui.view.CheckoutActivity
import com.soldevex.home.ui.view.HomeActivity
import driveup2.DriveUpCheckoutModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Drive-up search from home: typing a place lists the drive-up spaces that match it. */
@RunWith(AndroidJUnit4::class)
@Config(
    shadows = [StartTest.PlayServicesPresent::class, DeviceLocation::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.location"],
)
class SearchDriveUpTest {
    @Test
    fun typingAPlaceListsTheDriveUpSpaces() {
        val app = AppRun.start()
        DeviceLocation.fix = DeviceLocation.at(51.5150, -0.0900)
        // The app's own flag override: home's drive-up entry then opens this search screen.
        app.getSharedPreferences("feature_flag_overrides", Context.MODE_PRIVATE).edit()
            .putString("raw_overrides", "new_search_location_id_page_enabled:true").commit()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        OnScreen.click(home, "Drive-up search")
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SearchDriveUpActivity::class.java.name, next.component?.className)

        val search = Robolectric.buildActivity(SearchDriveUpActivity::class.java, next).setup().get()
        OnScreen.type(search, 0, "London")
        // Rows read as the spaces' addresses (the view model's rows when it goes without a position).
        val wanted = listOf("4 Argyle Square, London WC1H 8AS", "1 Westferry Circus, London E14 4HD")
        OnScreen.waitUntil("both London drive-up spaces listed", { OnScreen.allText(search) }) {
            OnScreen.composeTexts(search).containsAll(wanted)
        }
        // Piccadilly Station Garage (Manchester) takes drive-up too, but does not match the query.
        assertTrue(OnScreen.allText(search), OnScreen.composeTexts(search).none { "Manchester" in it })
    }

    @Test
    fun pickingADriveUpOnlySpaceOpensItsCheckout() {
        val app = AppRun.start()
        DeviceLocation.fix = DeviceLocation.at(53.7960, -1.5470)
        app.getSharedPreferences("feature_flag_overrides", Context.MODE_PRIVATE).edit()
            .putString("raw_overrides", "new_search_location_id_page_enabled:true,new_vrm_page_enabled:true").commit()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        OnScreen.click(home, "Drive-up search")
        val search = Robolectric.buildActivity(SearchDriveUpActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // A query no space matches: the screen says so.
        OnScreen.type(search, 0, "Atlantis")
        OnScreen.waitUntil("the no-results message", { OnScreen.allText(search) }) {
            "No drive-up spaces match your search." in OnScreen.composeTexts(search)
        }
        OnScreen.type(search, 0, "Leeds")
        var row: String? = null
        OnScreen.waitUntil("the Leeds space listed", { OnScreen.allText(search) }) {
            row = OnScreen.composeTexts(search).firstOrNull { "The Boulevard" in it }; row != null
        }
        OnScreen.click(search, row!!)
        // Leeds Dock Drive-up takes drive-up only (no start-stop, no pay on exit): its checkout opens.
        var checkout: Intent? = null
        OnScreen.waitUntil("a started checkout") { checkout = shadowOf(app).nextStartedActivity; checkout != null }
        assertEquals(CheckoutActivity::class.java.name, checkout!!.component?.className)
        assertEquals(1007, checkout!!.getParcelableExtra<DriveUpCheckoutModel>("data")!!.listingId)
    }
}
