package com.soldevex.feature.checkout.ui.activity

import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.checkout5.ExtendCheckoutFormModel
import com.cardinalcommerce.cardinalmobilesdk.Cardinal
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Extending a running booking: the extend checkout opened on it (as the booking's "Extend" opens it) offers an hour
 * more, and paying moves the booking's end in the backend.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class ExtendCheckoutTest {

    @Test
    fun payingExtendsTheRunningBookingByAnHour() {
        val app = AppRun.start()
        var bookingId = 0
        val driver = SignedIn.newDriver(app) { addVehicleAndCard("AB12 CDE"); bookingId = book(1001, hours = 2) }
        val endBefore = endDate(driver, bookingId)
        val intent = ExtendCheckoutActivity.ExtendCheckoutActivityContract().createIntent(app, ExtendCheckoutFormModel(bookingId))

        ActivityScenario.launch<ExtendCheckoutActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val viewModel = activity.viewModel
                OnScreen.waitUntil("the extension is priced", { OnScreen.viewTexts() }) {
                    viewModel.checkoutSummary.value?.summaryData != null
                }
                AppRun.backend().setPaymentsSucceed(true)
                Cardinal.setServiceAvailable(true)
                try {
                    activity.binding.personalDetailsLayout.actionButton.performClick()
                    OnScreen.waitUntil("the booking ends later", { OnScreen.viewTexts() + OnScreen.dialogTexts() }) {
                        endDate(driver, bookingId) != endBefore
                    }
                } finally {
                    Cardinal.setServiceAvailable(false)
                    AppRun.backend().setPaymentsSucceed(false)
                }
            }
        }
    }

    /** The booking's end as the backend lists it. */
    private fun endDate(driver: SignedIn, bookingId: Int): String? =
        driver.call("GET", "api/v5/bookings/made")!!.getAsJsonArray("data").map { it.asJsonObject }
            .firstOrNull { it.get("id").asInt == bookingId }?.get("end_date")?.asString
}
