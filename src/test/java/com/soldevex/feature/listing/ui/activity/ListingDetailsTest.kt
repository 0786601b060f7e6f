package com.soldevex.feature.listing.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.StartTest
import com.soldevex.feature.listing.FromSearch
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A listing's details from a search, as a driver gets there from home: the Events card's search for the jazz night
 * searches parking at its venue for its times (19:00 to 23:00); tapping the marker of the Piccadilly garage opens
 * its details screen, which shows the listing loaded from the server, its description, its reviews' count and its review, the price the server
 * worked out from the listing's tariff for the searched times, on its book button the listing's offer for those
 * times, and the listing's disruptions over those times (street works and a suspension, each row opening its notice
 * when tapped; works after those times left out).
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class ListingDetailsTest {

    @Test
    fun tappedSearchResultShowsItsListingAndPriceForTheSearchedTimes() {
        val app = AppRun.start()
        // Four hours at the garage (£2.00 an hour, at most £12.00 a day): £8.00, and staying until midnight costs
        // £10.00, which the server offers as the listing's all-day deal.
        val details = FromSearch.details(app, "Jazz", "Manchester Jazz Night at Albert Hall", 1004)
        fun texts() = OnScreen.viewTexts(details.window.decorView)
        OnScreen.waitUntil("the listing's details", ::texts) { texts().any { "Piccadilly Station Garage" in it } }
        // The content binder: the listing's description, and on the start-stop garage the start-parking label.
        OnScreen.waitUntil("the listing's description", ::texts) { "Multi-storey garage next to Piccadilly station." in texts() }
        assertEquals("Start parking", details.findViewById<TextView>(R.id.label_one)!!.text.toString())
        val shown = texts()
        assertTrue(shown.toString(), "(1)" in shown)
        // The travel label under the walk; the one review, which leaves a question unanswered, opens from its summary.
        assertEquals("walk to destination", details.findViewById<TextView>(R.id.txt_travel_duration_label)!!.text.toString())
        OnScreen.waitUntil("the reviews' summary", ::texts) { "1 reviews" in texts() }
        OnScreen.clickView("Reviews")
        OnScreen.waitUntil("the review", ::texts) { "Busy at rush hour." in texts() }
        assertEquals(shown.toString(), "£8.00", details.findViewById<TextView>(R.id.txt_price)!!.text.toString())
        val book = details.findViewById<TextView>(R.id.listing_primary_button)!!
        OnScreen.waitUntil("the listing's offer", { book.text }) { book.text.toString() == "All day for £10.00" }

        OnScreen.waitUntil("the listing's disruptions", ::texts) { "Level 3 suspended for resurfacing." in texts() }
        assertTrue(texts().toString(), "Gas main works on Ducie Street: one lane into the entrance." in texts())
        assertFalse(texts().toString(), texts().any { "marathon" in it })
        OnScreen.clickView("Level 3 suspended for resurfacing.")
        OnScreen.waitUntil("the suspension's notice", ::texts) { "Parking is suspended at this location on a future date." in texts() }
    }

    @Test
    fun bestPriceGuaranteeBannerOpensTheGuarantee() {
        val app = AppRun.start()
        // With the guarantee on, a bookable listing searched for hours shows the banner; a tap opens the guarantee's text.
        val flags = ",best_price_guarantee_enabled:true,best_price_guarantee_modal_text:We match a lower price"
        val details = FromSearch.details(app, "Jazz", "Manchester Jazz Night at Albert Hall", 1004, flags)
        val banner = details.findViewById<View>(R.id.best_price_guarantee)!!
        OnScreen.waitUntil("the banner", { banner.visibility }) { banner.visibility == View.VISIBLE }
        banner.performClick()
        OnScreen.waitUntil("the guarantee", OnScreen::dialogTexts) { "We match a lower price" in OnScreen.dialogTexts() }
        // The card's button says "Got it" and its close button shows its image; the button dismisses the card.
        val card = ShadowDialog.getLatestDialog()
        assertEquals("Got it", card.findViewById<TextView>(R.id.action_button)!!.text.toString())
        assertNotNull(card.findViewById<ImageView>(R.id.close_button)!!.drawable)
        OnScreen.clickView("Got it")
        assertFalse(card.isShowing)
    }
}
