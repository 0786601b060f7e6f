package com.soldevex.feature.usermanagement.ui.fragment

import android.app.Activity
import android.os.Bundle
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.feature.usermanagement.FromProfile
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/**
 * B6: the password a new driver sets after a checkout (the screen the post-checkout steps open:
 * the post-checkout graph with "postCheckout"); the account then signs in with it.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class SetPasswordTest {
    @Test
    fun setsTheAccountsPassword() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app)
        val args = Bundle().apply { putBoolean("postCheckout", true) }
        val intent = UserManagementActivity.createNavGraphIntent(app, R.navigation.user_management_post_checkout_nav_graph, args)
        val screen = Robolectric.buildActivity(UserManagementActivity::class.java, intent).setup().get()
        OnScreen.idle(3)
        // After a checkout the screen asks for the new account's password (no progress words).
        val decor = screen.window.decorView
        assertEquals("Create a password", OnScreen.edits(decor).first().contentDescription?.toString())
        assertTrue(OnScreen.viewTexts(decor).toString(), OnScreen.viewTexts(decor).any { it.startsWith("Create a password for your new account") })
        setsThePassword(screen, driver.email)
    }

    /** The profile's password change opens the same screen (not after a checkout); the new password signs in. */
    @Test
    fun changesThePasswordFromTheProfile() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app)
        setsThePassword(FromProfile.open<UserManagementActivity>(R.id.profile_button_set_password), driver.email)
    }

    private fun setsThePassword(screen: UserManagementActivity, email: String) {
        OnScreen.idle(3)
        OnScreen.type(OnScreen.edits(screen.window.decorView).first(), "new-secret-42")
        OnScreen.first<FloatingActionButton>(screen.window.decorView).performClick()
        // The confirmation's footnote tells the driver what the change means, not that a link was sent.
        val done = OnScreen.waitFor { OnScreen.dialogTexts().any { it.contains(email) } }
        assertTrue("no confirmation: " + OnScreen.dialogTexts() + " / " + OnScreen.viewTexts(), done)
        assertTrue(OnScreen.dialogTexts().toString(), "Ada Lane, you can now log in as $email with your new password." in OnScreen.dialogTexts())
        // OK on the confirmation closes the screen with an OK result.
        assertTrue(OnScreen.clickView("OK"))
        assertTrue("the screen stays open", OnScreen.waitFor { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        val c = URL(AppRun.backend().baseUrl() + "api/v5/oauth/token").openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("""{"grant_type":"password","username":"$email","password":"new-secret-42"}""".toByteArray()) }
        assertEquals(200, c.responseCode)
    }
}
