/*
 * Builds the airport search activity, types "heath" into its field and drains the main looper. It
 * then lays out the list and reads every row as a TextView, expecting four airports in that order.
 * Tapping the second row must set an OK result whose parcelled place carries that airport's
 * description.
 */
package com.soldevex.feature.searchparking.ui.activity

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.StartTest
import com.soldevex.domain.place.PlaceItem
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Airport search: typing filters the airports by name; picking one hands it back to the search screen. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class SearchAirportsTest {
    @Test
    fun typingFiltersAirportsAndPickingOneReturnsIt() {
        AppRun.start()
        val activity = Robolectric.buildActivity(SearchAirportsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        activity.findViewById<EditText>(R.id.search_field).setText("heath")
        // Runs the filtering work queued by the text change before the list is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Without a measure and a layout the RecyclerView has no child views to read.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Each row must itself be a TextView; any other row view throws ClassCastException here.
        val rows = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf("Heathrow", "Heathrow Terminal 4", "Heathrow Terminal 5", "Heathrow Terminals 1,2 & 3"), rows)

        // Index 1 is "Heathrow Terminal 4" in the order asserted above.
        list.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("Heathrow Terminal 4", result.resultIntent.getParcelableExtra<PlaceItem>("key_place_item")!!.description)
    }
}
