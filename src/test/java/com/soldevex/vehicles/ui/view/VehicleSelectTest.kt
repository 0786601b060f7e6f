package com.soldevex.vehicles.ui.view

import android.app.Activity
import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AccountUi
import com.soldevex.AppRun
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Choosing one of the account's vehicles: the list shows them all, a tap picks one, OK answers with it. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class VehicleSelectTest {
    @Test
    fun listsTheVehiclesAndAnswersWithTheChosenOne() {
        val app = AppRun.start()
        SignedIn.newDriver(app) {
            call("POST", "api/v4/users/vehicles", """{"registration":"AB12 CDE"}""")
            call("POST", "api/v4/users/vehicles", """{"registration":"MA19 XYZ"}""")
        }

        val intent = Intent(app, VehicleSelectActivity::class.java).putExtra("extra_country_code", "GB")
        val controller = Robolectric.buildActivity(VehicleSelectActivity::class.java, intent).setup()
        val a = controller.get()
        assertTrue(AccountUi.composeTexts(a).toString(),
            AccountUi.waitFor { AccountUi.composeTexts(a).containsAll(listOf("AB12CDE", "MA19XYZ")) })

        AccountUi.clickCompose(a, "MA19XYZ")
        AccountUi.clickCompose(a, a.getString(android.R.string.ok))

        assertTrue(AccountUi.waitFor { a.isFinishing })
        val result = shadowOf(a).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertEquals("MA19XYZ", result.getParcelableExtra<Vehicle>("data")?.registration)
    }
}
