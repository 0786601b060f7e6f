package com.soldevex.feature.bookings.ui.activity

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di2.AppComponent
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.feature.bookings.data.model.domain.soldevex.PpomDetailsFormInput
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The post-booking details form of a booking with no expiry: its complete screen shows the booking's start and end. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class PpomDetailsFormTest {

    @Test
    fun showsTheCompleteScreenWithTheBookingsStartAndEnd() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { addVehicleAndCard() }
        val id = driver.book(1001)
        var booking: Booking? = null
        (app.generatedComponent() as AppComponent).checkoutRepository.get().getBookingDetails(id, true) { booking = it }
        OnScreen.waitUntil("the booking loads", { booking }) { booking != null }

        val intent = Intent(app, PpomDetailsFormActivity::class.java).putExtra("form_input", PpomDetailsFormInput(booking!!))
        ActivityScenario.launch<PpomDetailsFormActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val start = activity.getString(com.soldevex.core.R.string.insurance_breakdown_start)
                val end = activity.getString(com.soldevex.core.R.string.insurance_breakdown_end)
                OnScreen.waitUntil("the booking's start and end show", { OnScreen.viewTexts(activity.window.decorView) }) {
                    OnScreen.viewTexts(activity.window.decorView).containsAll(listOf(start, end))
                }
            }
        }
    }
}
