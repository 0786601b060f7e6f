package com.soldevex.auth.ui.sociallogin

import com.soldevex.OnScreen
import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.StartTest
import com.soldevex.auth.ui.AuthSession
import com.soldevex.home.ui.view.HomeActivity
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** B3: Google sign-in from the sign-in sheet (opened from home's profile icon); a cancelled Google sheet shows the sign-in error. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class GoogleSignInTest {
    @Test
    fun signsInWithGoogle() {
        val app = AppRun.start()
        // Signed out, home's profile icon opens the sign-in sheet.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        OnScreen.idle(3)
        OnScreen.click(home, app.getString(R.string.top_bar_profile_label))
        val opened = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(SocialLoginActivity::class.java.name, opened.component?.className)
        val sheet = Robolectric.buildActivity(SocialLoginActivity::class.java, opened).setup().get()
        OnScreen.idle(5)

        OnScreen.click(null, app.getString(R.string.continue_with_google))
        val cancelled = shadowOf(sheet).nextStartedActivityForResult
        assertEquals(3013, cancelled.requestCode)
        shadowOf(sheet).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null)
        assertTrue(OnScreen.waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.error_generic_login) })

        OnScreen.click(null, app.getString(R.string.continue_with_google))
        val chosen = shadowOf(sheet).nextStartedActivityForResult
        shadowOf(sheet).receiveResult(chosen.intent, Activity.RESULT_OK, Intent().putExtra("id_token", "gina.google@example.com"))
        val signedIn = OnScreen.waitFor { AuthSession.session().isAuthenticated() }
        assertTrue("not signed in: " + ShadowToast.getTextOfLatestToast(), signedIn)
        // The done dialog comes once the account loads (the clock stays put meanwhile, so no timeout runs ahead of a slow
        // answer), closes itself after 1.5 s and then closes the sheet.
        OnScreen.waitFor { ShadowDialog.getLatestDialog()?.javaClass?.name == "app.dialog5.AutoDismissImageDialog" }
        OnScreen.waitFor { OnScreen.advance(1); sheet.isFinishing }
        assertTrue("not finished: " + OnScreen.allText() + " / " + OnScreen.viewTexts(), sheet.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).resultCode)
        assertTrue(AuthSession.session().isAuthenticated())
    }

    @Test
    fun theSheetsLoginButtonCanBeTapped() {
        val app = AppRun.start()
        Robolectric.buildActivity(SocialLoginActivity::class.java).setup()
        OnScreen.idle(5)
        // The sheet's login button, as the user sees it: enabled, like its register button beside it.
        val login = app.getString(R.string.login)
        val button = OnScreen.nodes().filter { n -> OnScreen.texts(n).any { it.equals(login, true) } }
            .firstNotNullOf { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        assertFalse("the login button is disabled", SemanticsProperties.Disabled in button.config)
    }
}
