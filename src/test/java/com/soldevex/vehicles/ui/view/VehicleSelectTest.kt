/*
 * Opens the vehicle selection screen for a signed-in driver who already has two vehicles, then
 * checks three things in turn: both vehicles are listed, deleting one removes it from the server,
 * and choosing the other hands it back to the caller. The vehicles are added through the API
 * before setup(), so the screen's first load already lists both. Each step waits on the Compose
 * texts before the next click, because each click depends on the list the step before left on
 * screen.
 */
package com.soldevex.vehicles.ui.view

import android.app.Activity
import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The vehicle selection screen, opened as the checkout's vehicle sheet opens it: the account's vehicles are
 * listed; one is deleted (after its confirmation), the other chosen and handed back to the caller.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class VehicleSelectTest {
    @Test
    fun listsDeletesAndChoosesAVehicle() {
        val app = AppRun.start()
        // The registrations are sent with a space, but the screen and the later GET are both
        // expected to carry them with the space removed.
        val driver = SignedIn.newDriver(app) {
            call("POST", "api/v4/users/vehicles", """{"registration":"AB12 CDE"}""")
            call("POST", "api/v4/users/vehicles", """{"registration":"LN68 KPT"}""")
        }
        val intent = Intent(app, VehicleSelectActivity::class.java).putExtra("extra_country_code", "GB")
        val a = Robolectric.buildActivity(VehicleSelectActivity::class.java, intent).setup().get()
        OnScreen.waitUntil("both vehicles listed", { OnScreen.allText(a) }) {
            OnScreen.composeTexts(a).let { "AB12CDE" in it && "LN68KPT" in it }
        }

        // Row index 0 is expected to be AB12CDE, since the wait below checks that this
        // registration disappears.
        OnScreen.clickTag("delete_vehicle_0")
        OnScreen.click(null, "Delete")
        OnScreen.waitUntil("AB12CDE deleted", { OnScreen.allText(a) }) { "AB12CDE" !in OnScreen.composeTexts(a) }
        // The deletion is checked on the server through the same driver, not only on screen; the
        // !! fails the test if the call returns null.
        val left = driver.call("GET", "api/v4/users/vehicles")!!.getAsJsonArray("data")
        assertEquals(listOf("LN68KPT"), left.map { it.asJsonObject.get("registration").asString })

        OnScreen.click(a, "LN68KPT")
        // Lets the tap on LN68KPT settle before OK is pressed.
        OnScreen.idle(2)
        OnScreen.click(a, a.getString(android.R.string.ok))
        OnScreen.waitUntil("the choice handed back") { a.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        // getParcelableExtra(String) is deprecated from API 33, which is why the warning is
        // suppressed.
        @Suppress("DEPRECATION")
        assertEquals("LN68KPT", shadowOf(a).resultIntent.getParcelableExtra<Vehicle>("data")!!.registration)
    }
}
