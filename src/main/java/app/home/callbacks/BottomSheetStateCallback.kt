/*
 * Keeps the home screen in step with the bottom sheet. Every slide and every state change asks the
 * fragment to recompute map padding, passing null instead of a height. A state change also shows
 * or hides the fleet booking view and stores the new state on the fragment. When the sheet expands
 * and the landing state lists nearby drive-ups, location-suggested events are sent for them.
 */
package app.home.callbacks

import android.view.View
import app.providers2.isFleetBooking
import app.ui.extensions.hide
import app.ui.extensions.show
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.soldevex.feature.home.HomeFragment

class BottomSheetStateCallback(private val fragment: HomeFragment) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(view: View, slideOffset: Float) {
        fragment.updateMapPadding(null)
    }

    override fun onStateChanged(view: View, newState: Int) {
        val containerFleetBooking = fragment.binding.containerFleetBooking
        val sheetState = fragment.sheetState
        // The fleet booking view is shown only when the sheet is hidden and the fragment's sheet
        // state counts as a fleet booking. Any other combination hides it.
        if (newState == BottomSheetBehavior.STATE_HIDDEN && isFleetBooking(sheetState)) {
            containerFleetBooking.fleetBookingView.show()
        } else {
            containerFleetBooking.fleetBookingView.hide()
        }
        fragment.initialSheetState = newState
        val vm = fragment.homeViewModel.landingActionsViewModel
        // A missing landing state or a null nearby list skips the events.
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            val state = vm.state.value
            if (state != null) {
                val nearby = state.nearbyDriveUps
                if (nearby != null) {
                    vm.sendLocationSuggestedEvents(nearby)
                }
            }
        }
        fragment.updateMapPadding(null)
    }
}
