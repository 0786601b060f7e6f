package com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.text.format.DateUtils
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.click.SearchRequestParams
import app.click.SearchRequestResult
import app.places.LocationType
import com.google.android.gms.maps.model.LatLng
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.searchparking.ui.activity.SearchPlaceAndPickTimeActivity
import com.soldevex.feature.searchparking.ui.activity.adapter.SearchPlaceAndPickTimeContract
import com.soldevex.jp.R
import com.soldevex.reservation.searchparking.SearchParkingActivity
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The search screen's place-and-times header shows the searched times and opens the date/time picker at the searched place; a picked
 * duration (the minutes set on the time wheel, then a day longer) goes back to the search, which then searches for the new times: a listing taken
 * later that day drops out of the results, and the header shows the new end.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class DailyDateTimePickerTest {
    @Test
    fun aPickedDurationIsSearched() {
        val app = AppRun.start()
        // Another driver holds the only space of one of the three listings around Piccadilly, ten hours from now.
        SignedIn.newDriver(app) { addVehicleAndCard(); book(1005, startsInMinutes = 600, hours = 2) }
        val place = PlaceItem(type = LocationType.GOOGLE_LOCATION, description = "Manchester Piccadilly",
            placeId = "pl_manchester_piccadilly", latLng = LatLng(53.4774, -2.2309))
        val start = DateTime.now().plusHours(1).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0)
        val intent = Intent(app, SearchParkingActivity::class.java)
            .putExtra("key_search_request", SearchRequestResult(start, start.plusHours(2), place, false, null))
        val search = Robolectric.buildActivity(SearchParkingActivity::class.java, intent).setup().get()
        search.findViewById<View>(R.id.toggle_container).performClick()
        val list = search.findViewById<RecyclerView>(R.id.rv_list)
        fun rows(): Int { list.measure(0, 0); list.layout(0, 0, 1080, 4000); return list.childCount }
        OnScreen.waitUntil("three listings free for two hours", { rows() }) { rows() == 3 }
        // The header shows the searched times: its start, then its end.
        fun time(t: DateTime) = DateUtils.formatDateTime(app, t.millis, DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_ABBREV_ALL)
        fun header() = OnScreen.viewTexts(search.findViewById(R.id.search_times))
        assertTrue(header().toString(), header().size == 2 && time(start) in header()[0] && time(start.plusHours(2)) in header()[1])

        search.findViewById<View>(R.id.search_details_container).performClick()
        val next = shadowOf(search).nextStartedActivity
        assertEquals(SearchPlaceAndPickTimeActivity::class.java.name, next.component?.className)
        val picker = Robolectric.buildActivity(SearchPlaceAndPickTimeActivity::class.java, next).setup().get()
        OnScreen.idle(3)
        assertEquals("Manchester Piccadilly", picker.findViewById<TextView>(R.id.start_label).text.toString())
        // The arrival set on the time wheel to half past (its minutes in quarter-hour slots) leaves the stay the
        // shortest, a quarter of an hour; a day more makes it end at a quarter to, a day later.
        picker.findViewById<TimePicker>(R.id.time_picker).hour = start.hourOfDay
        val minutes = picker.findViewById<NumberPicker>(Resources.getSystem().getIdentifier("minute", "id", "android"))
        minutes.value = 2
        shadowOf(minutes).onValueChangeListener.onValueChange(minutes, 0, 2)
        // The duration chips read the days they add.
        assertEquals(listOf("1 day", "3 days", "5 days", "1 week"), listOf(R.id.chip_first, R.id.chip_second, R.id.chip_third,
            R.id.chip_fourth).map { picker.findViewById<TextView>(it).text.toString() })
        picker.findViewById<View>(R.id.chip_first).performClick() // a day more
        val end = start.plusMinutes(30 + 15).plusDays(1)
        // The end label shows the picked end with its time.
        val endLabel = picker.findViewById<TextView>(R.id.end_label).text.toString()
        assertTrue(endLabel, time(end) in endLabel)
        // The date wheel shows the end's date ("Fri 18 December").
        val dates = picker.findViewById<NumberPicker>(R.id.date_picker)
        assertTrue(dates.displayedValues[dates.value], dates.displayedValues[dates.value].endsWith(end.toString("dd MMMM")))
        picker.findViewById<View>(R.id.confirm_button).performClick()
        OnScreen.idle(2)
        val picked = shadowOf(picker)
        assertEquals(Activity.RESULT_OK, picked.resultCode)
        assertEquals(end.millis, (picked.resultIntent.getSerializableExtra("key_end_date") as DateTime).millis)

        shadowOf(search).receiveResult(next, picked.resultCode, picked.resultIntent)
        OnScreen.waitUntil("the taken listing dropped for the longer stay", { rows() }) { rows() == 2 }
        assertTrue(header().toString(), time(end) in header()[1])
    }

    @Test
    fun theStartMovesToAnEarlierDayPickedOnTheDateWheel() {
        val app = AppRun.start()
        val place = PlaceItem(type = LocationType.GOOGLE_LOCATION, description = "Manchester Piccadilly",
            placeId = "pl_manchester_piccadilly", latLng = LatLng(53.4774, -2.2309))
        // A search from ten o'clock three days on; the picker opens on its start.
        val start = DateTime.now().plusDays(3).withTime(10, 0, 0, 0)
        val intent = SearchPlaceAndPickTimeContract().createIntent(app,
            SearchRequestParams(startTime = start, endTime = start.plusHours(2), placeItem = place))
        val picker = Robolectric.buildActivity(SearchPlaceAndPickTimeActivity::class.java, intent).setup().get()
        OnScreen.idle(3)
        // The time wheel at ten o'clock, on the hour (the minutes scrolled back from a quarter past).
        picker.findViewById<TimePicker>(R.id.time_picker).hour = start.hourOfDay
        val minutes = picker.findViewById<NumberPicker>(Resources.getSystem().getIdentifier("minute", "id", "android"))
        minutes.value = 0
        shadowOf(minutes).onValueChangeListener.onValueChange(minutes, 1, 0)
        // The date wheel, on the start's day, goes back a day: the start is now ten o'clock two days on.
        val dates = picker.findViewById<NumberPicker>(R.id.date_picker)
        assertTrue(dates.displayedValues[dates.value], dates.displayedValues[dates.value].endsWith(start.toString("dd MMMM")))
        val day = dates.value
        dates.value = day - 1
        shadowOf(dates).onValueChangeListener.onValueChange(dates, day, day - 1)
        OnScreen.advance(1)
        // The stay is then the shortest, a quarter of an hour, and a day more ends it a day after that.
        picker.findViewById<View>(R.id.chip_first).performClick()
        picker.findViewById<View>(R.id.confirm_button).performClick()
        OnScreen.idle(2)
        val picked = shadowOf(picker)
        assertEquals(Activity.RESULT_OK, picked.resultCode)
        val end = start.minusDays(1).plusMinutes(15).plusHours(24)
        val got = picked.resultIntent.getSerializableExtra("key_end_date") as DateTime
        assertEquals(end.toString("yyyy-MM-dd HH:mm"), got.withZone(end.zone).toString("yyyy-MM-dd HH:mm"))
    }
}
