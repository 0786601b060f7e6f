package com.soldevex.common.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.feature.usermanagement.FromProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A web-account page, as the profile's rent-out row opens it for a driver who lists no space: the website's listing page loads in the
 * app's web view (stand-alone, for the signed-in driver), and the page's own "done" call closes it with OK.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class WebViewAddListingTest {
    @Test
    fun loadsTheAddListingPageAndFinishesWhenThePageSaysSo() {
        val app = AppRun.start()
        SignedIn.newDriver(app)
        val contract = WebViewActivityAddListingContract()
        val a = FromProfile.open<WebViewActivity>(com.soldevex.jp.R.id.profile_space_owner_action)
        val web = OnScreen.first<WebView>(a.window.decorView)
        OnScreen.waitUntil("the listing page loads", { shadowOf(web).lastLoadedUrl }) {
            shadowOf(web).lastLoadedUrl?.let { "/how-it-works/rent-out-your-driveway/" in it && "standalone=true" in it } == true
        }

        a.JsInterface().finishAddFlow()
        OnScreen.idle()
        assertEquals(Activity.RESULT_OK, contract.parseResult(shadowOf(a).resultCode, shadowOf(a).resultIntent))
    }

    @Test
    fun opensALinkOfTheSiteButNotOfAnotherSite() {
        val app = AppRun.start()
        SignedIn.newDriver(app)
        val own = openLink("https://www.webapp.example/parking/london/")
        assertEquals("https://www.webapp.example/parking/london/?standalone=true",
            shadowOf(OnScreen.first<WebView>(own.window.decorView)).lastLoadedUrl)

        val other = openLink("https://www.example.org/parking/london/")
        assertNull(shadowOf(OnScreen.first<WebView>(other.window.decorView)).lastLoadedUrl)
        assertTrue(other.isFinishing)
    }

    /** The web view opened on a VIEW [link]. */
    private fun openLink(link: String): WebViewActivity =
        Robolectric.buildActivity(WebViewActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
}
