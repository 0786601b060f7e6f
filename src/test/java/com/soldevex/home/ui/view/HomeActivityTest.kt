/*
 * Drives the home activity's Compose and view screens under Robolectric, checking which activity
 * each tap starts and with which extras. Started intents are read from the application's shadow
 * instead of being launched. Where a flow continues, the next activity is built from the captured
 * intent. FromSearch helpers pick a place, open a home card and open the monthly intro under a
 * given flag string. One test seeds a past booking on a new driver to check the rebook path.
 */
package com.soldevex.home.ui.view

import com.soldevex.OnScreen
import android.os.Looper
import android.view.View
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.checkout5.PreBookCheckoutFormModel
import com.soldevex.SignedIn
import com.soldevex.feature.bookings.ui.activity.DriverBookingsListActivity
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity
import com.soldevex.feature.usermanagement.ui.activity.PromotionsActivity
import app.click.SearchRequestResult
import com.soldevex.reservation.searchparking.SearchParkingActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation.MonthlyRoute
import com.soldevex.AppRun
import com.soldevex.StartTest
import com.soldevex.feature.listing.FromSearch
import com.soldevex.feature.searchparking.ui.activity.SearchAirportsActivity
import com.soldevex.feature.searchparking.ui.activity.SearchPlaceAndPickTimeActivity
import com.soldevex.jp.R
import com.soldevex.prebook.ui.ReservationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The new home screen: its search entry opens the place-and-time search; its Monthly card opens the monthly intro,
 * whose action goes on to the reservation screen's monthly search (or, without that screen, to the place search);
 * its Airport card opens the search screen on the airport list; its drawer's rows open their screens; a past
 * booking's rebook opens the pre-book checkout of its listing.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class HomeActivityTest {
    @Test
    fun reserveSearchesThePickedPlace() {
        val app = AppRun.start()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Running the main looper lets the Compose content compose before its texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(OnScreen.composeTexts(home).containsAll(listOf("Reserve", "Drive-up search")))

        OnScreen.click(home, "Reserve")
        shadowOf(Looper.getMainLooper()).idle()

        // The started intent is read from the application's shadow, which records it without
        // launching the activity.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SearchPlaceAndPickTimeActivity::class.java.name, next.component?.className)

        // The place typed and picked goes back to home, which opens the map search at it.
        val search = FromSearch.pickPlace(next, "baker", "Baker Street")
        shadowOf(home).receiveResult(next, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        OnScreen.idle(2)
        val map = shadowOf(app).nextStartedActivity
        assertEquals(SearchParkingActivity::class.java.name, map.component?.className)
        // The search request that home passes to the map screen must carry the picked place's id.
        assertEquals("pl_baker_street", map.getParcelableExtra<SearchRequestResult>("key_search_request")!!.placeItem.placeId)
    }

    @Test
    fun airportCardOpensTheAirportList() {
        // The intent the Airport card starts must target the search screen, and that screen must
        // in turn start the airport list by itself.
        val opened = FromSearch.homeCard(AppRun.start(), "Airport", "")
        assertEquals(SearchParkingActivity::class.java.name, opened.component?.className)
        val search = Robolectric.buildActivity(SearchParkingActivity::class.java, opened).setup().get()
        OnScreen.idle(2)
        assertEquals(SearchAirportsActivity::class.java.name, shadowOf(search).nextStartedActivity.component?.className)
    }

    /**
     * The flag string is passed on to FromSearch; the tests below pass either the
     * reservation-search flag set to true or nothing.
     */
    private fun monthlyIntro(flags: String) = FromSearch.monthlyIntro(AppRun.start(), flags)

    @Test
    fun monthlyCardOpensTheMonthlySearch() {
        // With the reservation-search flag on, the intro starts the reservation activity on its
        // MonthlyRoute destination, marks it monthly and finishes itself.
        val intro = monthlyIntro(",v2_reservation_search:true")
        val next = shadowOf(intro).nextStartedActivity
        assertEquals(ReservationActivity::class.java.name, next.component?.className)
        assertTrue(next.getSerializableExtra("extra_start_destination") is MonthlyRoute)
        assertTrue(next.getBooleanExtra("extra_monthly", false) && intro.isFinishing)
        // The reservation activity is built from that intent to check that its monthly location
        // field appears.
        val search = Robolectric.buildActivity(ReservationActivity::class.java, next).setup().get()
        OnScreen.waitUntil("the monthly fields", { OnScreen.composeTexts(search) }) {
            "Monthly parking location" in OnScreen.composeTexts(search)
        }
    }

    @Test
    fun withoutTheReservationScreenTheMonthlyIntroOpensThePlaceSearch() {
        // With no flags, the intro stays open and shows its own place search input.
        val intro = monthlyIntro("")
        OnScreen.waitUntil("the place search", { OnScreen.viewTexts(intro.window.decorView) }) {
            intro.findViewById<View>(R.id.search_input)?.isShown == true
        }
    }

    @Test
    fun drawerRowsOpenTheirScreens() {
        val app = AppRun.start()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Opens the drawer through the top bar's menu icon, waits for the row's title, taps it and
        // returns the intent it started. The icon is the first Compose node that has a click
        // action but no text of its own and no child with text.
        fun row(title: Int): Intent {
            // The top bar's menu icon: its first clickable node that shows no text.
            OnScreen.nodes(home).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() && n.children.none { OnScreen.texts(it).isNotEmpty() }
            }.config[SemanticsActions.OnClick].action!!.invoke()
            OnScreen.waitUntil("the drawer") { home.getString(title) in OnScreen.composeTexts(home) }
            OnScreen.click(home, home.getString(title))
            return shadowOf(app).nextStartedActivity
        }
        val bookings = row(R.string.my_bookings)
        assertEquals(DriverBookingsListActivity::class.java.name, bookings.component?.className)
        // The bookings list must open at position 0; the default of -1 would show the extra is
        // missing.
        assertEquals(0, bookings.getIntExtra("extra_start_position", -1))
        assertEquals(PromotionsActivity::class.java.name, row(R.string.promo_codes).component?.className)
    }

    @Test
    fun rebookingAPastBookingOpensItsPreBookCheckout() {
        val app = AppRun.start()
        // The seeded booking for listing 1002 started 180 minutes ago and lasted one hour, so it
        // is already past and can be rebooked.
        SignedIn.newDriver(app) { addVehicleAndCard(); book(1002, startsInMinutes = -180, hours = 1) }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        OnScreen.waitUntil("the past booking", { OnScreen.composeTexts(home) }) { "King's Cross Driveway" in OnScreen.composeTexts(home) }
        OnScreen.click(home, "King's Cross Driveway")
        var next: Intent? = null
        // The checkout starts later, so the shadow is polled until an intent appears.
        OnScreen.waitUntil("the checkout") { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(PreBookCheckoutActivity::class.java.name, next!!.component?.className)
        // The form model must carry the same listing id, and the rebook flag must be set.
        assertEquals(1002, next!!.getParcelableExtra<PreBookCheckoutFormModel>("EXTRA_FORM_MODEL")!!.listingId)
        assertTrue(next!!.getBooleanExtra("EXTRA_IS_REBOOK", false))
    }
}
