/*
 * Hosts the reservation flow: a Compose navigation host inside a themed container, plus two
 * Activity Result launchers. One launcher requests location permission and hands a yes/no to
 * whichever callback asked. The other opens the place-and-time search. Search results and the
 * host's reservation result both go through onReservePlace. That method builds a booking intent
 * from the time type, starts it and finishes this activity. Start destination and the monthly flag
 * come from intent extras.
 */
package com.soldevex.prebook.ui

import app.camera3.AnalyticsTracker
import android.Manifest
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import networkutil.callbacks.PreferenceStore
import com.google.android.gms.maps.model.LatLng
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.feature.searchparking.ui.activity.adapter.SearchPlaceAndPickTimeContract
import dagger.hilt.android.AndroidEntryPoint
import app.ui6.ErrorDialogController
import app.ui.effects.applyStatusBarColor
import telmero.firstCache
import telmero.secondCache
import app.inject.ReservationNavHost
import app.inject.ReservationNavigationImpl
import javax.inject.Inject
import app.launcher.DriveUpIntentFactory
import app.location.LocationProvider
import maps.MapMarker
import app.navigation.SearchRoute as ReservationStart
import app.click.SearchRequestParams
import session.SessionNavigator
import app.checkout.ui.Colors
import app.checkout.ui.ThemedContentHost
import java.io.Serializable

@AndroidEntryPoint
class ReservationActivity : app.inject.InjectedActivity() {
    @Inject
    lateinit var onDemandNavigation: DriveUpIntentFactory

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var sessionNavigator: SessionNavigator

    @Inject
    lateinit var locationManager: LocationProvider

    @Inject
    lateinit var dialogHandler: ErrorDialogController

    @Inject
    lateinit var sessionManager: PreferenceStore

    @Inject
    lateinit var reservationNavigation: ReservationNavigationImpl

    /**
     * Registered in a property initializer, so this runs at construction before the activity
     * starts, as the Activity Result API requires. Any granted entry counts as success, so coarse
     * granted with fine denied reports true.
     */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grantResults ->
            onPermissionResult?.invoke(grantResults.values.any { it })
            // Clearing it makes each request's callback run at most once, and a stray result with
            // nothing pending calls nothing.
            onPermissionResult = null
        }

    /**
     * Holds only one pending callback, so a second request made before the first result arrives
     * replaces it and the first never gets an answer.
     */
    private var onPermissionResult: ((Boolean) -> Unit)? = null

    /**
     * The callback must be stored before launching so the result handler can find it. Fine and
     * coarse location are asked for together.
     */
    private fun requestLocationPermission(onResult: (Boolean) -> Unit) {
        onPermissionResult = onResult
        locationPermissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The dialog controller follows this activity's lifecycle before any content exists.
        lifecycle.addObserver(dialogHandler)

        // getSerializableExtra returns null when the extra is absent, so the flow then starts at
        // ReservationStart.
        val startDestination: Serializable = intent.getSerializableExtra("extra_start_destination") ?: ReservationStart
        // Monthly mode stays off unless the intent sets the extra to true.
        val isMonthly = intent.getBooleanExtra("extra_monthly", false)

        setContent {
            // Provides the dialog controller and a reference to requestLocationPermission to
            // composables through these two locals.
            CompositionLocalProvider(
                firstCache provides dialogHandler,
                secondCache provides ::requestLocationPermission,
            ) {
                ThemedContentHost.renderContent {
                    val systemUiController = LocalView.current
                    applyStatusBarColor(this@ReservationActivity, systemUiController, Colors.Surface2.surface)

                    // Close ends the activity directly, while back goes through the dispatcher so
                    // registered back callbacks run first. The markers list holds one
                    // fixed-position marker. A submitted reservation intent is started without
                    // finishing this activity, unlike onReservePlace.
                    ReservationNavHost(
                        modifier = Modifier.fillMaxSize(),
                        startDestination = startDestination,
                        isMonthly = isMonthly,
                        onCloseClick = { finish() },
                        onBackClick = { onBackPressedDispatcher.onBackPressed() },
                        navigateToMap = { placeSearchLauncher.launch(SearchRequestParams()) },
                        onPaymentsClick = { sessionNavigator.openPayments(this@ReservationActivity) },
                        onReservationResult = { placeItem, searchTimes -> launchReservation(placeItem, searchTimes) },
                        markers = listOf(MapMarker(LatLng(39.49911, -119.76808))),
                        onHelpClick = { reservationNavigation.openHelp(this@ReservationActivity) },
                        onPermissionRequestClick = { onResult -> requestLocationPermission(onResult) },
                        onSubmitReservationClick = { reservationIntent -> startActivity(reservationIntent) },
                    )
                }
            }
        }
    }

    /**
     * A null result finishes the activity. Otherwise the picked place and times continue to
     * onReservePlace.
     */
    private val placeSearchLauncher =
        registerForActivityResult(SearchPlaceAndPickTimeContract()) { result ->
            if (result == null) {
                finish()
            } else {
                onReservePlace(result.placeItem, result.searchTimes)
            }
        }

    /**
     * The when expression must cover every SearchTimes case. HourlyDaily passes a start and an
     * end. Monthly passes only a start, with monthlySearch set to true and the chosen option.
     */
    fun onReservePlace(placeItem: PlaceItem, searchTimes: SearchTimes) {
        val bookingIntent = when (searchTimes) {
            is SearchTimes.HourlyDaily -> reservationNavigation.createBookingIntent(
                startTime = searchTimes.start,
                endTime = searchTimes.end,
                placeItem = placeItem
            )
            is SearchTimes.Monthly -> reservationNavigation.createBookingIntent(
                startTime = searchTimes.start,
                placeItem = placeItem,
                monthlySearch = true,
                monthlyOption = searchTimes.option
            )
        }
        startActivity(bookingIntent)
        // Finishing after starting the booking keeps this screen off the back stack, so back from
        // booking does not return here.
        finish()
    }

    /** The reservation screen's result: the chosen place and times go to booking, as from the place search. */
    private fun launchReservation(placeItem: PlaceItem, searchTimes: SearchTimes) = onReservePlace(placeItem, searchTimes)
}
