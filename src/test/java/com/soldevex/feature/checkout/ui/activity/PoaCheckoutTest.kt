package com.soldevex.feature.checkout.ui.activity

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.booking.dialog.BeforeYouPayDialog
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.StartTest
import com.soldevex.feature.listing.FromSearch
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A pay-on-arrival space reached from a search (home, the Events card, an event near it, its marker): the details'
 * book button does not book it but shows the before-you-pay dialog for that search result, naming the space.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class PoaCheckoutTest {

    @Test
    fun bookingADriveUpSpaceFromTheSearchAsksBeforePaying() {
        val app = AppRun.start()
        val details = FromSearch.details(app, "Jazz", "Manchester Jazz Night", 1004)
        OnScreen.waitUntil("the listing shows", { OnScreen.viewTexts(details.window.decorView) }) {
            OnScreen.viewTexts(details.window.decorView).contains("Piccadilly Station Garage")
        }
        // The bottom bar's book button (its label here is the listing's all-day deal).
        details.findViewById<View>(R.id.listing_primary_button).performClick()
        OnScreen.idle(3)

        val dialog = details.supportFragmentManager.findFragmentByTag("before_you_pay_dialog")
        assertTrue(dialog is BeforeYouPayDialog)
        assertEquals(
            listOf("Piccadilly Station Garage", "You will arrive parked", "L1004", "Book space L1004"),
            OnScreen.viewTexts(dialog!!.requireView()),
        )
        assertTrue(shadowOf(details).peekNextStartedActivity() == null)
    }
}
