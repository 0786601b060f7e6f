package com.soldevex.feature.help

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.soldevex.OnScreen
import com.soldevex.feature.help.ui.activity.HelpActivity
import com.soldevex.home.ui.view.HomeActivity
import com.soldevex.prebook.ui.ReservationActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The way to the help screen from home: the Events card opens the search screen, whose help icon opens help. */
object HelpFromSearch {
    /** Goes that way and returns the help screen's intent. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun open(app: Application): Intent {
        // A driver who has not let the app read the location, with the app's own flag override for the Events card.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        app.getSharedPreferences("feature_flag_overrides", Context.MODE_PRIVATE).edit()
            .putString("raw_overrides", "homepage_event_cta:true").commit()
        val homeScreen = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = homeScreen.get()
        fun texts(): List<String> {
            OnScreen.all(home.window.decorView).filterIsInstance<RootForTest>().forEach { it.measureAndLayoutForTest() }
            return OnScreen.composeTexts(home)
        }
        OnScreen.waitUntil("the Events card", { texts() }) { "Events" in texts() }
        // The card keeps its click out of the semantics tree: a finger's tap on it.
        val centre = OnScreen.nodes(home).first { "Events" in OnScreen.texts(it) }.boundsInRoot.center
        val root = OnScreen.all(home.window.decorView).first { it is RootForTest }
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, centre.x, centre.y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, centre.x, centre.y, 0))
        OnScreen.idle(3)
        val searchIntent = shadowOf(app).nextStartedActivity
        homeScreen.pause().stop()
        val search = Robolectric.buildActivity(ReservationActivity::class.java, searchIntent).setup().get()
        // The search screen's top bar: close, payments and help, icons without text.
        val icons = OnScreen.nodes(search).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && OnScreen.texts(it).isEmpty() }
        icons[2].config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val help = shadowOf(search).nextStartedActivity
        assertEquals(HelpActivity::class.java.name, help?.component?.className)
        return help
    }
}
