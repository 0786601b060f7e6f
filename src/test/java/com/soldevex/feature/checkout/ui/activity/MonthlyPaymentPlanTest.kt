package com.soldevex.feature.checkout.ui.activity

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.feature.listing.FromSearch
import com.soldevex.prebook.ui.ReservationActivity
import com.soldevex.reservation.searchparking.SearchParkingActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The monthly payment plan of a monthly booking, from home: the Monthly card and its intro open the monthly search,
 * whose location field picks the place; the permit type goes on to the monthly reservation and from it to the
 * results. A listing's Book opens the checkout, whose plan card's info icon opens the plans (the best saving shows);
 * the plan the driver taps comes back to the checkout, which shows and prices it.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class MonthlyPaymentPlanTest {

    @Test
    fun aPlanPickedOnTheCheckoutIsShownAndPriced() {
        val app = AppRun.start()
        val intro = FromSearch.monthlyIntro(app, ",v2_reservation_search:true")
        SignedIn.newDriver(app) { addVehicleAndCard("AB12 CDE") }
        val monthly = Robolectric.buildActivity(ReservationActivity::class.java, shadowOf(intro).nextStartedActivity).setup().get()
        // The monthly search's location field opens the place picker: Baker Street, picked there, shows on the field.
        fun shows(text: String) = OnScreen.waitUntil(text, { OnScreen.composeTexts(monthly) }) { OnScreen.composeTexts(monthly).any { text in it } }
        shows("Monthly parking location")
        OnScreen.click(monthly, "Monthly parking location")
        val pick = shadowOf(monthly).nextStartedActivityForResult.intent
        FromSearch.pickPlace(pick, "baker", "Baker Street").let { shadowOf(monthly).receiveResult(pick, shadowOf(it).resultCode, shadowOf(it).resultIntent) }
        shows("Baker Street")
        // The permit type goes on to the monthly reservation, whose permit type opens the results at that place.
        OnScreen.click(monthly, "Type of permit")
        OnScreen.click(monthly, "Type of permit")
        val search = Robolectric.buildActivity(SearchParkingActivity::class.java, shadowOf(monthly).nextStartedActivity).setup().get()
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
