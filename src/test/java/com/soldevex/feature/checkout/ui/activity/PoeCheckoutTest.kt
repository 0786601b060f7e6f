package com.soldevex.feature.checkout.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di2.AppComponent
import app.listing.barrier.ListingDetailsExtras
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.data.model.Result
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.listing.ui.activity.ListingDetailsActivity
import com.soldevex.jp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.fragment.app.DialogFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Pay on exit: a pay-on-exit car park's primary button opens this checkout; it offers the driver's card (the Google Pay
 * check answered: no wallet here); the scanner comes back without a code, so the ticket's code is typed in by hand and
 * becomes the checkout's barcode; the entry and exit times are set through the date picker that each date field opens.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class PoeCheckoutTest {

    @Test
    fun aTypedTicketCodeAndThePickedStayFillTheCheckout() {
        val app = AppRun.start()
        SignedIn.newDriver(app) { addVehicleAndCard("AB12 CDE") }
        val listings = (app.generatedComponent() as AppComponent).listingRepository.get()
        val fetch = GlobalScope.async(Dispatchers.IO) { (listings.getListing(1008) as Result.Success<JpListing>).value }
        OnScreen.waitUntil("the listing is fetched") { fetch.isCompleted }
        val details = ActivityScenario.launch<ListingDetailsActivity>(ListingDetailsActivity.createIntent(app, ListingDetailsExtras(fetch.getCompleted())))
        var checkout: Intent? = null
        details.onActivity { activity ->
            OnScreen.waitUntil("the listing shows", { OnScreen.viewTexts() }) { OnScreen.viewTexts().contains("Temple Gate Car Park") }
            activity.binding.primaryButton.performClick()
            checkout = shadowOf(activity).nextStartedActivityForResult.intent
        }
        assertEquals(PoeCheckoutActivity::class.java.name, checkout!!.component!!.className)

        ActivityScenario.launch<PoeCheckoutActivity>(checkout).use { scenario ->
            scenario.onActivity { activity ->
                OnScreen.waitUntil("the card is offered", { OnScreen.viewTexts() }) { OnScreen.viewTexts().contains("VISA •••• 4242") }
                val fragment = activity.supportFragmentManager.primaryNavigationFragment!!
                    .childFragmentManager.fragments.first() as PoeCheckoutFragment
                // The scanner comes back without a code: the manual entry opens.
                fragment.onActivityResult(9876, Activity.RESULT_OK, Intent())
                OnScreen.idle(2)
                val entry = fragment.parentFragmentManager.fragments.last().requireView()
                OnScreen.type(OnScreen.edits(entry).first() as EditText, "TK-20931")
                entry.findViewById<View>(R.id.btn_action).performClick()
                OnScreen.waitUntil("the code is the barcode", { fragment.viewModel.checkoutSummary.value }) {
                    fragment.viewModel.checkoutSummary.value?.barcode == "TK-20931"
                }
                // The stay: the entry time and the exit time, each confirmed in the date picker as it opens.
                for (field in listOf("Select date", "Select time")) {
                    assertTrue(OnScreen.viewTexts().toString(), OnScreen.clickView(field))
                    OnScreen.idle(2)
                    val picker = fragment.parentFragmentManager.findFragmentByTag("native_date_time_picker") as DialogFragment
                    picker.requireView().findViewById<View>(R.id.positive_button).performClick()
                    OnScreen.idle(2)
                }
                val summary = fragment.viewModel.checkoutSummary.value!!
                assertTrue(summary.toString(), summary.startDateTime != null && summary.endDateTime != null)
            }
        }
    }
}
