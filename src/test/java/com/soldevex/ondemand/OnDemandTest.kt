package com.soldevex.ondemand

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.DeviceLocation
import com.soldevex.OnScreen
import com.soldevex.StartTest
import com.soldevex.driveup.search.ui.view.SearchDriveUpActivity
import com.soldevex.home.ui.view.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** With the on-demand flow on, a drive-up-only space picked on the drive-up search opens the on-demand checkout. */
@RunWith(AndroidJUnit4::class)
@Config(
    shadows = [StartTest.PlayServicesPresent::class, DeviceLocation::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.location"],
)
class OnDemandTest {
    @Test
    fun pickingADriveUpOnlySpaceOpensTheOnDemandCheckout() {
        val app = AppRun.start()
        DeviceLocation.fix = DeviceLocation.at(53.7960, -1.5470)
        app.getSharedPreferences("feature_flag_overrides", Context.MODE_PRIVATE).edit().putString("raw_overrides",
            "new_search_location_id_page_enabled:true,new_vrm_page_enabled:true,on_demand_flow_v2_enabled:true").commit()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        OnScreen.click(home, "Drive-up search")
        val search = Robolectric.buildActivity(SearchDriveUpActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        OnScreen.type(search, 0, "Leeds")
        var row: String? = null
        OnScreen.waitUntil("the Leeds space listed", { OnScreen.allText(search) }) {
            row = OnScreen.composeTexts(search).firstOrNull { "The Boulevard" in it }; row != null
        }
        OnScreen.click(search, row!!)
        var next: Intent? = null
        OnScreen.waitUntil("a started screen") { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(OnDemandActivity::class.java.name, next!!.component?.className)
        assertEquals(1007, next!!.getIntExtra("listing_id", -1))
        assertEquals("GB", next!!.getStringExtra("country_code"))
        // It opens on the checkout route for that listing; its back leaves the flow.
        val onDemand = Robolectric.buildActivity(OnDemandActivity::class.java, next).setup().get()
        OnScreen.click(onDemand, "Back")
        assertTrue(onDemand.isFinishing)
    }
}
