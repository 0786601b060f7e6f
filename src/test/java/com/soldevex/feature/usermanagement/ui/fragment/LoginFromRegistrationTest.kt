/*
 * Walks a sign-up with an address that already has an account through to a login. The drawer's
 * promotions row starts the registration activity for a result, and its five fields are filled and
 * submitted. That starts an auth consent activity, which is stepped through, and its result goes
 * back to registration. The dialog that follows is answered with its negative button. Registration
 * then shows a login form with the e-mail already filled in, and a password plus the form's
 * floating button must leave the auth session authenticated.
 */
package com.soldevex.feature.usermanagement.ui.fragment

import android.view.View
import androidx.core.view.GravityCompat
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.StartTest
import com.soldevex.auth.ui.AuthActivity
import com.soldevex.auth.ui.AuthSession
import com.soldevex.common.ui.activity.MainActivity
import com.soldevex.feature.usermanagement.ui.activity.RegistrationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity

/** Signing up with an e-mail that has an account leads on to the login form, which signs the driver in. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class LoginFromRegistrationTest {
    @Test
    fun signsInOnTheLoginForm() {
        AppRun.start()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val promotions = main.getString(com.soldevex.jp.R.string.view_promocode_button)
        // The drawer opens without animation, but its menu items arrive later, so the wait polls
        // until the promotions text can be found.
        main.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        OnScreen.waitUntil("the drawer's items", { main.binding.navigationMenu.newItems }) {
            OnScreen.viewWithText(main.binding.navigationMenu, promotions) != null
        }
        var row: View = OnScreen.viewWithText(main.binding.navigationMenu, promotions)!!
        // The matched text view has no click listener of its own, so the loop climbs through its
        // parents until it reaches the view that does, which is the row.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        OnScreen.idle()
        val signUp = shadowOf(main).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(RegistrationActivity::class.java, signUp!!.intent).setup().get()
        OnScreen.idle(5)
        val root = screen.window.decorView
        // The submit control is picked by id from all MaterialButtons in the window.
        val submit = OnScreen.all(root).filterIsInstance<MaterialButton>().first { it.id == com.soldevex.jp.R.id.onboardingNewUserHeading }
        val fields = OnScreen.edits(root)
        // Values are typed by index in the layout's EditText order, so reordering or adding form
        // fields would shift every value.
        listOf("Dee", "Driver", "driver@example.com", "secretpass1", "7700900123").forEachIndexed { i, v -> OnScreen.type(fields[i], v) }
        submit.performClick()
        var wall: ShadowActivity.IntentForResult? = null
        // Submitting starts the consent activity later, so waitFor polls the shadow and keeps the
        // captured intent in wall.
        assertTrue(OnScreen.waitFor { wall = shadowOf(screen).nextStartedActivityForResult; wall != null })
        val consent = Robolectric.buildActivity(AuthActivity::class.java, wall!!.intent).setup().get()
        OnScreen.idle(5)
        // The consent flow may show several Next pages and then an Agree button, so five passes
        // click whatever is present. The isFinishing check stops Agree from being clicked again
        // once the activity is closing.
        repeat(5) {
            val text = OnScreen.allText(consent)
            if (text.contains("Next")) OnScreen.click(consent, "Next")
            else if (!consent.isFinishing && text.contains("Agree and continue")) OnScreen.click(consent, "Agree and continue")
        }
        // Handing the consent result back to registration lets the sign-up continue to the
        // account-exists dialog checked below.
        shadowOf(screen).receiveResult(wall!!.intent, shadowOf(consent).resultCode, shadowOf(consent).resultIntent)
        // The account exists: the dialog's button that leads on to the login.
        assertTrue("no dialog: " + OnScreen.dialogTexts(), OnScreen.waitFor { OnScreen.clickView(screen.getString(com.soldevex.jp.R.string.reset_your_password_negative)) })
        OnScreen.idle(3)
        // The login form is recognised by its floating action button, and the first one in the
        // window is used.
        val fab = OnScreen.all(screen.window.decorView).filterIsInstance<FloatingActionButton>().firstOrNull()
        assertTrue("no login form: " + OnScreen.viewTexts(), fab != null)
        val edits = OnScreen.edits(screen.window.decorView)
        // The e-mail typed at sign-up must already be in the login form's first field.
        assertEquals("driver@example.com", edits[0].text.toString())
        OnScreen.type(edits[1], "password1")
        fab!!.performClick()
        // Success is judged only by the auth session, not by any change on screen.
        assertTrue("not signed in: " + OnScreen.viewTexts() + " / " + OnScreen.dialogTexts(), OnScreen.waitFor { AuthSession.session().isAuthenticated() })
    }
}
