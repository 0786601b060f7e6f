/*
 * Checks that banners served as a JSON array under one remote-config key become LandingBannerView
 * items on the main screen, in the array's order and with each entry's colours. The first entry
 * has a link and explicit colours. The second has a null link and null colours, so both the
 * click-opens-web-view path and the click-does-nothing path are covered. Banners are found by
 * walking the decor view on every call, and the served value is reset in finally.
 */
package com.soldevex.common.ui.activity

import android.graphics.BlendModeColorFilter
import android.graphics.Color
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ui7.WebViewState
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.common.ui.widget.LandingBannerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Home shows the landing banners the remote config serves (landing_screen_banner_messages), in their order and
 * colours; a banner with a link opens it in the web view, and a banner's close image removes it.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class LandingBannersTest {

    @Test
    fun servedBannersShowOnHomeTheFirstOpensItsLinkAndTheSecondCloses() {
        val app = AppRun.start()
        SignedIn.newDriver(app)
        Firebase.remoteConfig.setDefaultsAsync(mapOf("landing_screen_banner_messages" to
            """[{"message":"Free parking this Sunday","url_link":"https://example.com/sunday","image_url":null,"background_color":"#FFEEDD","content_color":"#222222"},""" +
            """{"message":"New car parks in Leeds","url_link":null,"image_url":null,"background_color":null,"content_color":null}]"""))
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Recomputed on each call rather than kept, so after a banner is closed the list no
            // longer holds its view.
            fun banners() = OnScreen.all(main.window.decorView).filterIsInstance<LandingBannerView>()
            fun texts() = banners().flatMap { OnScreen.viewTexts(it) }
            // Waits until both messages are bound, since the banners appear only after the served
            // value has been read.
            OnScreen.waitUntil("the two banners", { OnScreen.viewTexts() }) { texts().size == 2 }
            assertEquals(listOf("Free parking this Sunday", "New car parks in Leeds"), texts())
            val first = banners()[0].binding
            // The background colour is applied as a colour filter on the container's drawable, so
            // the check reads the filter's colour.
            assertEquals(Color.parseColor("#FFEEDD"), (first.layoutContainer.background.colorFilter as BlendModeColorFilter).color)
            assertEquals(Color.parseColor("#222222"), first.textLabel.currentTextColor)

            banners()[0].performClick()
            // nextStartedActivity consumes the intent, so the null check further down sees only
            // what the second click starts.
            val web = shadowOf(main).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, web.component!!.className)
            assertEquals("https://example.com/sunday", web.getParcelableExtra<WebViewState>("extra_web_view_config")!!.url)
            banners()[1].performClick()
            // The second entry's url_link is null, so tapping it must start no activity.
            assertNull(shadowOf(main).nextStartedActivity)

            // imageLeft is the banner's close image. After idling, only the first banner's text is
            // left.
            banners()[1].binding.imageLeft.performClick()
            OnScreen.idle()
            assertEquals(listOf("Free parking this Sunday"), texts())
        } finally {
            Firebase.remoteConfig.setDefaultsAsync(mapOf("landing_screen_banner_messages" to ""))
        }
    }
}
