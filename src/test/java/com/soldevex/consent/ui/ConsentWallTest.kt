package com.soldevex.consent.ui

import com.soldevex.OnScreen
import com.soldevex.SignedIn
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.soldevex.common.ui.activity.ConsentManagementWebViewActivity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account.ConsentWallModel
import app.booking3.ConsentInfo
import app.booking3.ConsentName
import app.di2.AppComponent
import com.soldevex.AppRun
import com.soldevex.StartTest
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The consent wall shows each pending consent in turn; agreeing to the last one saves the answers. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class ConsentWallTest {

    @Test
    fun agreeingToEachConsentSavesThem() {
        val app = AppRun.start()
        // An account made on the website, whose consents are still to be answered.
        SignedIn.register("new.driver@example.com")
        SignedIn.existingDriver(app, "new.driver@example.com")
        AppRun.backend().setLogRequests(true)
        val consents = ((app as GeneratedComponentManager<*>).generatedComponent() as AppComponent).pricingRepositoryImpl.get()
        val pending = runBlocking {
            consents.getPendingConsents(listOf(ConsentName.STANDARD, ConsentName.MARKETING))
        }.getOrThrow().first
        assertEquals(2, pending.size)

        val activity = openWall(app, pending)
        OnScreen.click(activity, "Next")
        assertTrue(OnScreen.allText(activity), OnScreen.waitFor { "Send me offers and news by email." in OnScreen.allText(activity) })
        OnScreen.click(activity, "Next")

        if (!OnScreen.waitFor { activity.isFinishing }) {
            val direct = runBlocking { consents.updateConsents(mapOf(pending[1] to true)) }.exceptionOrNull()
            direct?.printStackTrace()
            org.junit.Assert.fail("wall still open: " + OnScreen.allText(activity) + " / direct save: " + direct)
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val left = runBlocking {
            consents.getPendingConsents(listOf(ConsentName.STANDARD, ConsentName.MARKETING))
        }.getOrThrow().first
        assertEquals(emptyList<Any>(), left)
        AppRun.backend().setLogRequests(false)
    }

    /**
     * Leaving the wall on the terms while signed in opens the site's consent revoke page (account deletion), which
     * closes with OK once the site has signed the user out.
     */
    @Test
    fun leavingTheTermsOpensTheRevokePage() {
        val app = AppRun.start()
        SignedIn.register("leaving.driver@example.com")
        SignedIn.existingDriver(app, "leaving.driver@example.com")
        val consents = ((app as GeneratedComponentManager<*>).generatedComponent() as AppComponent).pricingRepositoryImpl.get()
        val pending = runBlocking { consents.getPendingConsents(listOf(ConsentName.STANDARD)) }.getOrThrow().first
        openWall(app, pending).onBackPressedDispatcher.onBackPressed()

        var revoke: Intent? = null
        OnScreen.waitUntil("the revoke page") {
            revoke = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == ConsentManagementWebViewActivity::class.java.name } ?: revoke
            revoke != null
        }
        val page = Robolectric.buildActivity(ConsentManagementWebViewActivity::class.java, revoke).setup().get()
        OnScreen.idle(3)
        val webView = OnScreen.first<WebView>(page.window.decorView)
        val url = shadowOf(webView).lastLoadedUrl
        assertTrue(url, url.contains("/auth/consents/revoke/") && url.contains("type=standard"))

        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, navigation("https://www.web.example/auth/login/"))
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
    }

    private fun openWall(app: Application, pending: List<ConsentInfo>): ConsentWallActivity {
        val intent = ConsentWallActivity.ConsentWallActivityContract().createIntent(app, ConsentWallModel(ArrayList(pending), false))
        val activity = Robolectric.buildActivity(ConsentWallActivity::class.java, intent).setup().get()
        assertTrue(OnScreen.allText(activity), OnScreen.waitFor { "I accept the terms and conditions" in OnScreen.allText(activity) })
        return activity
    }

    /** The site's own navigation to [url], as the WebView hands it to the page's client. */
    private fun navigation(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): MutableMap<String, String> = mutableMapOf()
    }
}
