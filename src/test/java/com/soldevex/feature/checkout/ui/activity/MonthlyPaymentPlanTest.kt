package com.soldevex.feature.checkout.ui.activity

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.feature.listing.FromSearch
import com.soldevex.prebook.ui.ReservationActivity
import com.soldevex.reservation.searchparking.SearchParkingActivity
import org.junit.Assert.assertEquals
import checkout.model2.CheckoutEnd
import com.soldevex.jp.R
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import org.robolectric.shadows.ShadowPopupMenu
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
 * the plan the driver taps comes back to the checkout, which shows and prices it. The checkout's monthly plan banner
 * opens its terms, and its monthly option changes to every day.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class MonthlyPaymentPlanTest {

    /** From home to the monthly checkout of Baker Street (the listing's Book after the monthly search), for [then]. */
    private fun monthlyCheckout(then: (PreBookCheckoutActivity) -> Unit) {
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
            scenario.onActivity(then)
        }
    }

    @Test
    fun aPlanPickedOnTheCheckoutIsShownAndPriced() = monthlyCheckout { checkout ->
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

    @Test
    fun theMonthlyPlanBannerShowsAndOpensItsTerms() = monthlyCheckout { checkout ->
        val root = checkout.window.decorView
        OnScreen.waitUntil("the monthly plan banner", { OnScreen.viewTexts(root) }) {
            OnScreen.viewTexts(root).any { it.startsWith("Your ") && "-month plan starts on" in it }
        }
        OnScreen.clickView(OnScreen.viewTexts(root).first { it.startsWith("Your ") && "-month plan starts on" in it })
        assertEquals(WebViewActivity::class.java.name, shadowOf(checkout).nextStartedActivity?.component?.className)
    }

    @Test
    fun theMonthlyOptionChangesToEveryDay() = monthlyCheckout { checkout ->
        val option = checkout.binding.contentSection.monthlySelectors.titleText
        OnScreen.waitUntil("the price shows", { OnScreen.viewTexts(checkout.window.decorView) }) {
            OnScreen.viewTexts(checkout.window.decorView).any { it.startsWith("Book and pay £") }
        }
        assertEquals("Weekdays only", option.text.toString())
        option.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.menu_monthly_every_day))
        OnScreen.waitUntil("the option shows", { option.text }) { option.text.toString() == "Every day of the week" }
        // The checkout is priced again for every day.
        OnScreen.waitUntil("the summary for every day", { checkout.viewModel.checkoutSummary.value }) {
            checkout.viewModel.checkoutSummary.value?.let { (it.endDateTime as? CheckoutEnd.Monthly)?.option is MonthlyOption.Everyday && it.summaryData != null } == true
        }
    }

    @Test
    fun thePlanCardShowsItsInfoIconFull() = monthlyCheckout { checkout ->
        OnScreen.waitUntil("the plan card", { OnScreen.composeTexts(checkout) }) {
            OnScreen.composeTexts(checkout).any { it.startsWith("£") && it.endsWith("/month") }
        }
        // The info icon beside the total is 16dp wide.
        val icon = OnScreen.nodes(checkout).first { "Information" in OnScreen.texts(it) }
        assertEquals(16 * checkout.resources.displayMetrics.density, icon.boundsInRoot.width, 0.5f)
    }
}
