package com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza

import android.content.Intent
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import advertising.formatDateTimeDefault
import app.click.SearchRequestResult
import app.places.LocationType
import com.google.android.gms.maps.model.LatLng
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.StartTest
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.searchparking.ui.activity.SearchPlaceAndPickTimeActivity
import com.soldevex.jp.R
import com.soldevex.reservation.searchparking.SearchParkingActivity
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The search screen's place-and-times header opens the date/time picker at the searched place and times; a
 * duration chip moves the parking's end on by its length.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class DailyDateTimePickerTest {
    @Test
    fun theSearchHeaderOpensThePickerAndADayChipMovesTheEnd() {
        val app = AppRun.start()
        val place = PlaceItem(type = LocationType.GOOGLE_LOCATION, description = "Old Trafford",
            placeId = "pl_old_trafford", latLng = LatLng(53.4631, -2.2913))
        val start = DateTime.now().plusDays(2).withTime(9, 0, 0, 0)
        val intent = Intent(app, SearchParkingActivity::class.java)
            .putExtra("key_search_request", SearchRequestResult(start, start.plusHours(2), place, false, null))
        val search = Robolectric.buildActivity(SearchParkingActivity::class.java, intent).setup().get()
        OnScreen.idle(3)

        search.findViewById<View>(R.id.search_details_container).performClick()
        val next = shadowOf(search).nextStartedActivity
        assertEquals(SearchPlaceAndPickTimeActivity::class.java.name, next.component?.className)
        val picker = Robolectric.buildActivity(SearchPlaceAndPickTimeActivity::class.java, next).setup().get()
        OnScreen.idle(3)
        assertEquals("Old Trafford", picker.findViewById<TextView>(R.id.start_label).text.toString())

        // "Day" adds 24 hours to the searched end (11:00 two days on).
        OnScreen.viewWithText(picker.window.decorView, "Day")!!.performClick()
        OnScreen.idle()
        val end = start.plusHours(26).formatDateTimeDefault(picker,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_ABBREV_ALL)
        assertEquals("Parking ends $end", picker.findViewById<TextView>(R.id.end_label).text.toString())
    }
}
