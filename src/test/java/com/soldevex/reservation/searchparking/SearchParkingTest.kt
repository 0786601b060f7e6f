package com.soldevex.reservation.searchparking

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.checkout5.StartStopCheckoutFormModel
import app.click.SearchRequestResult
import app.places.LocationType
import app.searchparking.ui3.SearchParkingFragment
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity
import com.soldevex.feature.checkout.ui.activity.StartStopCheckoutActivity
import com.soldevex.feature.listing.FromSearch
import com.soldevex.feature.quavemex.AndroidAutoSetupActivity
import com.soldevex.jp.R
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import quavemex.QuaveMexSetupDialog

/**
 * Parking search, as Home opens it with the place and times picked on the place search (Home's result handler
 * hands them on as the search request): the listings near the place that are free for those times show in the
 * results list, one card each with its title, walk and price to reserve; picking one opens its pre-book checkout. A
 * drive-up result's card pays through the start/stop checkout, and its directions open the navigation app.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class SearchParkingTest {
    @Test
    fun searchedPlaceListsTheFreeListingsNearIt() {
        val app = AppRun.start()
        // Another driver holds the only space of one of the three listings around Manchester Piccadilly.
        SignedIn.newDriver(app) { addVehicleAndCard(); book(1005, hours = 4) }
        val activity = searchPiccadilly(app) { it.plusHours(2) }

        activity.findViewById<View>(R.id.toggle_container).performClick()
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)
        fun rows() = cardTexts(list)
        OnScreen.waitUntil("listings in the results list", { rows() + OnScreen.viewTexts() }) { rows().size > 1 }
        OnScreen.idle(5)
        assertEquals(rows().toString(), 2, rows().size)
        // Each card reads its listing's title, its walk (the distance beyond an hour's walk) and its price to reserve.
        val cards = listOf("Piccadilly Station Garage .* 0 minutes", "Old Trafford Driveway .* [\\d.]+ (km|miles)")
        assertTrue(rows().toString(), rows().zip(cards).all { (row, card) -> Regex("$card Reserve for £\\d+\\.\\d\\d").matches(row) })

        // Picking a result opens its pre-book checkout.
        OnScreen.all(list.getChildAt(1)).first { it.hasOnClickListeners() }.performClick()
        val opened = org.robolectric.Shadows.shadowOf(activity)
        OnScreen.waitUntil("the checkout opened", { opened.peekNextStartedActivity() }) { opened.peekNextStartedActivity() != null }
        assertEquals(PreBookCheckoutActivity::class.java.name, opened.nextStartedActivity.component!!.className)
    }

    @Test
    fun aDriveUpCardsPayOpensTheStartStopCheckoutAndItsDirectionsTheNavigationApp() {
        val app = AppRun.start()
        val place = PlaceItem(type = LocationType.GOOGLE_LOCATION, description = "Leeds Dock", latLng = LatLng(53.7921, -1.5343))
        val start = DateTime.now().plusHours(1).withMinuteOfHour(0)
        val intent = Intent(app, SearchParkingActivity::class.java)
            .putExtra("key_search_request", SearchRequestResult(start, start.plusHours(2), place, false, null))
        val activity = Robolectric.buildActivity(SearchParkingActivity::class.java, intent).setup().get()

        activity.findViewById<View>(R.id.toggle_container).performClick()
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)
        fun card() = list.run { measure(0, 0); layout(0, 0, 1080, 4000); (0 until childCount).map { getChildAt(it) } }
            .firstOrNull { "Leeds Dock Drive-up" in OnScreen.viewTexts(it) }
        OnScreen.waitUntil("the drive-up card", { OnScreen.viewTexts(list) }) { card() != null }
        val opened = org.robolectric.Shadows.shadowOf(activity)
        // Directions open the phone's navigation app at the listing, and no checkout.
        val maps = ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        org.robolectric.Shadows.shadowOf(app.packageManager).run {
            addActivityIfNotPresent(maps)
            addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("geo") })
        }
        OnScreen.viewWithText(card()!!, "Directions")!!.performClick()
        OnScreen.waitUntil("the navigation app opened", { opened.peekNextStartedActivity() }) { opened.peekNextStartedActivity() != null }
        assertEquals("google.navigation:q=53.7921,-1.5343", opened.nextStartedActivity.dataString)
        OnScreen.idle(5)
        assertNull(opened.peekNextStartedActivity())

        OnScreen.viewWithText(card()!!, "Pay")!!.performClick()
        OnScreen.waitUntil("the checkout opened", { opened.peekNextStartedActivity() }) { opened.peekNextStartedActivity() != null }
        val checkout = opened.nextStartedActivity
        assertEquals(StartStopCheckoutActivity::class.java.name, checkout.component!!.className)
        assertEquals(1007, checkout.getParcelableExtra<StartStopCheckoutFormModel>("extra_checkout_model")!!.listingId)
    }

    @Test
    fun withTheCarSetupServedTheSearchShowsItsPromptWhoseActionOpensTheSetup() {
        val app = AppRun.start()
        Firebase.remoteConfig.setDefaultsAsync(mapOf("enable_quavemex_setup" to "true"))
        try {
            val search = FromSearch.parking(app, "Thames", "Thames Boat Race at Putney Embankment")
            OnScreen.idle(2)
            val fragment = search.supportFragmentManager.findFragmentById(R.id.frame_layout) as SearchParkingFragment
            val prompt = fragment.childFragmentManager.findFragmentByTag("QuaveMexSetupDialog") as QuaveMexSetupDialog
            assertTrue(prompt.dialog!!.isShowing)

            prompt.requireView().findViewById<View>(R.id.primary_button).performClick()
            OnScreen.idle(2)
            assertEquals(AndroidAutoSetupActivity::class.java.name, org.robolectric.Shadows.shadowOf(search).nextStartedActivity.component!!.className)
            assertNull(fragment.childFragmentManager.findFragmentByTag("QuaveMexSetupDialog"))
        } finally {
            Firebase.remoteConfig.setDefaultsAsync(mapOf("enable_quavemex_setup" to ""))
        }
    }

    @Test
    fun aMonthLongSearchOffersMonthlyParkingAndKeepHourlyListsTheResults() {
        val app = AppRun.start()
        Firebase.remoteConfig.setDefaultsAsync(mapOf("monthly_upsell_modal_config" to """{"show_modal":true,"title":"Parking for a month?","body":"Monthly parking is <b>cheaper</b> for long stays.","accept_cta":"See monthly","decline_cta":"Keep hourly","footer":"Cancel any time"}"""))
        try {
            val activity = searchPiccadilly(app) { it.plusDays(30) }

            OnScreen.waitUntil("the monthly offer", { OnScreen.viewTexts() }) { OnScreen.dialogTexts().isNotEmpty() }
            assertEquals(listOf("Parking for a month?", "Monthly parking is cheaper for long stays.", "See monthly", "Keep hourly",
                "Cancel any time"), OnScreen.dialogTexts())
            // Keeping hourly runs the hourly search: Piccadilly's listings show in the results list.
            assertTrue(OnScreen.clickView("Keep hourly"))
            activity.findViewById<View>(R.id.toggle_container).performClick()
            val list = activity.findViewById<RecyclerView>(R.id.rv_list)
            fun rows() = cardTexts(list)
            OnScreen.waitUntil("listings in the results list", { rows() + OnScreen.viewTexts() }) { rows().isNotEmpty() }
            assertTrue(rows().toString(), rows().any { it.startsWith("Piccadilly Station Garage ") })
        } finally {
            Firebase.remoteConfig.setDefaultsAsync(mapOf("monthly_upsell_modal_config" to ""))
        }
    }

    @Test
    fun aRecreatedSearchKeepsOneResultsScreen() {
        val app = AppRun.start()
        val place = PlaceItem(type = LocationType.GOOGLE_LOCATION, description = "Manchester Piccadilly",
            placeId = "pl_manchester_piccadilly", latLng = LatLng(53.4774, -2.2309))
        val start = DateTime.now().plusHours(1).withMinuteOfHour(0)
        val intent = Intent(app, SearchParkingActivity::class.java)
            .putExtra("key_search_request", SearchRequestResult(start, start.plusHours(2), place, false, null))
        val screen = Robolectric.buildActivity(SearchParkingActivity::class.java, intent).setup()
        OnScreen.idle(2)
        // A rotation: the restored results screen is the only one, none is added over it.
        screen.recreate()
        OnScreen.idle(2)
        assertEquals(1, screen.get().supportFragmentManager.fragments.filterIsInstance<SearchParkingFragment>().size)
    }
}

/** Opens the parking search, as Home hands it on, for Manchester Piccadilly from the next hour until [end] of that hour. */
internal fun searchPiccadilly(app: Application, end: (DateTime) -> DateTime): SearchParkingActivity {
    val place = PlaceItem(type = LocationType.GOOGLE_LOCATION, description = "Manchester Piccadilly",
        placeId = "pl_manchester_piccadilly", latLng = LatLng(53.4774, -2.2309))
    val start = DateTime.now().plusHours(1).withMinuteOfHour(0)
    val intent = Intent(app, SearchParkingActivity::class.java)
        .putExtra("key_search_request", SearchRequestResult(start, end(start), place, false, null))
    return Robolectric.buildActivity(SearchParkingActivity::class.java, intent).setup().get()
}

/** The texts of each card that the results [list] shows, one string a card. */
internal fun cardTexts(list: RecyclerView): List<String> {
    list.measure(0, 0); list.layout(0, 0, 1080, 4000)
    return (0 until list.childCount).map { OnScreen.viewTexts(list.getChildAt(it)).joinToString(" ") }
}
