/*
 * Either renders the airport interstitial from a view-model state or forwards a UI event to the
 * fragment, depending on the action number fixed at construction. When the state asks for the
 * interstitial, it resets the scroll position, fills three count and price pairs, wires four
 * buttons to fragment or view-model calls, collapses sections that have no spaces, and shows the
 * view. Otherwise it only hides the view. In map mode it also posts a camera restore on the main
 * thread after a short delay.
 */
package app.searchparking.ui3

import android.os.Handler
import android.os.Looper
import androidx.core.view.isVisible
import app.common.util.hide
import app.common.util.show
import app.searchparking.ui.SearchParkingUiEvent
import app.places.search.SearchParkingViewModel
import com.soldevex.feature.searchparking.data.model.SearchQuery

// Action 0 binds the airport interstitial, any other action forwards a UI event to the fragment.
class AirportInterstitialBinder(
    val fragment: SearchParkingFragment,
    val action: Int,
) : (Any?) -> Any {
    /**
     * The value is cast to the type the action expects, so a value of another type throws
     * ClassCastException. The return is Unit whichever branch ran.
     */
    override fun invoke(value: Any?): Any {
        when (action) {
            // Only action 0 renders the interstitial; every other number, including negatives,
            // takes the forwarding branch.
            0 -> onChanged(value as SearchParkingViewModel.AirportInterstitialState.AirportInterstitial)
            else -> fragment.onUiEvent(value as SearchParkingUiEvent)
        }
        return Unit
    }

    private fun onChanged(interstitial: SearchParkingViewModel.AirportInterstitialState.AirportInterstitial) {
        if (interstitial.showInterstitial) {
            val binding = fragment.binding
            // Park and Save and View all both send the same airport search; only the walk and ride
            // buttons start separate reservation flows.
            val onParkWalkClickedListener = {
                fragment.startImmediateWalkUpParkingReservationFlow()
            }
            val onParkRideClickedListener = {
                fragment.startImmediateDriveUpReservationFlow()
            }
            val onParkSaveClickedListener = {
                fragment.viewModel.sendSearch(SearchQuery.AIRPORT)
            }
            val onViewAllClickedListener = {
                fragment.viewModel.sendSearch(SearchQuery.AIRPORT)
            }
            val interstitialView = binding.airportSearchInterstitialView
            val interstitialBinding = interstitialView.binding
            // Resetting to the top means a view that is shown again does not open at the scroll
            // position left by an earlier display.
            interstitialBinding.scrollView.scrollTo(0, 0)

            // All three counts use the same format resource, with the count as its argument. For
            // example, parkWalkCount 3 is formatted into that resource's text.
            interstitialBinding.txtParkWalkCount.text =
                interstitialView.context.getString(2132082827, interstitial.parkWalkCount)
            // A null price leaves whatever text the price view already had.
            interstitial.parkWalkPrice?.let { interstitialBinding.txtParkWalkPrice.text = it.formatted }

            interstitialBinding.txtParkRideCount.text =
                interstitialView.context.getString(2132082827, interstitial.parkRideCount)
            interstitial.parkRidePrice?.let { interstitialBinding.txtParkRidePrice.text = it.formatted }

            interstitialBinding.txtParkSaveCount.text =
                interstitialView.context.getString(2132082827, interstitial.parkSaveCount)
            interstitial.parkSavePrice?.let { interstitialBinding.txtParkSavePrice.text = it.formatted }

            // setOnClickListener replaces any earlier listener, so repeated emissions do not stack
            // click handlers.
            interstitialBinding.btnParkWalk.setOnClickListener { onParkWalkClickedListener() }
            interstitialBinding.btnParkRide.setOnClickListener { onParkRideClickedListener() }
            interstitialBinding.btnParkSave.setOnClickListener { onParkSaveClickedListener() }
            interstitialBinding.btnViewAll.setOnClickListener { onViewAllClickedListener() }

            // A count of zero or less sets the section to GONE. For example, parkRideCount 0 hides
            // only layoutParkRide, while sections with a count of 2 stay visible.
            interstitialBinding.layoutParkWalk.isVisible = interstitial.parkWalkCount > 0
            interstitialBinding.layoutParkRide.isVisible = interstitial.parkRideCount > 0
            interstitialBinding.layoutParkSave.isVisible = interstitial.parkSaveCount > 0
            interstitialView.show()

            // The camera is restored only in map view. The 300 ms delay runs on the main looper
            // after the interstitial is shown.
            if (!fragment.viewModel.isListView) {
                Handler(Looper.getMainLooper()).postDelayed(
                    { fragment.restoreMapCamera() },
                    300L,
                )
            }
        } else {
            // The hidden branch leaves texts and listeners as the last shown state set them.
            fragment.binding.airportSearchInterstitialView.hide()
        }
    }
}
