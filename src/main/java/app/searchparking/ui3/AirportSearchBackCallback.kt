/*
 * Handles a system back press on the search screen by hiding the airport interstitial view,
 * clearing any selected result and then handing the press on to the activity. While the search is
 * idle and the destination has no coordinates, it forwards the press at once. Otherwise it first
 * logs a Firebase event (unless the destination is unknown) and calls the view model's
 * nearbySpacesJob. It disables itself before each forward, so it handles at most one press.
 */
package app.searchparking.ui3

import analytics.AnalyticsProvider
import androidx.activity.OnBackPressedCallback
import app.help.ViewVisibility
import app.providers2.SearchState
import com.soldevex.feature.searchparking.ui.view.AirportSearchInterstitialView

/**
 * Constructed enabled (true), so it intercepts back presses until it switches itself off.
 */
class AirportSearchBackCallback(private val fragment: SearchParkingFragment) :
    OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        val interstitialView: AirportSearchInterstitialView =
            this@AirportSearchBackCallback.fragment.binding.airportSearchInterstitialView
        ViewVisibility.hide(interstitialView)

        // Null is written only when a result is selected, which avoids a redundant LiveData
        // emission to observers.
        if (this@AirportSearchBackCallback.fragment.viewModel.selectedResultIdLiveData.value != null) {
            this@AirportSearchBackCallback.fragment.viewModel.selectedResultIdLiveData
                .setValue(null)
        }


        if (this@AirportSearchBackCallback.fragment.viewModel.searchStateLiveData.value === SearchState.IDLE) {
            val value = this@AirportSearchBackCallback.fragment.viewModel.onSearchParamsChanged.query
                .value
            // Throws IllegalStateException if the query LiveData has not received a value yet.
            checkNotNull(value)
            if (value.destination.latLng == null) {
                // Disabling first stops the dispatcher from routing the forwarded press straight
                // back into this callback.
                isEnabled = false
                this@AirportSearchBackCallback.fragment.requireActivity().onBackPressed()
                return
            }
        }


        if (!this@AirportSearchBackCallback.fragment.isUnknownDestination) {
            this@AirportSearchBackCallback.fragment.analytics.log(
                2132083812,
                AnalyticsProvider.FIREBASE
            )
        }
        this@AirportSearchBackCallback.fragment.viewModel.nearbySpacesJob()
        isEnabled = false
        this@AirportSearchBackCallback.fragment.requireActivity().onBackPressed()
    }
}
