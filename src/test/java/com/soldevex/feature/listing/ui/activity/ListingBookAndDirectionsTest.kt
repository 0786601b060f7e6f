package com.soldevex.feature.listing.ui.activity

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.checkout5.PreBookCheckoutFormModel
import app.di2.AppComponent
import app.listing.barrier.ListingDetailsExtras
import app.places.search.search
import app.providers2.SearchResultItem
import checkout.model2.CheckoutEnd
import com.google.android.gms.maps.model.LatLng
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SoldeVexApplication
import com.soldevex.StartTest
import com.soldevex.feature.listing.FromSearch
import com.soldevex.jp.R
import com.soldevex.data.model.Result
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.searchparking.data.model.SearchQuery
import com.soldevex.feature.searchparking.data.model.SearchTimes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The listing details' two buttons, opened as a search result opens them (from home through the Events card's search
 * and the listing's marker; the drive-up space, which no event is near, with the search's result, the listing and the
 * search's place and times): Book opens the pre-book checkout for that listing and those times, which asks a driver
 * not signed in to log in; the other button shows only beside an all-day deal, where it reserves the searched times at
 * the search's price, and on a drive-up result, where on a drive-up-only space it gives directions to the space in the
 * driver's navigation app.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class ListingBookAndDirectionsTest {

    private fun openFromSearch(app: SoldeVexApplication, listingId: Int, at: LatLng, times: SearchTimes.HourlyDaily): ActivityScenario<ListingDetailsActivity> {
        val component = app.generatedComponent() as AppComponent
        val query = SearchQuery(destination = PlaceItem(description = "Search place", latLng = at), searchTimes = times)
        val (searches, listings) = component.searchParkingRepository.get() to component.listingRepository.get()
        val fetch = GlobalScope.async(Dispatchers.IO) {
            val result = searches.search(at, query, null).parkingSearchResult.first { it.id == listingId }
            result to (listings.getListing(listingId) as Result.Success<JpListing>).value
        }
        OnScreen.waitUntil("the search and the listing are fetched") { fetch.isCompleted }
        val (result, listing) = fetch.getCompleted()
        val extras = ListingDetailsExtras(listing, SearchResultItem(result, listing = listing), query)
        return ActivityScenario.launch(ListingDetailsActivity.createIntent(app, extras))
    }

    @Test
    fun bookOpensTheCheckoutForTheListingAndTheSearchTimes() {
        val app = AppRun.start()
        // From home, the parking at the boat race's venue for its times (two hours from 14:00 London time, twelve days on).
        val start = DateTime.now(DateTimeZone.forID("Europe/London")).withTimeAtStartOfDay().plusDays(12).plusHours(14)
        FromSearch.details(app, "Thames", "Thames Boat Race at Putney Embankment", 1001).let { activity ->
            OnScreen.waitUntil("the listing shows", { OnScreen.viewTexts(activity.window.decorView) }) {
                OnScreen.viewTexts(activity.window.decorView).contains("Baker Street Car Park")
            }
            assertTrue(OnScreen.clickView("Book now"))
            // No deal and no drive-up result: no other button.
            assertFalse(activity.findViewById<View>(R.id.listing_secondary_button).isShown)

            val started = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(PreBookCheckoutActivity::class.java.name, started.component!!.className)
            val form = started.getParcelableExtra<PreBookCheckoutFormModel>("EXTRA_FORM_MODEL")!!
            assertEquals(1001, form.listingId)
            assertEquals(start.millis, form.startDateTime!!.millis)
            assertEquals(start.plusHours(2).millis, (form.endDateTime as CheckoutEnd.EndDateTime).dateTime!!.millis)
            // Not signed in: once the user fetch has answered, the checkout's login card asks to log in.
            ActivityScenario.launch<PreBookCheckoutActivity>(started).use { scenario ->
                scenario.onActivity { checkout ->
                    val login = checkout.findViewById<TextView>(R.id.login_text_view)
                    OnScreen.waitUntil("the login card asks to log in", { login.text }) { login.text == checkout.getString(R.string.login_to_continue) }
                }
            }
        }
    }

    @Test
    fun besideAnAllDayDealTheOtherButtonReservesTheSearchedTimes() {
        val app = AppRun.start()
        // Five hours at the Northern Quarter space (£1.50 an hour, at most £9.00 a day): £7.50; until midnight is £9.00.
        val start = DateTime.now(DateTimeZone.forID("Europe/London")).withTimeAtStartOfDay().plusDays(2).plusHours(10)
        openFromSearch(app, 1005, LatLng(53.484, -2.236), SearchTimes.HourlyDaily(start, start.plusHours(5))).use { scenario ->
            scenario.onActivity { activity ->
                fun texts() = OnScreen.viewTexts(activity.window.decorView)
                OnScreen.waitUntil("the other button", ::texts) { "Reserve for £7.50" in texts() }
                assertTrue(OnScreen.clickView("Reserve for £7.50"))
                val started = shadowOf(activity).nextStartedActivityForResult.intent
                val form = started.getParcelableExtra<PreBookCheckoutFormModel>("EXTRA_FORM_MODEL")!!
                assertEquals(1005, form.listingId)
                assertEquals(start.millis, form.startDateTime!!.millis)
                assertEquals(start.plusHours(5).millis, (form.endDateTime as CheckoutEnd.EndDateTime).dateTime!!.millis)
            }
        }
    }

    @Test
    fun directionsToADriveUpSpaceOpenTheNavigationApp() {
        val app = AppRun.start()
        val space = LatLng(53.7921, -1.5343)
        val start = DateTime.now().withSecondOfMinute(0).withMillisOfSecond(0)
        openFromSearch(app, 1007, space, SearchTimes.HourlyDaily(start, start.plusHours(2))).use { scenario ->
            scenario.onActivity { activity ->
                OnScreen.waitUntil("the listing shows", { OnScreen.viewTexts(activity.window.decorView) }) {
                    OnScreen.viewTexts(activity.window.decorView).contains("Leeds Dock Drive-up")
                }
                // No navigation app on the phone yet: the screen says so.
                OnScreen.waitUntil("the other button", { OnScreen.viewTexts(activity.window.decorView) }) {
                    "Reserve" in OnScreen.viewTexts(activity.window.decorView)
                }
                assertTrue(OnScreen.clickView("Reserve"))
                assertTrue(OnScreen.dialogTexts().toString(), OnScreen.dialogTexts().contains("No navigation app"))
                OnScreen.clickView("OK")
                val maps = ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
                shadowOf(app.packageManager).addActivityIfNotPresent(maps)
                shadowOf(app.packageManager).addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply {
                    addCategory(Intent.CATEGORY_DEFAULT)
                    addDataScheme("geo")
                })
                assertTrue(OnScreen.clickView("Reserve"))
                val started = shadowOf(activity).nextStartedActivity
                assertEquals(maps, started.component)
                assertEquals("google.navigation:q=53.7921,-1.5343", started.dataString)
            }
        }
    }
}
