package com.soldevex.common.ui.activity

import com.soldevex.OnScreen
import android.webkit.WebView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.SignedIn
import com.soldevex.StartTest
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

/**
 * The profile, from the home screen's profile icon (the launcher's home): the account's web profile page loads for
 * the signed-in driver (with no stray "next steps" line), and its log-out item closes it with the log-out answer; home
 * then drops the driver's initials.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class ProfileWebviewTest {
    @Test
    fun loadsTheProfilePageAndLogsOut() {
        val app = AppRun.start()
        SignedIn.newDriver(app, firstName = "Ada", lastName = "Lane")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        OnScreen.waitUntil("the driver's initials", { OnScreen.allText(home) }) { "AL" in OnScreen.composeTexts(home) }
        OnScreen.click(home, home.getString(2132082747))
        val opened = shadowOf(home).nextStartedActivityForResult
        assertEquals(ProfileWebviewActivity::class.java.name, opened.intent.component?.className)
        val a = Robolectric.buildActivity(ProfileWebviewActivity::class.java, opened.intent).setup().get()
        val web = OnScreen.first<WebView>(a.window.decorView)
        assertTrue(OnScreen.waitFor { shadowOf(web).lastLoadedUrl?.contains("/dashboard/profile") == true })
        // The hidden "next steps" footer's title stays out of sight.
        val nextSteps = a.getString(R.string.onboarding_next_steps_title, "")
        assertFalse(OnScreen.viewTexts(a.window.decorView).toString(), OnScreen.viewTexts(a.window.decorView).any { it.startsWith(nextSteps) })

        shadowOf(a).clickMenuItem(R.id.menu_logout)
        assertTrue(a.isFinishing)
        shadowOf(home).receiveResult(opened.intent, shadowOf(a).resultCode, shadowOf(a).resultIntent)
        OnScreen.waitUntil("home without the initials", { OnScreen.allText(home) }) { "AL" !in OnScreen.composeTexts(home) }
    }
}
