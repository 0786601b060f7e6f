package com.soldevex.common.ui.activity

import com.soldevex.OnScreen
import android.webkit.WebView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The profile, as the drawer's profile item opens it: the account's web profile page loads for the
 * signed-in driver, and its log-out item closes it with the log-out answer the drawer acts on.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class ProfileWebviewTest {
    @Test
    fun loadsTheProfilePageAndLogsOut() {
        val app = AppRun.start()
        SignedIn.newDriver(app)
        val contract = ProfileWebviewActivity.ProfileWebViewActivityResultContract()
        val intent = contract.createIntent(app, ProfileWebviewActivity.DefaultRequest)
        val a = Robolectric.buildActivity(ProfileWebviewActivity::class.java, intent).setup().get()
        val web = OnScreen.first<WebView>(a.window.decorView)
        assertTrue(OnScreen.waitFor { shadowOf(web).lastLoadedUrl?.contains("/dashboard/profile") == true })

        shadowOf(a).clickMenuItem(R.id.menu_logout)
        assertTrue(a.isFinishing)
        assertEquals(true, contract.parseResult(shadowOf(a).resultCode, shadowOf(a).resultIntent).didLogOut)
    }
}
