package com.soldevex.home.ui.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.core.view.GravityCompat
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ui7.WebViewState
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.common.ui.activity.MainActivity
import com.soldevex.common.ui.activity.WebViewActivity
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
 * G9: a refer-a-friend link (as the referral push sends one) opens home, which asks the referral partner
 * (the setting app.referral.baseUrl points it at the backend stand-in) for the driver's share link and
 * shows it in the web view under the partner's call to action; the main screen's drawer item and the new home's
 * drawer row do the same.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class ReferAFriendTest {
    @Test
    fun linkOpensTheDriversShareLink() {
        val app = AppRun.start()
        SignedIn.newDriver(app, firstName = "Ada")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.webapp.example/refer-a-friend?situation=app-push-notification"))

        val home = Robolectric.buildActivity(HomeActivity::class.java, link).setup().get()
        var next: Intent? = null
        assertTrue(OnScreen.waitFor { next = shadowOf(home).nextStartedActivity; next != null })
        assertEquals(WebViewActivity::class.java.name, next!!.component?.className)
        val page = next!!.getParcelableExtra<WebViewState>("extra_web_view_config")!!
        assertTrue(page.url, page.url!!.matches(Regex("https://referrals\\.example/r/ADA\\d+\\?situation=app-push-notification")))
        assertTrue(page.title, page.title!!.startsWith("Ada, invite your friends with code ADA"))
    }

    @Test
    fun aRotatedHomeDoesNotOpenTheLinkAgain() {
        val app = AppRun.start()
        SignedIn.newDriver(app, firstName = "Ada")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.webapp.example/refer-a-friend?situation=app-push-notification"))
        val home = Robolectric.buildActivity(HomeActivity::class.java, link).setup()
        val sharePage = { shadowOf(app).nextStartedActivity?.component?.className == WebViewActivity::class.java.name }
        assertTrue(OnScreen.waitFor(sharePage))

        home.recreate() // a rotation: the link was handled already
        assertFalse(OnScreen.waitFor(sharePage))
    }

    @Test
    fun drawerItemOpensTheDriversShareLink() {
        val app = AppRun.start()
        SignedIn.newDriver(app, firstName = "Ada")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val refer = main.getString(R.string.SlideMenu_scotty)
        main.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        OnScreen.waitUntil("the drawer's refer-a-friend", { OnScreen.viewTexts(main.binding.navigationMenu) }) {
            OnScreen.viewWithText(main.binding.navigationMenu, refer) != null
        }
        OnScreen.clickView(refer)
        opensTheMenusShareLink(main)
    }

    @Test
    fun newHomeDrawerRowOpensTheDriversShareLink() {
        val app = AppRun.start()
        SignedIn.newDriver(app, firstName = "Ada")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The top bar's menu icon: its first clickable node that shows no text.
        OnScreen.nodes(home).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
            n.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() && n.children.none { OnScreen.texts(it).isNotEmpty() }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        OnScreen.waitUntil("the drawer") { home.getString(R.string.refer_friend) in OnScreen.composeTexts(home) }
        OnScreen.click(home, home.getString(R.string.refer_friend))
        opensTheMenusShareLink(home)
    }

    /** What [screen] starts next, once a menu's refer-a-friend was tapped: the share page with Ada's link. */
    private fun opensTheMenusShareLink(screen: Activity) {
        var next: Intent? = null
        assertTrue(OnScreen.waitFor { next = shadowOf(screen).nextStartedActivity ?: next; next?.component?.className == WebViewActivity::class.java.name })
        val page = next!!.getParcelableExtra<WebViewState>("extra_web_view_config")!!
        assertTrue(page.url, page.url!!.matches(Regex("https://referrals\\.example/r/ADA\\d+\\?situation=app-menu-invite-friend")))
    }
}
