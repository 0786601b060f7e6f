/*
 * open() starts the app and builds the place search from the contract's intent with default
 * params. rows() lays out the result list and flattens each row into one string. waitFor polls
 * rows() until a check passes or its tries run out, so that results arriving from background work
 * can be read. The tests cover a typed search, a pick and its recall, a match with a drive-up
 * space, the highlighted suggestion text, and the current-location row once the location
 * permission is denied.
 */
package com.soldevex.feature.searchparking.ui.activity

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.click.SearchRequestParams
import app.text.spans.TypefaceSpan
import com.soldevex.AppRun
import com.soldevex.StartTest
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.searchparking.ui.activity.adapter.SearchPlaceAndPickTimeContract
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Place search, as Home's Reserve opens it: a typed place is looked up in the place autocomplete (the backend
 * stand-in's gazetteer); the picked place goes back to the caller and is kept among the recent places, which
 * the next search lists before anything is typed.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class SearchPlaceAndPickTimeTest {
    /**
     * Each call starts the app again, so the second open in the first test finds the picked place
     * only if recent places outlast that restart.
     */
    private fun open(): Activity {
        val app = AppRun.start()
        val intent = SearchPlaceAndPickTimeContract().createIntent(app, SearchRequestParams())
        return Robolectric.buildActivity(SearchPlaceAndPickTimeActivity::class.java, intent).setup().get()
    }

    private fun rows(activity: Activity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.result_list)
        // Exact specs give every row a fixed width of 1080 and a height of up to 4000 before
        // layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Recurses through the row in child order. A TextView gives its text unless blank, a
        // ViewGroup gives its children's texts, and any other view gives nothing. For example, a
        // title "Manchester Arndale" above a blank subtitle yields just "Manchester Arndale".
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" ") }
    }

    /**
     * Returns the last rows read even when the check never passed, so the caller's assertion
     * message shows what was listed.
     */
    private fun waitFor(activity: Activity, check: (List<String>) -> Boolean): List<String> {
        var rows = rows(activity)
        // At most 100 rounds of 50 ms looper time plus a 50 ms real sleep: about 5 s of waiting
        // each way.
        repeat(100) {
            if (check(rows)) return rows
            // idleFor moves the looper clock on and runs delayed tasks that fall due, while the
            // sleep gives other threads real time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
            rows = rows(activity)
        }
        return rows
    }

    @Test
    fun typedPlaceIsFoundPickedAndRemembered() {
        val search = open()
        search.findViewById<EditText>(R.id.search_input).setText("manchester")
        // The wait accepts three or more matches, but the next line asserts exactly three, so a
        // fourth match fails the test.
        val found = waitFor(search) { r -> r.count { it.contains("Manchester") } >= 3 }
        assertEquals(found.toString(), 3, found.count { it.contains("Manchester") })

        // The index in found is also the child index, because rows() maps children in order. A
        // missing row gives -1, and getChildAt(-1) then returns null.
        val row = found.indexOfFirst { it.contains("Manchester Arndale") }
        search.findViewById<RecyclerView>(R.id.result_list).getChildAt(row).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val result = shadowOf(search)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("pl_manchester_arndale", result.resultIntent.getParcelableExtra<PlaceItem>("key_place_item")!!.placeId)
        // The pick sets the result and also finishes the activity.
        assertTrue(search.isFinishing)

        val again = open()
        // Nothing is typed here, so any Arndale row must come from the recent places.
        val recent = waitFor(again) { r -> r.any { it.contains("Manchester Arndale") } }
        assertTrue(recent.toString(), recent.any { it.contains("Manchester Arndale") })
    }

    @Test
    fun aTypedPlaceListsTheDriveUpSpotsItMatches() {
        val search = open()
        search.findViewById<EditText>(R.id.search_input).setText("Picc")
        val found = waitFor(search) { r -> r.any { it.contains("Piccadilly Station Garage") } }
        assertTrue(found.toString(), found.any { it.contains("Piccadilly Station Garage") })
    }

    @Test
    fun aSuggestionShowsTheTypedTextHighlighted() {
        val search = open()
        search.findViewById<EditText>(R.id.search_input).setText("arndale")
        waitFor(search) { r -> r.any { it.contains("Manchester Arndale") } }
        val list = search.findViewById<RecyclerView>(R.id.result_list)
        // Rows without a third_text view give null, which the first filter skips.
        val suggestion = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.third_text) }
            .first { it != null && it.text.contains("Arndale") }.text as Spanned
        // Collects the text under each TypefaceSpan. Typing "arndale" must style exactly the
        // matching "Arndale" and nothing more.
        val styled = suggestion.getSpans(0, suggestion.length, TypefaceSpan::class.java)
            .map { suggestion.substring(suggestion.getSpanStart(it), suggestion.getSpanEnd(it)) }
        assertEquals(listOf("Arndale"), styled)
    }

    @Test
    fun withNoLocationTheCurrentLocationRowAsksForIt() {
        val app = AppRun.start()
        // The permission is denied before the activity is built, so the screen starts without
        // location.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val intent = SearchPlaceAndPickTimeContract().createIntent(app, SearchRequestParams())
        val search = Robolectric.buildActivity(SearchPlaceAndPickTimeActivity::class.java, intent).setup().get()
        waitFor(search) { it.isNotEmpty() }
        // The first row is taken as the current-location row. With the permission denied, tapping
        // it must request the fine location permission.
        search.findViewById<RecyclerView>(R.id.result_list).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(search).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
    }
}
