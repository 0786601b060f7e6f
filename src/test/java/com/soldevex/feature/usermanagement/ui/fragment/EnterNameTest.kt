/*
 * Drives the profile's first-name edit end to end under Robolectric. A signed-in driver named Ada
 * opens the profile from the main screen, and the edit button starts the user-management activity
 * for a result. That activity is built by hand from the captured intent, and the new name is typed
 * and submitted. The editor's result is then handed back to the main activity, and the test passes
 * once the backend's account endpoint reports the new first name.
 */
package com.soldevex.feature.usermanagement.ui.fragment

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.common.ui.activity.MainActivity
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Entering a name: the profile's first-name edit opens the name editor; the name entered is saved on the account. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class EnterNameTest {
    @Test
    fun savesTheFirstName() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app, firstName = "Ada")
        // Robolectric records activities started for a result without launching them, so the main
        // screen is built directly here and the editor is built later from the captured intent.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        OnScreen.idle(5)
        // Tapping the drawer header container opens the profile, and the wait below holds until
        // its first-name button is shown.
        main.findViewById<View>(R.id.layout_container).performClick()
        OnScreen.waitUntil("the profile", { OnScreen.viewTexts() }) { main.findViewById<View>(R.id.profile_button_set_first_name)?.isShown == true }
        main.findViewById<View>(R.id.profile_button_set_first_name).performClick()
        // The started intent is taken from the shadow instead of being launched, and its target
        // class is checked before the editor is built from it.
        val opened = shadowOf(main).nextStartedActivityForResult
        assertEquals(UserManagementActivity::class.java.name, opened.intent.component?.className)
        val editor = Robolectric.buildActivity(UserManagementActivity::class.java, opened.intent).setup().get()
        OnScreen.idle(3)
        // The field says what it takes.
        assertEquals(app.getString(R.string.field_name_personal_name), OnScreen.edits(editor.window.decorView).first().hint)
        OnScreen.type(OnScreen.edits(editor.window.decorView).first(), "Adele")
        OnScreen.first<FloatingActionButton>(editor.window.decorView).performClick()
        OnScreen.waitUntil("the editor answers", { OnScreen.viewTexts(editor.window.decorView) }) { editor.isFinishing }
        // The profile gets the new name only through the editor's result, so without this
        // hand-back the account check below would never pass.
        shadowOf(main).receiveResult(opened.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        OnScreen.waitUntil("the account has the new name", { driver.call("GET", "api/v5/me") }) {
            // Polls GET api/v5/me until data.first_name equals the typed value, because the save
            // happens after the result arrives, not at once.
            driver.call("GET", "api/v5/me")!!.getAsJsonObject("data").get("first_name").asString == "Adele"
        }
    }
}
