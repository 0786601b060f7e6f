/*
 * Follows one plate through three screens. First the add-vehicle screen from FromProfile, where
 * the plate is not found and a dialog offers manual entry. That entry starts
 * SearchVehicleModelActivity for a result. The search's result is passed back to the add-vehicle
 * screen with receiveResult. Then the account's vehicles are read from the backend.
 */
package com.soldevex.feature.usermanagement.ui.activity

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.feature.usermanagement.FromProfile
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A plate the register doesn't know, entered by hand: the add-vehicle screen's "enter details manually" opens the
 * make and model search; the model chosen from its results is added to the account under that plate.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class SearchVehicleModelTest {
    @Test
    fun anUnknownPlateGetsTheModelChosenFromTheSearch() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app)
        val a = FromProfile.open<UserManagementActivity>(R.id.container_profile_add_new_vehicle)
        // The same plate gets the not-found message in AddVehicleTest.
        OnScreen.type(OnScreen.edits(a.window.decorView).first(), "ZZ99 ZZZ")
        // The screen's floating button submits the plate.
        OnScreen.first<FloatingActionButton>(a.window.decorView).performClick()
        OnScreen.waitUntil("the manual entry offered", { OnScreen.dialogTexts() }) { a.getString(R.string.enter_details_manually) in OnScreen.dialogTexts() }
        OnScreen.clickView(a.getString(R.string.enter_details_manually))

        val opened = shadowOf(a).nextStartedActivityForResult
        assertEquals(SearchVehicleModelActivity::class.java.name, opened.intent.component?.className)
        val s = Robolectric.buildActivity(SearchVehicleModelActivity::class.java, opened.intent).setup().get()
        OnScreen.idle(3)
        OnScreen.type(OnScreen.edits(s.window.decorView).first(), "ford")
        val list = s.findViewById<RecyclerView>(R.id.recycler_view)
        // Only the attached children, which are the rows laid out at the moment.
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }
        // Waits for more than one row before choosing.
        OnScreen.waitUntil("the models found", { OnScreen.viewTexts(list) }) { rows().size > 1 }
        val focus = rows().first { r -> OnScreen.viewTexts(r).any { "Focus" in it } }
        focus.performClick()
        // Picking a model finishes the search with its result.
        OnScreen.waitUntil("the search answers", { OnScreen.viewTexts() }) { s.isFinishing }
        shadowOf(a).receiveResult(opened.intent, shadowOf(s).resultCode, shadowOf(s).resultIntent)
        // The add-vehicle screen adds the vehicle and closes only after it gets that result.
        OnScreen.waitUntil("the add-vehicle screen closes") { a.isFinishing }

        val v = driver.call("GET", "api/v4/users/vehicles")!!.getAsJsonArray("data").single().asJsonObject
        // The plate is stored without its space: "ZZ99 ZZZ" becomes "ZZ99ZZZ".
        assertEquals("ZZ99ZZZ", v.get("registration").asString)
        assertEquals("Focus", v.get("model").asString)
        // RESULT_FIRST_USER is the same result a known plate gives in AddVehicleTest.
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(a).resultCode)
    }
}
