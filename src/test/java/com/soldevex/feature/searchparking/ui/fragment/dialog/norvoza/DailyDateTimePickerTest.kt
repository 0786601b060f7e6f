package com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.click.SearchRequestResult
import app.places.LocationType
import com.google.android.gms.maps.model.LatLng
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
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
 * The search screen's place-and-times header opens the date/time picker at the searched place; a picked
 * duration (a day longer) goes back to the search, which then searches for the new times: a listing taken
 * later that day drops out of the results.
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

        search.findViewById<View>(R.id.search_details_container).performClick()
        val next = shadowOf(search).nextStartedActivity
        assertEquals(SearchPlaceAndPickTimeActivity::class.java.name, next.component?.className)
        val picker = Robolectric.buildActivity(SearchPlaceAndPickTimeActivity::class.java, next).setup().get()
        OnScreen.idle(3)
        assertEquals("Manchester Piccadilly", picker.findViewById<TextView>(R.id.start_label).text.toString())
        picker.findViewById<View>(R.id.chip_first).performClick() // a day more
        picker.findViewById<View>(R.id.confirm_button).performClick()
        OnScreen.idle(2)
        val picked = shadowOf(picker)
        assertEquals(Activity.RESULT_OK, picked.resultCode)
        assertEquals(start.plusHours(26).millis, (picked.resultIntent.getSerializableExtra("key_end_date") as DateTime).millis)

        shadowOf(search).receiveResult(next, picked.resultCode, picked.resultIntent)
        OnScreen.waitUntil("the taken listing dropped for the longer stay", { rows() }) { rows() == 2 }
    }
}
