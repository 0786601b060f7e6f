package app.ui

import android.view.View
import app.searchparking.ui2.DriveUpSearchLocationFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetClickListener(@JvmField val id: Int, @JvmField val target: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        val target = this.target
        when (id) {
            else -> {
                // Only the collapsed state changes, moving to expanded. A null behavior or
                // any other state is left alone.
                val behavior = (target as DriveUpSearchLocationFragment).bottomSheetBehavior
                // Expand the sheet when it is collapsed.
                if (behavior != null && behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }
}
