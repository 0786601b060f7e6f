package com.soldevex.consent.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.booking3.ConsentName
import app.di2.AppComponent
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.auth.ui.AuthActivity
import com.soldevex.auth.ui.AuthSession
import com.soldevex.common.ui.activity.ConsentManagementWebViewActivity
import com.soldevex.common.ui.activity.MainActivity
import com.soldevex.feature.splash.SplashScreenActivity
import com.soldevex.jp.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A signed-in driver whose standard consent is still to be answered (an account made on the website) starts the
 * app from the launcher: once the main screen has loaded the user, the consent wall opens over it.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class ConsentWallTest {

    @Test
    fun launcherShowsTheWallAndAgreeingSavesTheConsent() {
        val app = AppRun.start()
        SignedIn.register("new.driver@example.com")
        SignedIn.existingDriver(app, "new.driver@example.com")
        val (main, wall, activity) = wallFromLauncher(app)
        OnScreen.click(activity, "Next")

        OnScreen.waitUntil("the wall closes", { OnScreen.allText(activity) }) { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        shadowOf(main).receiveResult(wall, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        val consents = (app.generatedComponent() as AppComponent).pricingRepositoryImpl.get()
        OnScreen.waitUntil("the standard consent saved") {
            runBlocking { consents.getPendingConsents(listOf(ConsentName.STANDARD)) }.getOrThrow().first.isEmpty()
        }
        // Nothing is pending any more: the main screen's check after the wall opens no second one.
        OnScreen.idle(5)
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.none { it.component == wall.component })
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
        (wallFromLauncher(app).third as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()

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

    /**
     * Signing up (signed out), the terms can't be skipped: the dialog says so, and its Confirm accepts them. The wall
     * goes, the sign-up goes on, and the new account has the terms agreed.
     */
    @Test
    fun signingUpTheDialogsConfirmAcceptsTheTerms() {
        val app = AppRun.start()
        val auth = Robolectric.buildActivity(AuthActivity::class.java, AuthSession.openFromSheet(app.getString(R.string.register))).setup().get()
        OnScreen.idle(5)
        listOf("Rita", "Regis", "rita.confirm@example.com").forEachIndexed { i, text -> OnScreen.type(null, i, text) }
        OnScreen.type(null, OnScreen.nodes().count { it.config.contains(SemanticsActions.SetText) } - 1, "secret-pass1")
        OnScreen.click(null, app.getString(R.string.btn_register).uppercase())
        OnScreen.waitUntil("the terms", { OnScreen.allText() }) { "I accept the terms and conditions" in OnScreen.allText() }
        OnScreen.click(null, "Skip")
        OnScreen.waitUntil("the dialog", { OnScreen.viewTexts() }) { "You cannot opt out of these terms." in OnScreen.dialogTexts() }
        assertTrue(OnScreen.clickView("Confirm"))
        OnScreen.waitUntil("the wall goes", { OnScreen.allText() }) { "I accept the terms" !in OnScreen.allText() }
        OnScreen.waitFor { auth.isFinishing || OnScreen.clickView(app.getString(R.string.okay)) }
        OnScreen.waitUntil("registered", { OnScreen.allText() + " / " + OnScreen.viewTexts() }) { auth.isFinishing }
        val consents = (app.generatedComponent() as AppComponent).pricingRepositoryImpl.get()
        assertTrue(runBlocking { consents.getPendingConsents(listOf(ConsentName.STANDARD)) }.getOrThrow().first.isEmpty())
    }

    /** Starts the app from the launcher; the main screen it hands on to, the wall's intent and the open wall. */
    @Suppress("UNCHECKED_CAST")
    private fun wallFromLauncher(app: Application): Triple<MainActivity, Intent, Activity> {
        var home: Intent? = null
        ActivityScenario.launch(SplashScreenActivity::class.java).use {
            OnScreen.waitUntil("the home screen") { shadowOf(app).nextStartedActivity?.also { home = it } != null }
        }
        assertEquals(MainActivity::class.java.name, home!!.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, home).setup().get()
        var wall: Intent? = null
        OnScreen.waitUntil("the consent wall opens") { shadowOf(main).nextStartedActivityForResult?.also { wall = it.intent } != null }
        // The same start in the plain list of started activities: taken too, so that only later starts are left there.
        generateSequence { shadowOf(app).nextStartedActivity }.toList()
        val activity = Robolectric.buildActivity(Class.forName(wall!!.component!!.className) as Class<Activity>, wall).setup().get()
        OnScreen.waitUntil("the terms", { OnScreen.allText(activity) }) { "I accept the terms and conditions" in OnScreen.allText(activity) }
        return Triple(main, wall!!, activity)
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
