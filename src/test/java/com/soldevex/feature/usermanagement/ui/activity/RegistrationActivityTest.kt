/*
 * Tests the sign-up screen with no driver signed in. The first test reaches the screen from the
 * drawer. The other two build RegistrationActivity directly from RegistrationIntentFactory with a
 * RegistrationConfig. Results travel by hand with receiveResult, in order: from the consent wall
 * to the sign-up screen, then from the sign-up screen to the main screen. The accounts are checked
 * by signing in with SignedIn.existingDriver, using the email and password typed into the form.
 */
package com.soldevex.feature.usermanagement.ui.activity

import android.app.Activity
import android.view.View
import androidx.core.view.GravityCompat
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.button.MaterialButton
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.auth.ui.AuthActivity
import com.soldevex.auth.ui.AuthSession
import com.soldevex.common.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity

/**
 * B2 on the sign-up screen that the app's sign-in entries open (login_v2 off), from the main screen's drawer: a
 * signed-out user's Promotions asks for an account; an empty form is flagged, a filled one registers the account,
 * and the kept item (Promotions) shows after.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class RegistrationActivityTest {
    @Test
    fun registersOnTheForm() {
        val app = AppRun.start()
        // No driver is signed in, so the Promotions item asks for an account.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val promotions = main.getString(com.soldevex.jp.R.string.view_promocode_button)
        main.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        OnScreen.waitUntil("the drawer's items", { main.binding.navigationMenu.newItems }) {
            OnScreen.viewWithText(main.binding.navigationMenu, promotions) != null
        }
        var row: View = OnScreen.viewWithText(main.binding.navigationMenu, promotions)!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        OnScreen.idle()
        // Signed out, the item starts the sign-up screen for a result, so the main screen can go
        // on to Promotions once it returns.
        val signUp = shadowOf(main).nextStartedActivityForResult
        assertEquals(RegistrationActivity::class.java.name, signUp?.intent?.component?.className)
        val screen = Robolectric.buildActivity(RegistrationActivity::class.java, signUp!!.intent).setup().get()
        OnScreen.idle(5)
        val root = screen.window.decorView
        // The submit control is the MaterialButton with the id onboardingNewUserHeading.
        val submit = OnScreen.all(root).filterIsInstance<MaterialButton>().first { it.id == com.soldevex.jp.R.id.onboardingNewUserHeading }
        submit.performClick()
        // The empty submit must show the required-field error and must not finish the screen.
        OnScreen.idle(3)
        assertTrue(OnScreen.viewTexts().contains("This field is required"))

        val fields = OnScreen.edits(root)
        // The values go into the edits by index, so this list must follow the form's field order.
        listOf("Rita", "Regis", "rita.form@example.com", "secretpass1", "7700900123").forEachIndexed { i, v -> OnScreen.type(fields[i], v) }
        submit.performClick()
        // The sign-up consents come first, on the consent wall: the user agrees, page by page.
        var wall: ShadowActivity.IntentForResult? = null
        // The wall is started for a result from the sign-up screen; waitFor idles until it
        // appears.
        assertTrue(OnScreen.waitFor { wall = shadowOf(screen).nextStartedActivityForResult; wall != null })
        val consent = Robolectric.buildActivity(AuthActivity::class.java, wall!!.intent).setup().get()
        OnScreen.idle(5)
        // At most five passes. Each pass taps Next if it shows, otherwise taps Agree and continue
        // while the wall is open. With more pages the wall stays open and the next assert fails,
        // printing the wall's text.
        repeat(5) {
            val text = OnScreen.allText(consent)
            if (text.contains("Next")) OnScreen.click(consent, "Next")
            else if (!consent.isFinishing && text.contains("Agree and continue")) OnScreen.click(consent, "Agree and continue")
        }
        assertTrue("wall open: " + OnScreen.allText(consent), OnScreen.waitFor { consent.isFinishing })
        shadowOf(screen).receiveResult(wall!!.intent, shadowOf(consent).resultCode, shadowOf(consent).resultIntent)
        // A dialog with OK may show before the screen finishes. The condition clicks OK when
        // found, or stops once the screen is finishing.
        OnScreen.waitFor { screen.isFinishing || OnScreen.clickView("OK") }
        val done = OnScreen.waitFor { screen.isFinishing }
        assertTrue("not finished: " + OnScreen.viewTexts() + " / " + OnScreen.dialogTexts() + " / " + OnScreen.allText(), done)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(AuthSession.session().isAuthenticated())
        // Handing the sign-up result to the main screen makes it start the item that was asked for
        // first.
        shadowOf(main).receiveResult(signUp.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        OnScreen.idle()
        assertEquals(PromotionsActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        // Signing in with the typed email and password shows that the account exists on the
        // backend.
        SignedIn.existingDriver(app, "rita.form@example.com", "secretpass1")
    }

    @Test
    fun aTickedMarketingBoxStaysTicked() {
        val app = AppRun.start()
        val intent = RegistrationActivity.RegistrationIntentFactory.newIntent(app, RegistrationConfig(false))
        val screen = Robolectric.buildActivity(RegistrationActivity::class.java, intent).setup().get()
        OnScreen.idle(5)
        // single() fails unless the form has exactly one checkbox, the marketing box.
        val box = OnScreen.all(screen.window.decorView).filterIsInstance<androidx.appcompat.widget.AppCompatCheckBox>().single()
        box.performClick()
        // The form keeps the consent the user gave: the box stays ticked over the next passes.
        repeat(3) { OnScreen.idle(); assertTrue(box.isChecked) }
    }

    @Test
    fun anUntickedMarketingBoxGivesNoMarketingConsent() {
        val app = AppRun.start()
        // The sign-up that checkout opens: the standard consent is given without a wall.
        val intent = RegistrationActivity.RegistrationIntentFactory.newIntent(app, RegistrationConfig(false, true, true, false))
        val screen = Robolectric.buildActivity(RegistrationActivity::class.java, intent).setup().get()
        OnScreen.idle(5)
        val root = screen.window.decorView
        val fields = OnScreen.edits(root)
        listOf("Mia", "Mark", "mia.form@example.com", "secretpass1", "7700900124").forEachIndexed { i, v -> OnScreen.type(fields[i], v) }
        // Submits the filled form with the box never touched.
        OnScreen.all(root).filterIsInstance<MaterialButton>().first { it.id == com.soldevex.jp.R.id.onboardingNewUserHeading }.performClick()
        // As in the first test, clicks OK if a dialog shows, until the screen finishes.
        OnScreen.waitFor { screen.isFinishing || OnScreen.clickView("OK") }
        assertTrue("not finished: " + OnScreen.viewTexts() + " / " + OnScreen.dialogTexts(), OnScreen.waitFor { screen.isFinishing })
        // The box was left unticked, so the account holds no marketing consent.
        val consents = SignedIn.existingDriver(app, "mia.form@example.com", "secretpass1").call("GET", "api/v5/consents")!!
        // The approved consents sit under data.approved.data in the answer.
        val approved = consents.getAsJsonObject("data").getAsJsonObject("approved").getAsJsonArray("data")
        assertTrue(approved.toString(), approved.none { it.asJsonObject.get("name").asString == "marketing" })
    }
}
