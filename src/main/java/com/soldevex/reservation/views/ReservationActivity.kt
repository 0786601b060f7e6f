/*
 * Hosts the reservation flow as a Compose screen inside AppTheme and passes the activity itself to
 * ReservationScreen. Alongside the screen, the activity holds the injected lateinit factory and
 * navigator and a launcher for picking a place and time.
 */
package com.soldevex.reservation.views

import Ee.ViewModelFactory
import app.activityresult.ActivityResultHandler
import Se.SearchPlaceInput
import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import com.soldevex.feature.searchparking.ui.activity.adapter.SearchPlaceAndPickTimeContract
import javax.inject.Inject
import app.dialog2.BaseActivity
import app.inject.ReservationNavigator
import theme.AppTheme

class ReservationActivity : BaseActivity() {

    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var navigator: ReservationNavigator

    /**
     * Registering here, during construction, meets the requirement that registerForActivityResult
     * runs before the activity is started. Results go to an ActivityResultHandler built with 2 and
     * this activity.
     */
    val searchPlaceLauncher: ActivityResultLauncher<SearchPlaceInput> = registerForActivityResult(
        SearchPlaceAndPickTimeContract(),
        ActivityResultHandler(2, this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                ReservationScreen(this@ReservationActivity)
            }
        }

    }


    companion object {
        const val NO_RESULT = Activity.RESULT_CANCELED
    }
}
