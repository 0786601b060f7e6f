package events.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.click.SearchRequestResult
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.StartTest
import com.soldevex.home.ui.view.HomeActivity
import com.soldevex.jp.R
import com.soldevex.prebook.ui.ReservationActivity
import com.soldevex.reservation.searchparking.SearchParkingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Event search from home's Events card: a name lists the coming events that match; picking one searches parking at its venue for its times. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class EventSearchTest {
    @OptIn(ExperimentalComposeUiApi::class)
    private fun laidOutTexts(a: Activity): List<String> {
        OnScreen.all(a.window.decorView).filterIsInstance<RootForTest>().forEach { it.measureAndLayoutForTest() }
        return OnScreen.composeTexts(a)
    }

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

    /** Types [query] and lets the search's 300 ms debounce pass. */
    private fun search(a: Activity, query: String) {
        OnScreen.type(a, 0, query)
        OnScreen.advance(1)
    }

    @Test
    fun searchingAnEventListsItAndPickingOneSearchesParkingThere() {
        val app = AppRun.start()
        // A driver who has not let the app read the location: home then shows its explore cards.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The app's own flag override: home then offers the Events card.
        app.getSharedPreferences("feature_flag_overrides", Context.MODE_PRIVATE).edit()
            .putString("raw_overrides", "homepage_event_cta:true").commit()
        val homeScreen = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = homeScreen.get()
        shadowOf(Looper.getMainLooper()).idle()
        OnScreen.waitUntil("the Events card", { laidOutTexts(home) }) { "Events" in laidOutTexts(home) }
        tap(home, "Events")
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ReservationActivity::class.java.name, next.component?.className)
        homeScreen.pause().stop() // home goes to the background
        val events = Robolectric.buildActivity(ReservationActivity::class.java, next).setup().get()

        search(events, "Wimbledon")
        OnScreen.waitUntil("no events found", { laidOutTexts(events) }) { "No events found" in laidOutTexts(events) }

        search(events, "Manchester")
        val derby = "Manchester Derby at Old Trafford"
        OnScreen.waitUntil("both coming Manchester events listed", { laidOutTexts(events) }) {
            laidOutTexts(events).containsAll(listOf(derby, "Manchester Jazz Night at Albert Hall"))
        }
        // Each event's date reads without a zone: "Sat, 05 Mar, 19:30 - 22:00".
        val dates = laidOutTexts(events).filter { Regex("\\w{3}, \\d{2} \\w{3}, \\d{2}:\\d{2} - \\d{2}:\\d{2}").matches(it) }
        assertEquals(laidOutTexts(events).toString(), 2, dates.size)
        // The winter fair is over; the boat race does not match.
        assertTrue(laidOutTexts(events).toString(), laidOutTexts(events).none { "Winter Fair" in it || "Thames" in it })

        OnScreen.click(events, derby)
        val parking = shadowOf(events).nextStartedActivity
        assertEquals(SearchParkingActivity::class.java.name, parking.component?.className)
        val request = parking.getParcelableExtra<SearchRequestResult>("key_search_request")!!
        assertEquals("Old Trafford", request.placeItem.description)
        assertEquals(3, (request.endTime!!.millis - request.startTime!!.millis) / 3_600_000)

        // The parking search opens at the venue.
        val search = Robolectric.buildActivity(SearchParkingActivity::class.java, parking).setup().get()
        OnScreen.waitUntil("the parking search at Old Trafford", { OnScreen.viewTexts(search.window.decorView) }) {
            "Old Trafford" in OnScreen.viewTexts(search.window.decorView)
        }
        // Its results list holds the parking around the venue.
        search.findViewById<View>(R.id.toggle_container).performClick()
        val list = search.findViewById<RecyclerView>(R.id.rv_list)
        fun rows(): Int { list.measure(0, 0); list.layout(0, 0, 1080, 4000); return list.childCount }
        OnScreen.waitUntil("parking rows at the venue", { rows() }) { rows() > 1 }
    }
}
