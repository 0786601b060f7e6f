/*
 * Enters two plates in turn on the same add-vehicle screen. The first plate is unknown and brings
 * up a message dialog, which is dismissed so the screen can be used again. The second plate is
 * known, so the screen finishes with RESULT_FIRST_USER. The backend must then list only that
 * vehicle.
 */
package com.soldevex.feature.usermanagement.ui.fragment

import com.soldevex.OnScreen
import android.app.Activity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.soldevex.AppRun
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.feature.usermanagement.FromProfile
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Adding a vehicle by its plate, from the profile's add-vehicle row: a plate the register doesn't know
 * gets the screen's own message; a known plate is added to the account with its make and model.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class AddVehicleTest {
    @Test
    fun addsAKnownPlateAndExplainsAnUnknownOne() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app)
        val a = FromProfile.open<UserManagementActivity>(R.id.container_profile_add_new_vehicle)
        val root = a.window.decorView

        // The first edit of the screen takes the plate; the same edit is typed over for the second
        // plate.
        OnScreen.type(OnScreen.edits(root).first(), "ZZ99 ZZZ")
        OnScreen.first<FloatingActionButton>(root).performClick()
        val message = a.getString(R.string.unable_to_search_vehicle_card_message)
        assertTrue(OnScreen.dialogTexts().toString(), OnScreen.waitFor { message in OnScreen.dialogTexts() })
        // Closed so that it cannot satisfy a later dialog check and the screen takes input again.
        ShadowDialog.getLatestDialog().dismiss()

        OnScreen.type(OnScreen.edits(root).first(), "AB12 CDE")
        OnScreen.first<FloatingActionButton>(root).performClick()
        assertTrue(OnScreen.waitFor { a.isFinishing })
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(a).resultCode)

        val vehicles = driver.call("GET", "api/v4/users/vehicles")!!.getAsJsonArray("data")
        // Exactly one vehicle, so the unknown plate added nothing.
        assertEquals(1, vehicles.size())
        val v = vehicles[0].asJsonObject
        // The plate is stored without its space.
        assertEquals("AB12CDE", v.get("registration").asString)
        assertEquals("Ford", v.get("make").asString)
    }
}
