package com.soldevex.reservation.views

import Ee.ViewModelFactory
import Od.ActivityResultHandler
import Se.SearchPlaceInput
import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import com.soldevex.feature.searchparking.ui.activity.adapter.SearchPlaceAndPickTimeContract
import javax.inject.Inject
import jg.BaseActivity
import lc.ReservationNavigator
import wg.AppTheme

class ReservationActivity : BaseActivity() {

    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var navigator: ReservationNavigator

    /**
     * Registered in a property initializer because registering after the activity reaches STARTED
     * throws.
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
        /**
         * Same value as RESULT_CANCELED.
         */
        const val NO_RESULT = Activity.RESULT_CANCELED
    }
}
