/*
 * Recomputes the home map's padding each time the bottom sheet's layout changes, using the sheet's
 * current state to decide how much of the bottom layout the sheet covers. Nothing happens until
 * the fragment has a bottom sheet behavior, and states other than expanded, collapsed and hidden,
 * such as dragging or settling, leave the padding unchanged.
 */
package app.home.callbacks

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.soldevex.feature.home.HomeFragment

class BottomSheetLayoutListener(private val fragment: HomeFragment) : View.OnLayoutChangeListener {

    override fun onLayoutChange(view: View?, l: Int, t: Int, r: Int, b: Int, oldL: Int, oldT: Int, oldR: Int, oldB: Int) {
        val behavior = fragment.bottomSheetBehavior ?: return
        when (behavior.state) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                val bottomHeight = fragment.binding.bottomLayout.height
                val childHeight = view!!.height
                // In the expanded state, padding is the bottom layout height minus the changed
                // view's height, so 800 and 600 give 200.
                fragment.updateMapPadding(bottomHeight - childHeight)
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                val bottomHeight = fragment.binding.bottomLayout.height
                val peek = behavior.peekHeight
                // When collapsed, only the peek height is visible, so a layout height of 800 with
                // a peek of 120 gives 680.
                fragment.updateMapPadding(bottomHeight - peek)
            }
            BottomSheetBehavior.STATE_HIDDEN -> {
                val bottomHeight = fragment.binding.bottomLayout.height
                // A hidden sheet covers nothing, so the whole bottom layout height becomes the
                // padding.
                fragment.updateMapPadding(bottomHeight)
            }
        }
    }
}
