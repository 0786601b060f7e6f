package com.soldevex.feature.checkout.ui.activity

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.click.SearchRequestResult
import app.places.LocationType
import com.google.android.gms.maps.model.LatLng
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.listing.FromSearch
import com.soldevex.reservation.searchparking.SearchParkingActivity
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import org.joda.time.DateTime
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The monthly payment plan of a monthly booking, from a monthly map search (as the reservation screen opens it for a
 * place and monthly times): a listing's Book opens the checkout, whose plan card's info icon opens the plans (the
 * best saving shows); the plan the driver taps comes back to the checkout, which shows and prices it.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class MonthlyPaymentPlanTest {

    @Test
    fun aPlanPickedOnTheCheckoutIsShownAndPriced() {
        val app = AppRun.start()
        SignedIn.newDriver(app) { addVehicleAndCard("AB12 CDE") }
        val place = PlaceItem(type = LocationType.GOOGLE_LOCATION, description = "Baker Street", latLng = LatLng(51.5226, -0.1571))
        // Starting at 23:00 the listing's offer has no stay-until-midnight deal to put on its Book button.
        val request = SearchRequestResult(DateTime.now().plusDays(1).withTime(23, 0, 0, 0), null, place, true, MonthlyOption.Everyday())
        val search = Robolectric.buildActivity(SearchParkingActivity::class.java,
            Intent(app, SearchParkingActivity::class.java).putExtra("key_search_request", request)).setup().get()
        val details = FromSearch.detailsOf(search, 1001)
        OnScreen.waitUntil("the listing and its Book now show", { OnScreen.viewTexts(details.window.decorView) }) {
            OnScreen.viewTexts(details.window.decorView).let { t -> "Baker Street Car Park" in t && t.any { it.equals("Book now", true) } }
        }
        assertTrue(OnScreen.clickView("Book now"))

        ActivityScenario.launch<PreBookCheckoutActivity>(shadowOf(details).nextStartedActivityForResult.intent).use { scenario ->
            scenario.onActivity { checkout ->
                // The listing's £220.00 a month, less 5% a step for 3, 6 and 12 months: the plan card shows.
                OnScreen.waitUntil("the plan card", { OnScreen.composeTexts(checkout) }) {
                    OnScreen.composeTexts(checkout).any { it.startsWith("£") && it.endsWith("/month") }
                }
                OnScreen.click(checkout, "Information")
                val opened = shadowOf(checkout).nextStartedActivityForResult
                val plans = Robolectric.buildActivity(MonthlyPaymentPlanActivity::class.java, opened.intent).setup().get()
                OnScreen.idle()
                val texts = OnScreen.composeTexts(plans)
                assertTrue(texts.toString(), texts.any { it.contains("£396.00") })
                assertTrue(texts.toString(), texts.count { it.contains("£") && it.contains("month") } >= 3)

                // The 3-month row (a clickable row merges its texts): the driver taps it.
                val row = OnScreen.nodes(plans, merged = true).first { n ->
                    n.config.getOrNull(SemanticsActions.OnClick) != null && OnScreen.texts(n).any { it.contains("3 months") }
                }
                row.config[SemanticsActions.OnClick].action!!.invoke()
                OnScreen.idle()
                assertTrue(plans.isFinishing)
                shadowOf(checkout).receiveResult(opened.intent, shadowOf(plans).resultCode, shadowOf(plans).resultIntent)

                // Back on the checkout: the card shows the 3-month plan and the first payment is a month of it.
                OnScreen.waitUntil("the plan priced", { OnScreen.viewTexts(checkout.window.decorView) }) {
                    OnScreen.viewTexts(checkout.window.decorView).contains("Book and pay £209.00")
                }
                assertTrue(OnScreen.composeTexts(checkout).toString(), OnScreen.composeTexts(checkout).contains("£209.00/month"))
            }
        }
    }
}
