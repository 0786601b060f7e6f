package com.soldevex.feature.listing

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import app.searchparking.ui3.SearchParkingFragment
import com.soldevex.OnScreen
import com.soldevex.feature.help.ui.activity.HelpActivity
import com.soldevex.feature.listing.ui.activity.ListingDetailsActivity
import com.soldevex.feature.searchparking.ui.activity.DriveUpSearchLocationActivity
import com.soldevex.feature.searchparking.ui.activity.SearchPlaceAndPickTimeActivity
import com.soldevex.home.ui.view.HomeActivity
import com.soldevex.jp.R
import com.soldevex.prebook.ui.ReservationActivity
import com.soldevex.reservation.searchparking.SearchParkingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The way a driver gets from home to a listing's details: the Events card opens the event search; the event
 * picked searches parking at its venue for its times; a tap on a listing's marker opens that listing's details.
 * The event search screen's help icon opens help. Home's drive-up search takes a location id on its keypad. The Monthly
 * card opens the monthly intro. The place picker takes a typed place.
 */
object FromSearch {
    /** The search that [driveUpKeypad] or [detailsOf] last went through (the screen its checkout returns to). */
    lateinit var searchScreen: Activity

    /**
     * From home: the drive-up search's keypad takes the location id [id], the one space it lists (its name holding [name])
     * is picked, and the checkout that this starts is returned.
     */
    fun driveUpKeypad(app: Application, id: String, name: String = ""): Intent {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        OnScreen.idle(2)
        OnScreen.click(home, "Drive-up search")
        val search = Robolectric.buildActivity(DriveUpSearchLocationActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        searchScreen = search
        val list = search.findViewById<RecyclerView>(R.id.content)
        fun rows() = list.run { measure(0, 0); layout(0, 0, 1080, 4000); (0 until childCount).map { OnScreen.viewTexts(getChildAt(it)) } }
        id.forEach { OnScreen.clickView(it.toString()); OnScreen.advance(1) }
        OnScreen.waitUntil("only $id listed", { rows() }) { rows().size == 1 && rows()[0].any { name in it } }
        OnScreen.all(list.getChildAt(0)).first { it.hasOnClickListeners() }.performClick()
        OnScreen.waitUntil("the checkout opened", { OnScreen.viewTexts() }) { shadowOf(search).peekNextStartedActivity() != null }
        return shadowOf(search).nextStartedActivity
    }

    /** The result of [checkout] (started from [started]) reaches [searchScreen]; returns the screen that it opens then. */
    fun openedBooking(started: Intent, checkout: Activity): Intent? {
        while (shadowOf(searchScreen).nextStartedActivity != null) Unit // only what the result starts is read next
        shadowOf(searchScreen).receiveResult(started, shadowOf(checkout).resultCode, shadowOf(checkout).resultIntent)
        OnScreen.waitUntil("the search opens a screen", { OnScreen.viewTexts() }) { shadowOf(searchScreen).peekNextStartedActivity() != null }
        return shadowOf(searchScreen).nextStartedActivity
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun texts(a: Activity): List<String> {
        OnScreen.all(a.window.decorView).filterIsInstance<RootForTest>().forEach { it.measureAndLayoutForTest() }
        return OnScreen.composeTexts(a)
    }

    /** From home's Monthly card (shown under [flags]: further overrides, ",key:value") the intro's action is tapped; returns the intro. */
    fun monthlyIntro(app: Application, flags: String): SearchPlaceAndPickTimeActivity {
        val opened = homeCard(app, "Monthly", "homepage_cta_benefit:true$flags")
        assertTrue(opened.getBooleanExtra("key_is_monthly_search", false))
        val intro = Robolectric.buildActivity(SearchPlaceAndPickTimeActivity::class.java, opened).setup().get()
        OnScreen.idle(2)
        OnScreen.click(intro, "Try again")
        OnScreen.idle(2)
        return intro
    }

    /** In the place picker that [opened] starts, [query] is typed and the row naming [name] is picked; returns the picker. */
    fun pickPlace(opened: Intent, query: String, name: String): SearchPlaceAndPickTimeActivity {
        val search = Robolectric.buildActivity(SearchPlaceAndPickTimeActivity::class.java, opened).setup().get()
        search.findViewById<EditText>(R.id.search_input).setText(query)
        val list = search.findViewById<RecyclerView>(R.id.result_list)
        fun row() = list.run { measure(0, 0); layout(0, 0, 1080, 4000); (0 until childCount).firstOrNull { i -> OnScreen.viewTexts(getChildAt(i)).any { name in it } } }
        OnScreen.waitUntil("$name listed", { OnScreen.viewTexts(list) }) { row() != null }
        list.getChildAt(row()!!).performClick()
        OnScreen.idle(2)
        return search
    }

    /** Goes from home through the Events card to the event search screen ([flags]: further overrides, ",key:value"). */
    fun events(app: Application, flags: String = ""): ReservationActivity =
        Robolectric.buildActivity(ReservationActivity::class.java, homeCard(app, "Events", "homepage_event_cta:true$flags")).setup().get()

    /** Taps home's explore card [card] (shown under the app's flag overrides [flags]); returns the screen it starts. */
    fun homeCard(app: Application, card: String, flags: String): Intent {
        // A driver who has not let the app read the location, with the app's own flag overrides for the cards.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        app.getSharedPreferences("feature_flag_overrides", Context.MODE_PRIVATE).edit()
            .putString("raw_overrides", flags).commit()
        val homeScreen = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = homeScreen.get()
        OnScreen.waitUntil("the $card card", { texts(home) }) { card in texts(home) }
        // The card keeps its click out of the semantics tree: a finger's tap on it.
        val centre = OnScreen.nodes(home).first { card in OnScreen.texts(it) }.boundsInRoot.center
        val root = OnScreen.all(home.window.decorView).first { it is RootForTest }
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, centre.x, centre.y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, centre.x, centre.y, 0))
        OnScreen.idle(3)
        val started = shadowOf(app).nextStartedActivity
        homeScreen.pause().stop()
        return started
    }

    /** Goes to the event search screen, whose help icon opens help; returns the help screen's intent. */
    fun help(app: Application): Intent {
        val search = events(app)
        // The search screen's top bar: close, payments and help, icons without text.
        val icons = OnScreen.nodes(search).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && OnScreen.texts(it).isEmpty() }
        icons[2].config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val help = shadowOf(search).nextStartedActivity
        assertEquals(HelpActivity::class.java.name, help?.component?.className)
        return help
    }

    /** Goes that way to the parking at [event]'s venue (found by typing [query]) and opens [listingId]'s details. */
    fun details(app: Application, query: String, event: String, listingId: Int, flags: String = ""): ListingDetailsActivity =
        detailsOf(parking(app, query, event, flags), listingId)

    /** Goes that way to the event search, types [query] and picks [event]; returns the parking search it opens. */
    fun parking(app: Application, query: String, event: String, flags: String = ""): SearchParkingActivity {
        val events = events(app, flags)
        OnScreen.type(events, 0, query)
        OnScreen.advance(1)
        OnScreen.waitUntil("the event listed", { texts(events) }) { texts(events).any { it.startsWith(event) } }
        OnScreen.click(events, texts(events).first { it.startsWith(event) })
        return Robolectric.buildActivity(SearchParkingActivity::class.java, shadowOf(events).nextStartedActivity).setup().get()
    }

    /** On the map search [search], a tap on [listingId]'s marker opens its details. */
    fun detailsOf(search: SearchParkingActivity, listingId: Int): ListingDetailsActivity {
        searchScreen = search
        val fragment = search.supportFragmentManager.findFragmentById(R.id.frame_layout) as SearchParkingFragment
        val markers = fragment.searchMapClusterController
        OnScreen.waitUntil("the listing among the results", { markers.clusterItems }) {
            fragment.viewModel.searchResultsLiveData.value?.findItem(listingId) != null
        }
        OnScreen.idle(5)
        // The map draws nothing under Robolectric: the marker's click listener is called as the map calls it.
        markers.onClusterItemClick(markers.findItemById(listingId))
        val opened = shadowOf(search)
        OnScreen.waitUntil("the details opened", { OnScreen.viewTexts() }) { opened.peekNextStartedActivity() != null }
        val next = opened.nextStartedActivity
        assertEquals(ListingDetailsActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(ListingDetailsActivity::class.java, next).setup().get()
    }
}
