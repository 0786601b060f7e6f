package com.soldevex.reservation.searchparking

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.StartTest
import com.soldevex.jp.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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
        val activity = searchPiccadilly(app) { it.plusHours(2) }

        // The header's map/list toggle (on the map, it reads "Map") shows the results list.
        OnScreen.click(activity, "Map")
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)
        fun rows() = cardTexts(list)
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
