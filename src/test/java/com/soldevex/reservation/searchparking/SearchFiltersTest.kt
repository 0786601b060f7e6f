package com.soldevex.reservation.searchparking

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.click.SearchRequestResult
import app.places.LocationType
import com.google.android.gms.maps.model.LatLng
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.StartTest
import com.soldevex.domain.place.PlaceItem
import com.soldevex.jp.R
import org.joda.time.DateTime
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * The search filters sheet, opened from the search screen's header: ticking a facility and showing the spaces leaves
 * only the listings that have it in the results list.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class SearchFiltersTest {
    @Test
    fun tickingLightingLeavesTheLitListing() {
        val app = AppRun.start()
        // The app's own flag override: the search screen shows its compose header, where the filters button sits.
        app.getSharedPreferences("feature_flag_overrides", Context.MODE_PRIVATE).edit()
            .putString("raw_overrides", "v2_reservation_search:true").commit()
        val place = PlaceItem(type = LocationType.GOOGLE_LOCATION, description = "Manchester Piccadilly",
            placeId = "pl_manchester_piccadilly", latLng = LatLng(53.4774, -2.2309))
        val start = DateTime.now().plusHours(1).withMinuteOfHour(0)
        val intent = Intent(app, SearchParkingActivity::class.java)
            .putExtra("key_search_request", SearchRequestResult(start, start.plusHours(2), place, false, null))
        val activity = Robolectric.buildActivity(SearchParkingActivity::class.java, intent).setup().get()

        // The header's map/list toggle (on the map, it reads "Map") shows the results list.
        OnScreen.click(activity, "Map")
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)
        fun rows(): List<String> {
            list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            return (0 until list.childCount).map { OnScreen.viewTexts(list.getChildAt(it)).joinToString(" ") }
        }
        OnScreen.waitUntil("the three Manchester listings", { rows() }) { rows().size == 3 }

        // A reservation search starts with the reservable filter on: the button's badge counts it.
        assertTrue(OnScreen.composeTexts(activity).contains("1"))
        OnScreen.click(activity, "Filters")
        assertTrue(OnScreen.viewTexts().toString(), OnScreen.clickView("Lighting"))
        // The sheet's button counts the spaces left; pressing it applies the filters.
        assertTrue(OnScreen.viewTexts().toString(), OnScreen.clickView("Show 1 spaces"))
        OnScreen.waitUntil("one listing left", { rows() }) { rows().size == 1 }
        assertTrue(OnScreen.composeTexts(activity).toString(), OnScreen.composeTexts(activity).contains("2"))
    }
}
