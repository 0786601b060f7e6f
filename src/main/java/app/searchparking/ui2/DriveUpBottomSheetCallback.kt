/*
 * Relays a bottom sheet's drag progress and state changes to the fragment's companion functions,
 * which fade header views and toggle contentContainer on the fragment's binding; binding must
 * already be assigned when these run.
 */
package app.searchparking.ui2

import android.view.View
import advertising.logInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior

class DriveUpBottomSheetCallback(private val fragment: DriveUpSearchLocationFragment) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        logInfo("DriveUpSearchLocation", "slideOffset: $slideOffset")

        DriveUpSearchLocationFragment.applySlideOffset(fragment.binding, slideOffset)
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        DriveUpSearchLocationFragment.updateSheetState(fragment.binding, newState)
    }
}
