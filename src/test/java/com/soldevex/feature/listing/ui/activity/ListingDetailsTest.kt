package com.soldevex.feature.listing.ui.activity

import android.content.Intent
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.click.SearchRequestResult
import app.places.LocationType
import app.searchparking.ui3.SearchParkingFragment
import com.google.android.gms.maps.model.LatLng
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.StartTest
import com.soldevex.domain.place.PlaceItem
import com.soldevex.jp.R
import com.soldevex.reservation.searchparking.SearchParkingActivity
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A listing's details from a search: the search for two hours at Manchester Piccadilly (opened as Home's result
 * handler opens it) marks its results on the map; tapping the marker of the Piccadilly garage opens its details
 * screen, which shows the listing loaded from the server, its reviews' count, the price the server worked out from
 * the listing's tariff for the searched times, on its book button the listing's offer for those times, and the
 * listing's disruptions over those times (street works and a suspension, each row opening its notice when tapped;
 * works after those times left out).
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class ListingDetailsTest {

    @Test
    fun tappedSearchResultShowsItsListingAndPriceForTheSearchedTimes() {
        val app = AppRun.start()
        val place = PlaceItem(type = LocationType.GOOGLE_LOCATION, description = "Manchester Piccadilly",
            placeId = "pl_manchester_piccadilly", latLng = LatLng(53.4774, -2.2309))
        // Tomorrow 20:00 to 23:00 at the garage (£2.00 an hour, at most £12.00 a day): £6.00, and staying until
        // midnight costs £8.00, which the server offers as the listing's all-day deal.
        val start = DateTime.now(DateTimeZone.forID("Europe/London")).plusDays(1).withTimeAtStartOfDay().plusHours(20)
        val intent = Intent(app, SearchParkingActivity::class.java)
            .putExtra("key_search_request", SearchRequestResult(start, start.plusHours(3), place, false, null))
        val search = Robolectric.buildActivity(SearchParkingActivity::class.java, intent).setup().get()
        val fragment = search.supportFragmentManager.findFragmentById(R.id.frame_layout) as SearchParkingFragment
        val markers = fragment.searchMapClusterController
        // The search selects its first result, the garage, and loads its listing.
        OnScreen.waitUntil("the garage's listing loaded", { markers.clusterItems }) {
            fragment.viewModel.searchResultsLiveData.value?.findItem(1004)?.listing != null
        }

        // The map draws nothing under Robolectric: the marker's click listener is called as the map calls it.
        markers.onClusterItemClick(markers.findItemById(1004))
        val opened = shadowOf(search)
        OnScreen.waitUntil("the details opened", { OnScreen.viewTexts() }) { opened.peekNextStartedActivity() != null }
        val next = opened.nextStartedActivity
        assertEquals(ListingDetailsActivity::class.java.name, next.component!!.className)

        val details = Robolectric.buildActivity(ListingDetailsActivity::class.java, next).setup().get()
        fun texts() = OnScreen.viewTexts(details.window.decorView)
        OnScreen.waitUntil("the listing's details", ::texts) { texts().any { "Piccadilly Station Garage" in it } }
        val shown = texts()
        assertTrue(shown.toString(), "(1)" in shown)
        assertEquals(shown.toString(), "£6.00", details.findViewById<TextView>(R.id.txt_price)!!.text.toString())
        val book = details.findViewById<TextView>(R.id.listing_primary_button)!!
        OnScreen.waitUntil("the listing's offer", { book.text }) { book.text.toString() == "All day for £8.00" }

        OnScreen.waitUntil("the listing's disruptions", ::texts) { "Level 3 suspended for resurfacing." in texts() }
        assertTrue(texts().toString(), "Gas main works on Ducie Street: one lane into the entrance." in texts())
        assertFalse(texts().toString(), texts().any { "marathon" in it })
        OnScreen.clickView("Level 3 suspended for resurfacing.")
        OnScreen.waitUntil("the suspension's notice", ::texts) { "Parking is suspended at this location on a future date." in texts() }
    }
}
