package com.soldevex.feature.searchparking.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.node.RootForTest
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.StartTest
import com.soldevex.feature.searchparking.ui.activity.SearchPlaceAndPickTimeActivity
import com.soldevex.home.ui.view.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Home's Monthly card opens the place-and-time search at its monthly intro, which (as written) shows its load-error placeholder; Close leaves it. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class MonthlyIntroTest {
    /** Taps the card reading [text] as a finger would (the card keeps its click out of the semantics tree). */
    private fun tap(a: Activity, text: String) {
        val node = OnScreen.nodes(a).first { text in OnScreen.texts(it) }
        val root = OnScreen.all(a.window.decorView).first { it is RootForTest }
        val centre = node.boundsInRoot.center
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, centre.x, centre.y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, centre.x, centre.y, 0))
        OnScreen.idle(3)
    }

    @Test
    fun theMonthlyCardOpensTheMonthlyIntro() {
        val app = AppRun.start()
        // Without the location permission home shows its explore cards.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The app's own flag override: home then offers the Monthly card.
        app.getSharedPreferences("feature_flag_overrides", Context.MODE_PRIVATE).edit()
            .putString("raw_overrides", "homepage_cta_benefit:true").commit()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        OnScreen.waitUntil("the Monthly card", { OnScreen.composeTexts(home) }) { "Monthly" in OnScreen.composeTexts(home) }
        tap(home, "Monthly")
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SearchPlaceAndPickTimeActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("key_is_monthly_search", false))

        val monthly = Robolectric.buildActivity(SearchPlaceAndPickTimeActivity::class.java, next).setup().get()
        OnScreen.waitUntil("the monthly intro", { OnScreen.composeTexts(monthly) }) { "Something went wrong" in OnScreen.composeTexts(monthly) }
        OnScreen.click(monthly, "Close")
        assertTrue(monthly.isFinishing)
    }
}
