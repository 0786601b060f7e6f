package com.soldevex.feature.bookings.ui.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di2.AppComponent
import app.ui.dispatch.DriverBookingDetailsViewModel
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.feature.bookings.ui.activity.EvBookingDetailActivity
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * An EV booking's charging screen, opened as the home screen's active-charging action opens it: the booked
 * space's connectors are fetched and the charging title shows.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class ChargingTest {

    @Test
    fun opensTheChargingScreenOfAnEvBookingWithItsTwoConnectors() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { addVehicleAndCard() }
        val id = driver.book(1003)
        var booking: Booking? = null
        (app.generatedComponent() as AppComponent).checkoutRepository.get().getBookingDetails(id, true) { booking = it }
        OnScreen.waitUntil("the booking loads", { booking }) { booking != null }

        val intent = EvBookingDetailActivity.createIntent(app, booking, startDestination = com.soldevex.jp.R.id.navigation_ev_charging)
        ActivityScenario.launch<EvBookingDetailActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                fun charging() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .filterIsInstance<ChargingFragment>().firstOrNull()
                fun connectors() = charging()?.let { ViewModelProvider(it)[DriverBookingDetailsViewModel::class.java].chargersLiveData.value }
                OnScreen.waitUntil("the two connectors are fetched", { "${OnScreen.viewTexts(activity.window.decorView)} ${connectors()}" }) {
                    connectors()?.size == 2
                }
                assertEquals(listOf(31, 32), connectors()!!.map { it.id })
                assertEquals(activity.getString(com.soldevex.core.R.string.activity_title_charging), activity.binding.titleView.text.toString())
            }
        }
    }
}
