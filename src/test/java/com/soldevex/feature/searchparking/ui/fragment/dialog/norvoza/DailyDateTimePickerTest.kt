package com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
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
 * The search screen's place-and-times header opens the date/time picker at the searched place (its header's
 * motion layout crashed the picker on open).
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class DailyDateTimePickerTest {
    @Test
    fun theSearchHeaderOpensThePickerAtThePlace() {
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
    }
}
